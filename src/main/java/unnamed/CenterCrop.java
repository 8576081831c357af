package unnamed;

/** Glide's CenterCrop transformation. */
public class CenterCrop extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
}
