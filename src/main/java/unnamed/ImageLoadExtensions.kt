/*
 * Lets a ShapeableImageView or a plain ImageView load an image by configuring a new
 * ImageApiBuilder through a lambda, building it and sending the result to the receiver view.
 */
package unnamed

import android.widget.ImageView
import com.telravik.tool.image.api.ImageApiBuilder
import com.google.android.material.imageview.ShapeableImageView

@Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
fun ShapeableImageView.loadIntoShapeable(
    builder: ImageApiBuilder.() -> UnitInstance
) {
    // A new builder is made on each call, so settings never carry over between loads.
    ImageApiBuilder()
        .apply { builder(this) }
        .build()
        .to(this)
}

@Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
fun ImageView.loadIntoImageView(
    builder: ImageApiBuilder.() -> UnitInstance
) {
    ImageApiBuilder()
        .apply { builder(this) }
        .build()
        .to(this)
}
