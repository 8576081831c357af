/*
 * Abstract multimap type marked GWT-compatible that adds nothing to BaseMultimap.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class CompatMap<K, V> extends BaseMultimap<K, V> {

}
