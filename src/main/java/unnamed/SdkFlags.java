package unnamed;

public class SdkFlags {
    public static boolean debugEnabled = false;
    public static boolean logEnabled = false;
}
