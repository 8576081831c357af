package unnamed;

import com.google.common.annotations.GwtIncompatible;

/**
 * A common interface for an action that can be run.
 */
@GwtIncompatible
public interface Action {

    /**
     * Runs this action.
     */
    void run();

}
