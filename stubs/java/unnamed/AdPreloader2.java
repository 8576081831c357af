// Stand-in for the scene SDK's ad preloader (the ad engine of package unnamed stays out of the build;
// see build/leave-out.txt): it preloads nothing, so no request is running and none has started.
// In the build it replaces src/main/java/unnamed/AdPreloader2.java.
package unnamed;

public class AdPreloader2 {
    private static final AdPreloader2 INSTANCE = new AdPreloader2();

    public static AdPreloader2 getInstance() {
        return INSTANCE;
    }

    public boolean isRequesting() {
        return false;
    }

    public boolean isPreloadStarted() {
        return false;
    }

    public void release() {
    }
}
