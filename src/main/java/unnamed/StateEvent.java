package unnamed;

public class StateEvent extends TypedValue2<Object> {

    public static final int STATE_PENDING = 0;

    public static final int STATE_SUCCESS = 1;

    public static final int STATE_ERROR = 2;

    public StateEvent(int state, Object value) {
        super(state, value);
    }

    public StateEvent(int state) {
        super(state);
    }
}
