/*
 * Plain holder of allowed, pending and blocked name lists, each null until assigned.
 */
package unnamed;

import java.util.List;

public class ResultLists {
    public List<String> allowedNames;

    public List<String> pendingNames;

    public List<String> blockedNames;
}
