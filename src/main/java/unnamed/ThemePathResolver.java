package unnamed;

import com.wk.pixel4d.objects.RenderObject;
import com.wk.pixel4d.objects.ThemesListObject;

import java.io.File;
import java.io.FileInputStream;

public class ThemePathResolver {
    public static final ThemePathResolver INSTANCE = new ThemePathResolver();

    /** The selection of a theme and its render parameters (see {@link ThemeSelection#of}). */
    public ThemeSelection of(RenderObject renderObject, ThemesListObject themesListObject) {
        return ThemeSelection.of(renderObject, themesListObject);
    }

    public static class ThemeSelection {
        public ThemesListObject themesList;
        public RenderObject renderObject;

        public float[] vertices;
        public final byte[][] primaryBuffers = new byte[3][];
        public final byte[][] secondaryBuffers = new byte[3][];

        public boolean locked, visible;

        public ThemeSelection(ThemePathResolver resolver) {
        }

        public static byte[] readFileBytes(String filePath) {
            byte[] bytes = null;
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    FileInputStream inStream = new FileInputStream(file);
                    bytes = new byte[(int) file.length()];
                    inStream.read(bytes);
                    inStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bytes;
        }

        public static ThemeSelection of(RenderObject renderObject1, ThemesListObject themesListObject) {
            ThemeSelection result = new ThemeSelection();
            result.renderObject = renderObject1;
            result.themesList = themesListObject;
            return result;
        }

        public boolean hasPrimaryBuffer(int index) {
            return primaryBuffers[index] != null && primaryBuffers[index].length > 0;
        }

        public void setSecondaryHead(byte[] secondaryHead) {
            secondaryBuffers[0] = secondaryHead;
        }

        public void setSecondaryTail(byte[] secondaryTail) {
            secondaryBuffers[2] = secondaryTail;
        }

        public void setPrimaryHead(byte[] primaryHead) {
            primaryBuffers[0] = primaryHead;
        }

        public float[] getVertices() {
            return vertices;
        }

        public byte[] getSecondaryBuffer(int index) {
            return secondaryBuffers[index];
        }

        public void setVertices(float[] vertices) {
            this.vertices = vertices;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setPrimaryMiddle(byte[] primaryMiddle) {
            primaryBuffers[1] = primaryMiddle;
        }

        public void setPrimaryTail(byte[] primaryTail) {
            primaryBuffers[2] = primaryTail;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setSecondaryMiddle(byte[] secondaryMiddle) {
            this.secondaryBuffers[1] = secondaryMiddle;
        }

        public boolean hasSecondaryBuffer(int index) {
            return secondaryBuffers[index] != null && secondaryBuffers[index].length > 0;
        }

        public byte[] getPrimaryBuffer(int index) {
            return primaryBuffers[index];
        }

        public ThemeSelection() {
        }

    }
}
