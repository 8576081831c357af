package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.wk.wallpaper.touch.R;

public final class TextureProgram extends ShaderProgram{

    private int transformUniform;

    private final String textureUniformName;
    private final String texCoordAttributeName;

    private int textureUniform;
    private int positionAttribute;
    private int texCoordAttribute;

    public TextureProgram(Context context) {
        super(context, R.raw.h,
                R.raw.g);
        this.transformUniform = GLES20.glGetUniformLocation(getProgramId(), getLabel());

        this.textureUniformName = StringDecoder.decrypt("");
        this.texCoordAttributeName = StringDecoder.decrypt("");

        this.textureUniform = GLES20.glGetUniformLocation(getProgramId(), textureUniformName);
        this.positionAttribute = GLES20.glGetAttribLocation(getProgramId(), getTagName());
        this.texCoordAttribute = GLES20.glGetAttribLocation(getProgramId(), texCoordAttributeName);
    }

    public int getTexCoordAttribute()
    {
        return texCoordAttribute;
    }

    public int getPositionAttribute()
    {
        return positionAttribute;
    }

    public String getTexCoordAttributeName()
    {
        return texCoordAttributeName;
    }

    public void bindTexture(int textureId)
    {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureUniform, 0);
    }
}
