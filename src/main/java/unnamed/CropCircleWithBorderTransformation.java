/*
 * Produces a circular border on an output-sized bitmap taken from the pool, after copying the
 * source's metadata onto it. It then strokes one anti-aliased circle of the configured width and
 * colour, centred in the output. Equality, hashing and the disk cache key all depend only on
 * border size and colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CropCircleWithBorderTransformation extends BaseTransformation {

	private static final int VERSION = 1;
	private static final String ID =
			"jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation."
					+ VERSION;

	private final int borderSize;
	private final int borderColor;

	public CropCircleWithBorderTransformation() {
		// The default border is 4 dp converted to pixels at runtime, so its pixel width depends on
		// the device density.
		this.borderSize = DisplayUtils.dpToPx(4);
		this.borderColor = Color.BLACK;
	}

	public CropCircleWithBorderTransformation(int borderSize, @ColorInt int borderColor) {
		this.borderSize = borderSize;
		this.borderColor = borderColor;
	}

	@Override
	public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
							   @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap source = toTransform;
		Bitmap bitmap = BitmapUtils.obtainBitmap(pool, source, outWidth, outHeight);
		copyMetadata(source, bitmap);

		Paint paint = new Paint();
		paint.setColor(borderColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderSize);
		paint.setAntiAlias(true);

		Canvas canvas = new Canvas(bitmap);

		// The radius comes from the larger output side, so for a 200x100 output it is 100 and the
		// circle reaches past the top and bottom edges.
		float radius = Math.max(outWidth, outHeight) / 2f;

		// The stroke is centred on the path, so insetting by half the width keeps its outer edge
		// at the radius; with radius 100 and width 8, it is drawn at 96 and covers 92 to 100.
		canvas.drawCircle(outWidth / 2f, outHeight / 2f, radius - borderSize / 2f, paint);

		return bitmap;
	}


	@Override
	public boolean equals(Object o) {
		if (o instanceof CropCircleWithBorderTransformation) {
			CropCircleWithBorderTransformation other = (CropCircleWithBorderTransformation) o;
			return other.borderSize == borderSize && other.borderColor == borderColor;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Arithmetic wraps on overflow; Color.BLACK is -16777216, so the colour term usually
		// dominates the sum.
		return 882652245 + borderSize * 100 + borderColor + 10;
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		// The key joins the ID, size and colour as text and hashes its UTF-8 bytes, so instances
		// that are equal add the same bytes.
		messageDigest.update((ID + borderSize + borderColor).getBytes(CharsetHolder.UTF8));
	}
}
