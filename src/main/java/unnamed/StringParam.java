package unnamed;

public class StringParam extends TypedValue2<String> {

    public static final int DEFAULT_TYPE = 0;

    public StringParam() {
    }

    public StringParam(int type) {
        super(type);
    }

    public StringParam(int type, String value) {
        super(type, value);
    }
}
