package unnamed;

import java.io.File;

public class FileResource extends ValueResource<File> {
    public FileResource(File file) {
        super(file);
    }


}
