package unnamed;

public final class LibraryBuildConfig {
    public static final String LIBRARY_PACKAGE = "jp.wasabeef.glide.transformations";
    /**
     * True, if the version includes a debug build, else it includes a release build.
     */
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
