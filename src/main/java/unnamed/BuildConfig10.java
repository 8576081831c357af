package unnamed;

public final class BuildConfig10 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.toolscreen";
  public static final String BUILD_TYPE = "release";
}
