package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 最近最少被使用的缓存策略， Least Recently Used
 * <p>
 *     主要就是在缓存数据到缓存大小后，就会尝试移除最近最少被使用的内容。
 * <p>
 * 想要扩展这个策略实现的话，就重载以下两个方法
 * {@link #sizeOf(Object)} and {@link #entryRemoved(Object, Object)} 。
 */
public class LruCache<T, Y> {
    private long currentSize;
    private final Map<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;
    private long sizeLimit;

    /**
     * 构造一个缓存，这个缓存主要是Least Recently Used
     * @param size 缓存的最大值
     */
    public LruCache(long size) {
        this.maxSize = size;
        this.sizeLimit = size;
    }

    private void trimToMaxSize() {
        trimToSize(sizeLimit);
    }

    /**
     * 返回当前的大小
     */
    public synchronized long getCurrentSize() {
        return currentSize;
    }

    public void evictAll() {
        trimToSize(0);
    }

    /**
     * 检测缓存中的是否有key键对应的value
     */
    public synchronized boolean containsKey(@NonNull T key) {
        return map.containsKey(key);
    }

    /**
     * 返回已经被缓存的数量
     */
    public synchronized int size() {
        return map.size();
    }

    @Nullable
    public synchronized Y remove(@NonNull T key) {
        final Y value = map.remove(key);
        if (value != null) {
            currentSize -= sizeOf(value);
        }
        return value;
    }

    /**
     * 将key对应的value，缓存到缓存中
     * @return 返回之前被key对应的缓存内容，没有则返回null
     */
    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y value) {
        final long itemSize = sizeOf(value);
        if (itemSize >= sizeLimit) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            currentSize += itemSize;
        }
        final Y oldSize = map.put(key, value);
        if (oldSize != null) {
            currentSize -= sizeOf(oldSize);
            if (!oldSize.equals(value)) {
                entryRemoved(key, oldSize);
            }
        }
        trimToMaxSize();
        return oldSize;
    }

    /**
     * 返回这个缓存可以被接受的最大值
     */
    public synchronized long getSizeLimit() {
        return sizeLimit;
    }

    /**
     * 重新设置可缓存的总大小,就是将构造时的最大值 乘以 这个multiplier
     */
    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }
        sizeLimit = Math.round(maxSize * multiplier);
        trimToMaxSize();
    }

    /**
     * 每次都取出第一个元素，并移出列表，直到当前大小不超过size
     */
    public synchronized void trimToSize(long size) {
        while (currentSize > size) {
            final Map.Entry<T, Y> last;
            final Iterator<Map.Entry<T, Y>> cacheIterator = map.entrySet().iterator();
            last = cacheIterator.next();
            final Y toRemove = last.getValue();
            currentSize -= sizeOf(toRemove);
            final T key = last.getKey();
            cacheIterator.remove();
            entryRemoved(key, toRemove);
        }
    }

    /**
     * 获取这个key缓存的value值
     */
    @Nullable
    public synchronized Y get(@NonNull T key) {
        return map.get(key);
    }

    /**
     * 返回这个value的所占有的语义单元大小
     * @param item 需要被计算大小的值
     * @return 默认为1
     */
    public int sizeOf(@Nullable Y item) {
        return 1;
    }

    /**
     * 用于移出缓存时候的回调信息
     * @param key 被移出的key
     * @param oldValue 被移出的旧值
     */
    public void entryRemoved(@NonNull T key, @Nullable Y oldValue) {
        // optional override，本处不需执行任何动作
    }
}
