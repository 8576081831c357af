/*
 * A trim policy that looks only at the passed count and ignores the file and the time: with
 * maxCount 3, count 3 is kept and count 4 is not.
 */
package unnamed;

import java.io.File;

/**
 * 文件保存数量
 */
public class FileCountLimiter extends FileTrimPolicy {

    private final int maxCount;

    public FileCountLimiter(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }

        this.maxCount = maxCount;
    }

    @Override
    public boolean shouldKeep(File file, long now, int count) {
        return count <= maxCount;
    }

}
