/*
 * Static helpers that create arrays and collections. The array methods use reflection and Arrays
 * to keep the runtime element type of a sample array. The map, set and MapMaker methods delegate
 * straight to Guava Maps, Sets and MapMaker calls. The private constructor prevents instances.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.MapMaker;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

@GwtCompatible(emulated = true)
public final class CollectionFactory {

    private CollectionFactory() {
    }

    /**
     * The result has length type and the runtime component type of reference, e.g. a String[]
     * reference with type 3 gives a new String[3] of nulls; reference must not be null.
     */
    public static <T> T[] newArray(T[] reference, int type) {
        Class<?> clazz = reference.getClass().getComponentType();
        return (T[]) Array.newInstance(clazz, type);
    }

    /**
     * Returns its argument unchanged, as toIntValue also does.
     */
    public static int identityInt(int length) {
        return length;
    }

    public static int toIntValue(int type) {
        return type;
    }

    /**
     * Copies data from index from up to type, exclusive, into a new array of to's runtime class;
     * to itself is not written. Positions past data's end are padded with null, e.g. from 1 and
     * type 4 over a 2-element array give [data[1], null, null].
     */
    public static <T> T[] copyRange(Object[] data, int from, int type, T[] to) {
        return Arrays.copyOfRange(data, from, type, (Class<? extends T[]>) to.getClass());
    }

    public static <K, V> Map<K, V> newHashMap() {
        return Maps.oooOoOOo();
    }

    public static <E> Set<E> newLinkedHashSet() {
        return Sets.oO0O0O0();
    }

    public static <K, V> Map<K, V> newMapWithCapacity(int capacity) {
        return Maps.OO0(capacity);
    }

    public static <K, V> Map<K, V> newHashMapWithCapacity(int capacity) {
        return Maps.ooooOOO0(capacity);
    }

    public static MapMaker configureMapMaker(MapMaker mapMaker) {
        return mapMaker.O00O0OO0();
    }

    public static <E> Set<E> newLinkedSetSized(int size) {
        return Sets.oO0oOOOO(size);
    }

    public static <E> Set<E> newHashSetSized(int elements) {
        return Sets.oooO00oO(elements);
    }

}
