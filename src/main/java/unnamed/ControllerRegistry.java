package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The names of the ad controllers made so far (BaseAdController registers its name). */
public final class ControllerRegistry {
    private static final Set<String> NAMES = Collections.synchronizedSet(new HashSet<>());

    private ControllerRegistry() {
    }

    public static void register(String name) {
        NAMES.add(name);
    }
}
