package unnamed;

public class Flags {
    public interface StateFlags {
        int STATE_OFF = 0;
        int STATE_ON = 1;
    }

    public interface ModeFlags {
        int MODE_OFF = 0;
        int MODE_ON = 1;
    }
}
