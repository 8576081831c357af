package unnamed;

/**
 * The count of user operations the configuration requests send (ConfigRequest). Nothing in the tree
 * counts operations yet, so the count stays 0.
 */
public class UsageStats {

    private static final UsageStats INSTANCE = new UsageStats();

    private long operationCount;

    public static UsageStats getInstance() {
        return INSTANCE;
    }

    public long getOperationCount() {
        return operationCount;
    }
}
