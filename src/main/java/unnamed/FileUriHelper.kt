package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUriHelper {

    @JvmStatic
    fun getImageUri(context: Context, file: File): Uri? {
        val filePath = file.absolutePath
        var uri: Uri? = null
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf<String>(StringCipher.decrypt("")),
            StringCipher.decrypt(""),
            arrayOf(filePath),
            null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val id: Int =
                cursor.getInt(cursor.getColumnIndex(StringCipher.decrypt("")))
            val baseUri = Uri.parse(StringCipher.decrypt(""))
            cursor.close()
            return Uri.withAppendedPath(baseUri, "" + id)
        } else if (file.exists()) {
            val values = ContentValues()
            values.put(StringCipher.decrypt(""), filePath)
            cursor?.close()
            return context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
        }
        return uri
    }
}
