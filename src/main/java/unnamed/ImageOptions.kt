package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Options of one image request: Glide's RequestOptions under the names the callers use. */
open class ImageOptions : RequestOptions() {

    override fun placeholder(resourceId: Int): ImageOptions = super.placeholder(resourceId) as ImageOptions

    override fun placeholder(drawable: Drawable?): ImageOptions = super.placeholder(drawable) as ImageOptions

    override fun error(resourceId: Int): ImageOptions = super.error(resourceId) as ImageOptions

    override fun error(drawable: Drawable?): ImageOptions = super.error(drawable) as ImageOptions

    /** The encode quality (0-100). */
    fun quality(quality: Int): ImageOptions = encodeQuality(quality) as ImageOptions

    override fun transforms(vararg transformations: Transformation<Bitmap>): ImageOptions =
        transform(*transformations) as ImageOptions

    companion object {
        @JvmStatic
        fun of(vararg transformations: Transformation<Bitmap>): Transformation<Bitmap> =
            if (transformations.size == 1) transformations[0] else MultiTransformation(*transformations)

        fun transform(transformation: Transformation<Bitmap>): ImageOptions =
            ImageOptions().transform(transformation) as ImageOptions

        fun bitmapTransform(transformation: Transformation<Bitmap>): ImageOptions =
            ImageOptions().transform(transformation) as ImageOptions
    }
}
