package unnamed;

import android.os.Bundle;

/**
 * Packs a value into the Bundle of an IPC intent and reads it back (IpcProcessorRegistry).
 */
public interface BundleCodec {
    /**
     * @return the value packed in data
     */
    Object read(Bundle data);

    /**
     * @return true if this codec takes data's type and has packed it into output
     */
    boolean write(Bundle output, Object data);
}
