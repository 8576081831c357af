package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/** The download library's string helpers (FileDownloadUtils), as its copied classes call them (ThreadPools, ChunkInfo). */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String format, Object... args) {
        return FileDownloadUtils.formatString(format, args);
    }

    public static String getThreadPoolName(String name) {
        return FileDownloadUtils.getThreadPoolName(name);
    }
}
