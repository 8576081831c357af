package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Provides input/output-related utilities.
 *
 */
public final class IoUtils {
    /**
     * The default pipe stream/IO buffer size.
     */
    public static final int BUFFER_SIZE = 32 * 1024;
    public static final int PROGRESS_THRESHOLD_PERCENT = 75;

    /**
     * Default size of stream to be copied
     */
    public static final int DEFAULT_AVAILABLE_SIZE = 500 * 1024;

    public interface CopyProgressListener {
        boolean onBytesCopied(int current, int total);
    }

    private IoUtils() {
    }

    /**
     * Close a closeable interface and ignore any errors that occur.
     *
     * @param closeable the closeable
     */
    public static void closeQuietly(final Closeable closeable) {
        if (null != closeable)
            try {
                closeable.close();
            } catch (final Exception e) {
                // ignore
            }
    }

    /**
     * Copy the contents of an input stream to an output stream.
     *
     * @param input    the input stream
     * @param output   the output stream
     * @param listener the optional {@link CopyProgressListener}
     * @return true if all bytes were copied, false if aborted early
     * @throws IOException
     */
    public static boolean copy(final InputStream input,
                               final OutputStream output, final CopyProgressListener listener)
            throws IOException {
        return copyWithBuffer(input, output, listener, BUFFER_SIZE);
    }

    /**
     * clear a stream and close it
     *
     * @param inputStream
     */
    public static void drain(InputStream inputStream) {
        byte[] bs = new byte[BUFFER_SIZE];
        int len;
        try {
            do {
                len = inputStream.read(bs, 0, BUFFER_SIZE);
            } while (len != -1);
        } catch (IOException ignored) {
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    private static boolean shouldStop(CopyProgressListener listener, int length, int total) {
        if (listener != null && !listener.onBytesCopied(length, total)) {
            return length * 100 / total < PROGRESS_THRESHOLD_PERCENT;
        }
        return false;
    }

    /**
     * Copy the contents of an input stream to an output stream with given buffer.
     *
     * @param inputStream  the input stream
     * @param outputStream the output stream
     * @param listener     the optional {@link CopyProgressListener}
     * @param bufferSize   buffer which will be used for file data copy
     * @return true if all bytes were copied, false if aborted early
     * @throws IOException
     */
    public static boolean copyWithBuffer(final InputStream inputStream, final OutputStream outputStream, final CopyProgressListener listener, final int bufferSize)
            throws IOException {
        // initialize data for copy
        int length;
        int total = inputStream.available();
        if (total <= 0) {
            // guess at the size if the input stream doesn't know its length
            total = DEFAULT_AVAILABLE_SIZE;
        }

        byte[] buffer = new byte[bufferSize];
        // stop immediately if the listener cancels
        if (shouldStop(listener, 0, total)) {
            return false;
        }

        // copy the contents of the stream to the output
        int position = 0;
        while ((length = inputStream.read(buffer, 0, bufferSize)) != -1) {
            outputStream.write(buffer, 0, length);
            position += length;
            if (shouldStop(listener, position, total)) return false;
        }
        outputStream.flush();

        // success
        return true;
    }
}
