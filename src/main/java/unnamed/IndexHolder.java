package unnamed;

public class IndexHolder {

    public static final int NO_INDEX = -1;

    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
