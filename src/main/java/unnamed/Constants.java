/*
 * Groups two integer priority levels: MODE_ONE is 1 and MODE_TWO is 2.
 */
package unnamed;

public interface Constants {
    interface PriorityLevels {
        int MODE_TWO = 2;
        int MODE_ONE = 1;
    }
}
