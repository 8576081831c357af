package unnamed;

/**
 * 用于管理零碎的字节数组分配的管理器。
 */
public final class ByteArrayPool implements ArrayPoolAdapter<byte[]> {
    /**
     * The tag used for identifying byte array pool info.
     */
    private static final String TAG = "ByteArrayPool";

    /**
     * Creates a new byte array of the specified size.
     *
     * @param size The size of the byte array to create.
     */
    @Override
    public byte[] newArray(int size) {
        return new byte[size];
    }

    /**
     * Returns the size of the given byte array.
     *
     * @param array The byte array to inspect.
     */
    @Override
    public int sizeOf(byte[] array) {
        return array.length;
    }

    /**
     * Returns the tag used for identifying byte array pool info.
     */
    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Returns the size in bytes of a single array element.
     */
    @Override
    public int getPoolSize() {
        return 1;
    }
}
