package unnamed;

public class TypedValue2<T> {

    public int type;
    public T value;

    public TypedValue2() {
    }

    public TypedValue2(int type) {
        this(type, null);
    }

    public TypedValue2(int type, T value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
