package unnamed

import android.widget.ImageView

interface ImageRequest2 {
    fun load(model: Any?): ImageRequest2
    fun placeholderRes(res: Int): ImageRequest2
    fun error(model: Any?): ImageRequest2
    fun transform(transformation: Transformation): ImageRequest2
    fun fallback(model: Any?): ImageRequest2
    fun resize(targetWidth: Int, targetHeight: Int): ImageRequest2
    fun into(imageView: ImageView)
}
