package unnamed

import android.content.Context
import android.graphics.Typeface
import java.io.File

/** Loads a widget's font from a file path or an asset path (null or blank: the default font), once per path. */
object FontLoader {
    private val cache = HashMap<String, Typeface?>()

    @JvmStatic
    fun loadTypeface(context: Context, path: String?): Typeface? {
        if (path.isNullOrBlank()) return null
        synchronized(cache) {
            if (cache.containsKey(path)) return cache[path]
            val typeface = try {
                if (File(path).isFile) Typeface.createFromFile(path)
                else Typeface.createFromAsset(context.assets, path)
            } catch (e: Exception) {
                null
            }
            cache[path] = typeface
            return typeface
        }
    }

    fun getTypeface(context: Context, path: String?): Typeface? = loadTypeface(context, path)
}
