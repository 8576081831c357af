package unnamed;

public class TypedSpec extends TypedValue2 {

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    public TypedSpec() {
    }

    public TypedSpec(int type) {
        super(type);
    }

    public TypedSpec(int type, Object data) {
        super(type, data);
    }

}
