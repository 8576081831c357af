package unnamed;

public class StatsConstants {

    //前后台状态的key
    public static final String FOREGROUND_KEY = "is_foreground";
}
