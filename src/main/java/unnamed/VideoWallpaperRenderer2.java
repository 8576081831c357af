package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.wk.wallpapersdk.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoWallpaperRenderer2 extends VideoRenderer {
    private static final String TAG = StringDecoder.decrypt("");

    private static final int VERTEX_SIZE = 4;
    private static final int ATTRIB_COUNT = VERTEX_SIZE;
    private int program = 0;
    private int mvpLocation = 0;
    private SurfaceTexture surfaceTexture = null;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private int rotation = 0;
    private float offsetX = 0;
    private float offsetY = 0;
    private float maxOffsetX = 0;
    private float maxOffsetY = 0;
    private long framesAvailable = 0;
    private long framesRendered = 0;
    private final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(this.VERTEX_SIZE * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private final FloatBuffer texCoordBuffer;
    private final IntBuffer indexBuffer;
    private final int[] vaoIds;
    private final int[] vboIds;
    private final int[] textureIds;
    private final float[] mvpMatrix;

    public VideoWallpaperRenderer2(@NonNull Context context) {
        super(context);
        float[] vertices = new float[]{-1.0F, -1.0F, -1.0F, 1.0F, 1.0F, -1.0F, 1.0F, 1.0F};
        ((Buffer) this.vertexBuffer.put(vertices)).position(0);
        this.texCoordBuffer = ByteBuffer.allocateDirect(this.VERTEX_SIZE * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        float[] texCoordinates = new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F};
        ((Buffer) this.texCoordBuffer.put(texCoordinates)).position(0);
        this.indexBuffer = ByteBuffer.allocateDirect(this.VERTEX_SIZE * 6).order(ByteOrder.nativeOrder()).asIntBuffer();
        int[] indices = new int[]{0, 1, 2, 3, 2, 1};
        ((Buffer) this.indexBuffer.put(indices)).position(0);
        this.vaoIds = new int[1];
        this.vboIds = new int[3];
        this.textureIds = new int[1];
        this.mvpMatrix = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
    }

    private void updateMatrix() {
        int i;
        for (i = 0; i < 16; ++i) {
            this.mvpMatrix[i] = 0.0F;
        }
        this.mvpMatrix[15] = 1.0F;
        this.mvpMatrix[10] = 1.0F;
        this.mvpMatrix[5] = 1.0F;
        this.mvpMatrix[0] = 1.0F;
        // one is our renderer viewport and another is a video surface viewport. 
        if (((float)this.viewWidth / (float)this.viewHeight) >= ((float)this.videoWidth / (float)this.videoHeight)) {
            i = this.viewWidth;
            int j = this.viewHeight;
            GlShaderUtils.debugLogShaders(TAG, StringDecoder.decrypt(""));
            Matrix.scaleM(this.mvpMatrix, 0, ((float)i / (float)j) / ((float)this.videoWidth / (float)this.videoHeight), 1.0F, 1.0F);
            i = this.rotation;
            if (i % 360 != 0) {
                Matrix.rotateM(this.mvpMatrix, 0, (float)(-i), 0.0F, 0.0F, 1.0F);
            }
            Matrix.translateM(this.mvpMatrix, 0, this.offsetX, 0.0F, 0.0F);
        } else {
            i = this.viewWidth;
            int j = this.viewHeight;
            GlShaderUtils.debugLogShaders(TAG, StringDecoder.decrypt(""));
            Matrix.scaleM(this.mvpMatrix, 0, 1.0F, ((float)j / (float)i) / ((float)this.videoHeight / (float)this.videoWidth), 1.0F);
            i = this.rotation;
            if (i % 360 != 0) {
                Matrix.rotateM(this.mvpMatrix, 0, (float)(-i), 0.0F, 0.0F, 1.0F);
            }
            Matrix.translateM(this.mvpMatrix, 0, 0.0F, this.offsetY, 0.0F);
        }
    }

    @Override
    public void onFrameChanged(int width, int height, int rotation) {
        int _width = width;
        int _height = height;
        int _rot = rotation;
        if (rotation % 180 != 0) {
            _width = height;
            _height = width;
        }
        if (this.viewWidth != _width || this.viewHeight != _height || this.rotation != _rot) {
            this.viewWidth = _width;
            this.viewHeight = _height;
            this.rotation = _rot;
            GlShaderUtils.debugLogShaders(TAG, String.format(Locale.US, StringDecoder.decrypt(""), this.viewWidth, this.viewHeight));
            GlShaderUtils.debugLogShaders(TAG, String.format(Locale.US, StringDecoder.decrypt(""), this.rotation));
            int _videoWidth = this.videoWidth;
            int _videoHeight = this.videoHeight;
            rotation = this.viewWidth;
            height = this.viewHeight;
            this.maxOffsetX = (1.0F - (float)_videoWidth / (float)_videoHeight / ((float)rotation / (float)height)) / 2.0F;
            this.maxOffsetY = (1.0F - (float)_videoHeight / (float)_videoWidth / ((float)height / (float)rotation)) / 2.0F;
            this.updateMatrix();
        }
    }

    @Override
    public void onSizeChanged(int sourceWidth, int sourceHeight) {
        if (this.videoWidth != sourceWidth || this.videoHeight != sourceHeight) {
            this.videoWidth = sourceWidth;
            this.videoHeight = sourceHeight;
            GlShaderUtils.debugLogShaders(TAG, String.format(Locale.US, StringDecoder.decrypt(""), this.videoWidth, this.videoHeight, this.viewWidth, this.viewHeight));
            int _videoWidth = this.videoWidth;
            int _videoHeight = this.videoHeight;
            sourceWidth = this.viewWidth;
            sourceHeight = this.viewHeight;
            this.maxOffsetX = (1.0F - (float)_videoWidth / (float)_videoHeight / ((float)sourceWidth / (float)sourceHeight)) / 2.0F;
            this.maxOffsetY = (1.0F - (float)_videoHeight / (float)_videoWidth / ((float)sourceHeight / (float)sourceWidth)) / 2.0F;
            this.updateMatrix();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (this.surfaceTexture != null) {
            if (this.framesRendered < this.framesAvailable) {
                this.surfaceTexture.updateTexImage();
                ++this.framesRendered;
            }

            GLES30.glClear(16384);
            GLES30.glUseProgram(this.program);
            GLES30.glUniformMatrix4fv(this.mvpLocation, 1, false, this.mvpMatrix, 0);
            GLES30.glBindVertexArray(this.vaoIds[0]);
            GLES30.glDrawElements(4, 6, 5125, 0);
            GLES30.glBindVertexArray(0);
            GLES30.glUseProgram(0);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES30.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES30.glDisable(2929);
        GLES30.glDepthMask(false);
        GLES30.glDisable(2884);
        GLES30.glDisable(3042);
        GLES30.glGenTextures(this.textureIds.length, this.textureIds, 0);
        GLES30.glBindTexture(36197, this.textureIds[0]);
        GLES30.glTexParameteri(36197, 10241, 9729);
        GLES30.glTexParameteri(36197, 10240, 9729);
        GLES30.glTexParameteri(36197, 10242, 33071);
        GLES30.glTexParameteri(36197, 10243, 33071);
        int vertexShader = GlShaderUtils.compileRawShader30(this.context, GLES30.GL_VERTEX_SHADER, R.raw.vertex_30);
        int fragmentShader = GlShaderUtils.compileRawShader30(this.context, GLES30.GL_FRAGMENT_SHADER, R.raw.fragment_30);
        this.program = GlShaderUtils.linkProgram30(vertexShader, fragmentShader);
        this.mvpLocation = GLES30.glGetUniformLocation(this.program, StringDecoder.decrypt(""));
        GLES30.glGenBuffers(this.vboIds.length, this.vboIds, 0);
        GLES30.glBindBuffer(34962, this.vboIds[0]);
        GLES30.glBufferData(34962, this.vertexBuffer.capacity() * 4, this.vertexBuffer, 35044);
        GLES30.glBindBuffer(34962, 0);
        GLES30.glBindBuffer(34962, this.vboIds[1]);
        GLES30.glBufferData(34962, this.texCoordBuffer.capacity() * 4, this.texCoordBuffer, 35044);
        GLES30.glBindBuffer(34962, 0);
        GLES30.glBindBuffer(34963, this.vboIds[2]);
        GLES30.glBufferData(34963, this.indexBuffer.capacity() * 4, this.indexBuffer, 35044);
        GLES30.glBindBuffer(34963, 0);
        GLES30.glGenVertexArrays(this.vaoIds.length, this.vaoIds, 0);
        GLES30.glBindVertexArray(this.vaoIds[0]);
        GLES30.glBindBuffer(34962, this.vboIds[0]);
        GLES30.glEnableVertexAttribArray(0);
        GLES30.glVertexAttribPointer(0, 2, 5126, false, this.VERTEX_SIZE * 2, 0);
        GLES30.glBindBuffer(34962, this.vboIds[1]);
        GLES30.glEnableVertexAttribArray(1);
        GLES30.glVertexAttribPointer(1, 2, 5126, false, this.VERTEX_SIZE * 2, 0);
        GLES30.glBindBuffer(34963, this.vboIds[2]);
        GLES30.glBindVertexArray(0);
        GLES30.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    }

    @Override
    public void onScroll(float x, float y) {
        float _offsetX = x;
        float _offsetY = y;
        if (x > this.maxOffsetX) {
            _offsetX = this.maxOffsetX;
        }

        if (_offsetX < -this.maxOffsetX) {
            _offsetX = -this.maxOffsetX;
        }

        if (_offsetY > this.maxOffsetY) {
            _offsetY = this.maxOffsetY;
        }

        if (_offsetY < -this.maxOffsetY) {
            _offsetY = -this.maxOffsetY;
        }

        if (this.offsetX != _offsetX || this.offsetY != _offsetY) {
            this.offsetX = _offsetX;
            this.offsetY = _offsetY;
            GlShaderUtils.debugLogShaders(TAG, String.format(Locale.US, StringDecoder.decrypt(""), this.offsetX, this.offsetY));
            this.updateMatrix();
        }
    }

    private void createSurfaceTexture() {
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
            this.surfaceTexture = null;
        }

        this.framesAvailable = 0L;
        this.framesRendered = 0L;
        this.surfaceTexture = new SurfaceTexture(this.textureIds[0]);
        this.surfaceTexture.setDefaultBufferSize(this.viewWidth, this.viewHeight);
        this.surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                VideoWallpaperRenderer2.this.framesAvailable++;
            }
        });
    }

    @Override
    public void onDrawScene(@NonNull VideoPlayer consumer) {
        createSurfaceTexture();
        Surface surface = new Surface(surfaceTexture);
        consumer.setSurface(surface);
    }
}
