package unnamed

import android.content.Context
import android.content.res.Resources
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Reads text from a raw resource file.
 */
object RawResourceReader {
    fun readRawResource(context: Context, resId: Int): String {
        val body = StringBuilder()
        try {
            val inputStream: InputStream =
                    context.resources.openRawResource(resId)
            val inputStreamReader = DataInputStream(inputStream)
            val temp = ByteArray(4096)
            var count = 0
            while ((inputStreamReader.read(temp)).also { count = it } != -1) {
                body.append(String(temp, 0, count, Charsets.UTF_8))
            }
        } catch (e: IOException) {
            throw RuntimeException(StringDecoder.decode("") + resId, e)
        } catch (nfe: Resources.NotFoundException) {
            throw RuntimeException(StringDecoder.decode("") + resId, nfe)
        }

        return body.toString()
    }
}
