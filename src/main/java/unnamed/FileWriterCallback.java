package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileWriterCallback {
    void writeTo(File file) throws IOException;
}
