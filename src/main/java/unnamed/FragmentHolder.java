/*
 * Lets an object hand the Fragment it holds to its callers.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentHolder {

    /**
     * 返回持有的Fragment
     * @return
     */
    public Fragment getFragment();

}
