package unnamed;

import java.io.File;

public interface FileProcessCallback {
  void onProcess(File source, String path, int processedFiles);
}
