package unnamed;

public class FileSizeLevelClassifier implements DatabaseProvider.SizeLevelPolicy {

    private static final long ONE_MB = 1L * 1024 * 1024;
    private static final long FIVE_MB = 5L * 1024 * 1024;
    private static final long FIFTY_MB = 50L * 1024 * 1024;
    private static final long HUNDRED_MB = 100L * 1024 * 1024;

    @Override
    public int getLevel(int taskId, String url, String path, long size) {
        if (size < ONE_MB) {
            return 1;
        } else if (size < FIVE_MB) {
            return 2;
        } else if (size < FIFTY_MB) {
            return 3;
        } else if (size < HUNDRED_MB) {
            return 4;
        } else {
            return 5;
        }
    }
}
