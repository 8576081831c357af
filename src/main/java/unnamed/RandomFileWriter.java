/*
 * Writes downloaded bytes through a buffered stream, while seek and setLength go straight to a
 * RandomAccessFile on the same descriptor. flush empties the buffer and then syncs to storage.
 * close shuts the stream before the file. The nested factory builds one writer per file and always
 * reports itself available.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomFileWriter implements SeekableSink {
    private final RandomAccessFile randomAccessFile;
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream bufferedStream;

    public RandomFileWriter(File file) throws IOException {
        randomAccessFile = new RandomAccessFile(file, "rw");
        fileDescriptor = randomAccessFile.getFD();
        // The stream wraps the RandomAccessFile's own descriptor, so its writes land at the file
        // pointer that seek sets.
        bufferedStream = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
    }

    @Override
    public void close() throws IOException {
        bufferedStream.close();
        randomAccessFile.close();
    }

    @Override
    public void flush() throws IOException {
        bufferedStream.flush();
        fileDescriptor.sync();
    }

    @Override
    public void seek(long p) throws IOException {
        randomAccessFile.seek(p);
    }

    @Override
    public void setLength(long l) throws IOException {
        randomAccessFile.setLength(l);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        bufferedStream.write(buffer, offset, length);
    }

    public static class RandomFileWriterFactory implements DownloadHelper.FileWriterFactory {
        @Override
        public SeekableSink create(File file) throws IOException {
            return new RandomFileWriter(file);
        }

        @Override
        public boolean isAvailable() {
            return true;
        }
    }
}
