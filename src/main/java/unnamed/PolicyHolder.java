package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The tags whose log {@link Logger2} holds back ({@code isLoggable} is {@code !isAllowed(tag)}).
 */
public final class PolicyHolder {
    private static final PolicyHolder INSTANCE = new PolicyHolder();
    private final Set<String> tags = new HashSet<>();

    public static PolicyHolder getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isAllowed(String tag) {
        return tags.contains(tag);
    }
}
