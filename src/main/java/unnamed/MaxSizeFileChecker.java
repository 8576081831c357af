package unnamed;

import java.io.File;

public class MaxSizeFileChecker extends FileCachePolicy {
    private final long maxSize;

    public MaxSizeFileChecker(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean isWithinLimit(File file, long size, int i) {
        return size <= this.maxSize;
    }
}
