package unnamed

import com.blankj.utilcode.util.Utils
import java.io.File

/** Where the app keeps files it unpacks: 4D wallpapers live under [getThemeRoot], one folder per source id. */
object PathManager {

    /** The folder the 4D wallpapers' assets are unpacked into (files/theme4d). */
    fun getThemeRoot(): String {
        val dir = File(Utils.getApp().filesDir, "theme4d")
        dir.mkdirs()
        return dir.absolutePath
    }
}
