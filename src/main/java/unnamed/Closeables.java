package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.logging.Level;
import java.util.logging.Logger;

@Beta
@GwtIncompatible
public final class Closeables {

  @VisibleForTesting
  public static final Logger logger = Logger.getLogger(Closeables.class.getName());

  private Closeables() {}

  public static void closeReaderQuietly(Reader reader) {
    try {
      closeQuietly(reader, true);
    } catch (IOException impossible) {
      throw new AssertionError(impossible);
    }
  }

  public static void closeStreamQuietly(InputStream inputStream) {
    try {
      closeQuietly(inputStream, true);
    } catch (IOException impossible) {
      throw new AssertionError(impossible);
    }
  }

  public static void closeQuietly(Closeable closeable, boolean swallow)
      throws IOException {
    if (closeable == null) {
      return;
    }

    try {
      closeable.close();
    } catch (IOException e) {
      if (swallow) {
        logger.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
      } else {
        throw e;
      }
    }
  }
}
