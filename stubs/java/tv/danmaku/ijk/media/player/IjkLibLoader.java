/*
 * Stand-in for ijkplayer's IjkLibLoader (native-only, not served here). The stand-in player loads
 * no native library, so nothing calls it.
 */
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
