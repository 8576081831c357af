package unnamed;

public final class IntArrayPool implements ArrayPool<int[]> {
    private static final String TAG = "IntegerArrayPool";

    @Override
    public int[] newArray(int size) {
        return new int[size];
    }

    @Override
    public int sizeOf(int[] array) {
        return array.length;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getMaxSize() {
        return 4;
    }

}
