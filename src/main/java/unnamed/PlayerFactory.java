package unnamed;

import android.content.Context;

/**
 * 用于创建播放引擎的工厂类
 */
public class PlayerFactory {

    public static VideoPlayer createEngine(int flags, Context context) {
        if (flags != Flags.FLAG_MID) {
            return new VideoPlayer2();
        } else {
            return new VideoPlayer2();
        }
    }

    public static VideoPlayer createDefaultEngine(Context context) {
        return new VideoPlayer2();
    }

    public interface Flags {
        int FLAG_HIGH = 1 << 3;
        int FLAG_MID = 1 << 1;
        int FLAG_LOW = 1 << 2;
    }

}
