/*
 * Static screen helper: initDisplayMetrics copies the display metrics into shared static fields,
 * derives scale factors against a 480 by 800 baseline and touch slop, then reads the full display
 * size reflectively to get navigation bar sizes and orientation. The dp, px and scale helpers read
 * those fields, so until a usable Context has been passed they work with the defaults (density 1,
 * scale 1). Design and main sizes are only stored by their setters for callers to read back. The
 * bitmap helpers crop images to circles, mask one image with another and convert between Bitmap,
 * Drawable and Base64 text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ScreenUtil {


    public static int widthPixels = 0;                  			// 屏幕宽度（像素）
    public static int screenHeight = 0;                  		// 屏幕高度（像素）
    public static float density = 1;                 	// 屏幕密度（0.75 / 1.0 / 1.5）
    public static int densityDpi;                 	// 屏幕密度DPI（120 / 160 / 240）
    public static float scaledDensity;                 	// 系统字体的缩放倍数
    /**
     * Default kept until initDisplayMetrics replaces it with the system's scaled touch slop.
     */
    public static int touchSlop = 15;
    public static final int ORIENTATION_PORTRAIT = 0x01;
    public static final int ORIENTATION_LANDSCAPE = 0x02;
    /**
     * Recomputed from the real sizes at the end of every readRealScreenSize call.
     */
    public static int orientation;
    /**
     * Ratios of the screen to the baseline chosen in initDisplayMetrics; a value of 1 means no
     * scaling.
     */
    private static float horizontalScale = 1;
    private static float verticalScale = 1;
    /**
     * Set only inside initDisplayMetrics after its null checks, so init keeps retrying until a
     * Context with resources arrives.
     */
    private static boolean initialized = false;
    /**
     * Stay -1 until setMainSize stores caller values; nothing here derives them.
     */
    private static int mainWidth = -1;
    private static int mainHeight = -1;
    /**
     * -1 until setDesignSize; the scaleByDesign methods multiply these directly, so calls made
     * before that return negative numbers.
     */
    private static int designHeight = -1;
    private static int designWidth = -1;
    private static Method realSizeMethod = null;
    private static Method realMetricsMethod = null;
    private static int realWidth;
    public static int cachedRealWidth;
    private static int realHeight;
    //状态栏的高度
    public static int statusBarHeight;

    /**
     * Cached after the first successful Class.forName so later calls skip the lookup.
     */
    private static Class displayClass = null;
    /**
     * Differences between the reflectively read full size and the DisplayMetrics size.
     */
    private static int navBarWidth;
    private static int navBarHeight;
	
    public static int getNavBarHeight() {
		return navBarHeight;
	}

	/**
	 * 屏幕方向
	 */
	public static int getOrientation() {
        // 真实宽度大于真实高度时返回2，否则返回1
        return realWidth > realHeight ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
    }

    public static int scaleHorizontal( int num )
    {
        // Returns num unchanged when the factor is 0 or 1, otherwise truncates the product: a 1080
        // px wide portrait screen gives 1080 / 480 = 2.25, so 100 becomes 225.
        return horizontalScale == 0 || horizontalScale == 1 ? num : (int) (num * horizontalScale);
    }

    //单位dp转为px
    public static int dpToPx(float dp){
    	// Truncates toward zero: with density 2.75, 10 dp is 27.5 and returns 27.
    	return (int)(dp*density);
    }
    
    
    /**
     * Needs widthPixels and screenHeight already set, because the navigation bar sizes are the
     * real size minus them; with a null Context the size fields keep their old values and only
     * orientation is recomputed.
     */
    private static void readRealScreenSize(Context context)
	{
    	if(context != null)
    	{
            // The service, class and method names all come from StringDecoder; the method is
            // looked up with a Point parameter and fills the Point handed to it.
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            try
            {
                if (displayClass == null)
                {
                    displayClass = Class.forName(StringDecoder.decode(""));
                }
                
                Point size = new Point();
                Method mGetRawH = displayClass.getMethod(StringDecoder.decode(""), Point.class);    			
                mGetRawH.invoke(display, new Object[]{ size });
            	
                // Example: a real size of 1080 by 2340 against metrics of 1080 by 2214 gives
                // navBarWidth 0 and navBarHeight 126.
                realWidth = size.x;
                realHeight = size.y;
                
                navBarWidth = realWidth - widthPixels;
				navBarHeight = realHeight - screenHeight;
            }
            catch (Exception e)
            {
            	// Any reflective failure falls back to the metrics size so orientation is still
            	// computed; navBarWidth keeps whatever value it had.
            	realWidth = widthPixels;
                realHeight = screenHeight;
				navBarHeight = 0;
            }
    	}
    	orientation = getOrientation();
	}
    

	public static int scaleByDesignHeight( float height )
    {
        // Treats height as a fraction of the design height and truncates: design height 1920 and
        // 0.5 give 960.
        return (int) (designHeight * height);
    }

    public static void setStrokeWeight(TextView textView, int width) {
        // Negative widths are clamped to 0; FILL_AND_STROKE makes the stroke thicken the glyphs
        // rather than only outline them.
        if (width < 0) width = 0;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
    }

    /**
     * Uses bitmap as the picture and the drawable, turned into a bitmap, as the mask; a null
     * drawable leaves no mask, so overlayCircleDrawable returns null, and any exception also
     * yields null.
     */
    public static BitmapDrawable roundBitmapDrawable(Context context, Bitmap bitmap,
    		                                          Drawable drawable)
    {
    	try{
        	Bitmap border = null;
        	if(drawable!=null)
        	{
        		if(drawable instanceof BitmapDrawable)
        		{
        			border = ((BitmapDrawable) drawable).getBitmap(); 
        		}
        		else
        		{
        			border = drawableToBitmap(drawable);
        		}
        	}
        	return overlayCircleDrawable(context, bitmap, border );
    	}catch(Exception e) {
	       return null;
    	}
    }
    
    /**
     * Like roundBitmapDrawable but takes both images as Drawables; a null base leaves the result
     * fully transparent, a null overlay gives null.
     */
    public static BitmapDrawable roundBitmapDrawableOverlay(Context context, Drawable base, Drawable overlay )
    {
    	try{
        	Bitmap baseBitmap = null;
        	Bitmap overlayBitmap = null;
        	if(base!=null)
        	{
        		if(base instanceof BitmapDrawable)
        		{
        			baseBitmap = ((BitmapDrawable) base).getBitmap(); 
        		}
        		else
        		{
        			baseBitmap = drawableToBitmap(base);
        		}
        	}
        	
        	if(overlay!=null)
        	{
        		if(overlay instanceof BitmapDrawable)
        		{
        			overlayBitmap = ((BitmapDrawable) overlay).getBitmap(); 
        		}
        		else
        		{
        			overlayBitmap = drawableToBitmap(overlay);
        		}
        	}
        	return overlayCircleDrawable(context, baseBitmap, overlayBitmap );
    	}catch(Exception e) {
	       return null;
    	}
    }
    
    public static int pxToDp(float pxValue){
    	// Adds 0.5 before truncating to round: 100 px at density 2.75 is 36.36, plus 0.5 gives
    	// 36.86, so 36.
    	return (int)(pxValue/density+0.5f);
    }

    public static boolean isInitialized()
    {
        // Depends only on the design sizes, not on the initialized flag: with both at -1 it is
        // false, and it becomes true once setDesignSize stores a width smaller than the height.
        return designWidth < designHeight;
    }

    public static int scaleVertical( int j)
    {
        // Same rule as scaleHorizontal with the vertical factor: 1920 px tall against the portrait
        // baseline of 800 gives 2.4, so 100 becomes 240.
        return verticalScale == 0 || verticalScale == 1 ? j: (int) (j * verticalScale);
    }

    //三次缓出插值
    public static float easeOutCubic(float start, float end, float percentage) {
        // Progress is 1 - (1 - p)^3, so p = 0.5 gives 0.875 and moving from 0 to 100 returns 87.5;
        // p outside 0 to 1 is not clamped.
        float inverse = 1 - percentage;
        float progress = 1 - inverse * inverse * inverse;
        float delta = end - start;
        return start + (progress * delta);
    }

    public static int pxToDpTruncated(float pxValue) {
        // No rounding: 100 px at density 2.75 is 36.36, so 36.
        return (int)(pxValue/density);
    }

	public static int getRealHeight() {
		return realHeight;
	}

	public static int getRealWidth() {
		return realWidth;
	}

	public static int getNavBarWidth() {
		return navBarWidth;
	}



    public static float dpToPxFloat(float dpValue)
    {
        return density * dpValue;
    }
    
    /**
     * The four presets pass stroke widths of 1 to 4 pixels to setStrokeWeight.
     */
    public static void setThinStroke(TextView textView) {
        setStrokeWeight(textView, 1);
    }

    public static void setSemiBoldStroke(TextView textView) {
        setStrokeWeight(textView, 2);
    }  

    public static void setMediumStroke(TextView textView) {
        setStrokeWeight(textView, 3);
    }
    
    public static void setBoldStroke(TextView textView) {
        setStrokeWeight(textView, 4);
    }

    /**
     * Builds a square of the shorter side and shows the source only inside its inscribed circle; a
     * landscape source is cropped around its horizontal centre, a portrait or square one keeps its
     * top square. Example: 200 by 100 takes x 50 to 150 into a 100 square with radius 50.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap)
    {
        int x, y, shortSide, left, top, right, bottom;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width <= height)
        {
            x = width / 2;
            y = x;
            shortSide = width;
            left = 0;
            top = 0;
            right = width;
            bottom = width;
        }
        else
        {
            x = height / 2;
            y = x;
            shortSide = height;
            left = (width - height) / 2;
            top = 0;
            right = width - left;
            bottom = height;
        }

        final int color = 0xFF424242;
        final Paint paint = new Paint();

        final Rect src = new Rect(left, top, right, bottom);
        final Rect dst = new Rect(0, 0, shortSide, shortSide);
        final RectF dstf = new RectF(dst);

        Bitmap output = Bitmap.createBitmap(shortSide, shortSide, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        paint.setAntiAlias(true);

        // Clears to transparent first so pixels outside the circle stay clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);//必须先设置颜色  再画
        canvas.drawCircle(x, y, shortSide / 2, paint);
        // SRC_IN draws the bitmap only where the circle was painted, so just the circle's alpha
        // matters and the grey never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);

        return output;
    }
    
    /**
     * Does nothing after a successful initDisplayMetrics, so later display changes are not picked
     * up here; calling initDisplayMetrics directly refreshes the fields.
     */
    public static void init(Context context) {
        if(initialized) {
        	return;
        }
        initDisplayMetrics(context);
    }
    
    public static Bitmap drawableToBitmap(Drawable drawable) {

        // 取 drawable 的长宽
        if(drawable == null)
        	return null;
        // BitmapDrawables are returned through getBitmap with no rendering.
        if(drawable instanceof BitmapDrawable) {
        	return ((BitmapDrawable)drawable).getBitmap();
        }
        else
        {
        // Other drawables are rendered at their intrinsic size; only OutOfMemoryError is caught
        // below and returns null, other exceptions from createBitmap reach the caller.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        
        // 建立对应 bitmap
        Bitmap bitmap = null;
        try{
        	bitmap = Bitmap.createBitmap(w, h, config);
        }catch(OutOfMemoryError e){
        	return null;
        }
        
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // This changes the bounds of the passed drawable, and they stay set after the call.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        	return bitmap;
        }
    }

    /**
     * The raw pixel width that scaleHorizontal's factor was derived from.
     */
    public static int getHorizontalScaleBase()
    {
        return widthPixels;
    }

    public static int getScreenHeight() {
        return screenHeight;
}

    /**
     * Nothing is validated; the values feed scaleByDesignWidth, scaleByDesignHeight and
     * isInitialized.
     */
    public static void setDesignSize( int width, int height )
    {
        designWidth = width;
        designHeight = height;
    }

    public static void setMainSize( int width, int height )
    {
        mainHeight = height;
        mainWidth = width;
    }

    /**
     * Draws base, cropped to a centred square and scaled to the overlay, onto a transparent canvas
     * the size of overlay, then keeps only the pixels where overlay is opaque. A null overlay, a
     * zero-sized base or any exception gives null.
     */
    public static BitmapDrawable overlayCircleDrawable(Context context, Bitmap base, Bitmap overlay) {
    	if ( overlay == null ) {
            return null;
        }

        try {
            final int width = overlay.getWidth();
            final int height = overlay.getHeight();

            Bitmap outBm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outBm);

            if ( base != null ) {
                int wh = base.getWidth();
                int ht = base.getHeight();
                if (wh == 0 || ht == 0) {
                    return null;
                }
                
                float sx = 0f, sy = 0f, scale = 0;
                int sW = 0, sH = 0;
                
                Matrix m = new Matrix();
                
                // Example: base 300 by 200 with overlay 100 by 100 crops 50 px from each side,
                // scales the 200 square by 0.5 to 100 by 100 and draws it at 0, 0.
                if (wh > ht) {
                	sW = (wh - ht) / 2;
                	scale = height / (float)ht;
                	m.postScale(scale, scale);                   
                } else {
                	sH = (ht - wh) / 2;
                    scale = width / (float)wh;
                    m.postScale(scale, scale);
                }
                

                Bitmap bitmap = Bitmap.createBitmap(base, sW, sH, wh - sW*2, ht - sH*2, m, true);
                // Centred horizontally but aligned to the bottom; when the scaled image is larger
                // than the canvas the offset clamps to 0 and the excess is clipped.
                sx = Math.max(0, (width - bitmap.getWidth()) / 2);
                sy = Math.max(0, height - bitmap.getHeight());
                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.drawBitmap(bitmap, sx, sy, null);
                }
            }
            
            Paint paint = new Paint();
            // DST_IN keeps the drawn base only where the overlay has alpha, weighted by that
            // alpha; the overlay's colours are never drawn.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!overlay.isRecycled()) {
                canvas.drawBitmap(overlay, 0, 0, paint);
            }

            // A null context throws here and is caught, giving null.
            return new BitmapDrawable(context.getResources(), outBm);
        }
        catch(Exception e) {
        	return null;
		}
    }
    
    /** 
     * Bitmap转换成Base64 
     */  
     public static String bitmapToBase64(Bitmap bitmap) {  
  
        String result = null;  
        ByteArrayOutputStream baos = null;  
        try {  
            // A null bitmap skips encoding and the method returns null.
            if (bitmap != null) {  
                baos = new ByteArrayOutputStream();  
                // JPEG at quality 100 keeps no alpha channel, so transparent areas lose their
                // transparency.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
          
                baos.flush();  
                baos.close();  
          
                // ByteArrayOutputStream keeps its data after close, so the bytes can still be read
                // here.
                byte[] bitmapBytes = baos.toByteArray();  
                // Base64.DEFAULT inserts line breaks into long output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);  
            }  
        } catch (IOException e) {  
            e.printStackTrace();  
        } finally {  
            try {  
                if (baos != null) {  
                    baos.flush();  
                    baos.close();  
                }  
            } catch (IOException e) {  
                e.printStackTrace();  
            }  
        }  
        return result;  
    }  
	 
	/** 
	 * 将Base64转换成bitmap图片
	 */
	public static Bitmap base64ToBitmap(String base64){
		// Malformed Base64 throws IllegalArgumentException; bytes that are not a decodable image
		// make decodeByteArray return null.
		byte[] buffer = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
	}

    public static void initDisplayMetrics(Context context)
    {
        // Returns before touching any field, leaving initialized false, when there is no Context
        // or resources.
        if (context == null || context.getResources() == null) {
	        return;
	}
        initialized = true;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
        widthPixels = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        densityDpi = displayMetrics.densityDpi;
        // The baseline is 480 by 800 in portrait and 800 by 480 in landscape, chosen by the longer
        // side; a square screen counts as portrait.
        boolean isOrientationHorizontal = widthPixels > screenHeight;
        int standardHeight = isOrientationHorizontal ? 480 : 800;
        horizontalScale = widthPixels / (float) (isOrientationHorizontal ? 800 : 480);
        verticalScale = screenHeight / (float) standardHeight;
        
        try
        {
            // Only Error is caught; touchSlop then keeps its previous value.
            ViewConfiguration configuration = ViewConfiguration.get(context);
            if (configuration != null) {
                touchSlop = configuration.getScaledTouchSlop();
            }
        }
        catch (Error e)
        {
        }

        readRealScreenSize(context);
    }
    
    /**
     * 根据dp 转成 px，四舍五入后返回int
     * @param dp
     * @return
     */
    public static int dpToPxRounded( float dp ) {
    	// Example: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
    	return (int)(dp*density+0.5f);
    }
    
    public static int scaleProportional(float number, float oldLength, float newLength) {
	    // Rescales number by newLength / oldLength and truncates: 10 going from 360 to 720 gives
	    // 20. An oldLength of 0 makes the ratio infinite, which the cast turns into
	    // Integer.MAX_VALUE for a positive number.
	    return (int) ( number*( newLength/oldLength ) );
    }

    public static int scaleByDesignWidth( float width )
    {
        // Treats width as a fraction of the design width: designWidth 1080 and 0.5 give 540.
        return (int) (designWidth * width);
    }

    public static int getMainWidth()
    {
        return mainWidth;
    }

    public static int getDesignWidth()
    {
        return designWidth;
    }

    public static int getDesignHeight()
    {
        return designHeight;
    }

    public static int getMainHeight()
    {
        return mainHeight;
    }
}
