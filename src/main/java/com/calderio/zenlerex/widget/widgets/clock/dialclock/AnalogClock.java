/*
 * Draws an analog clock from bitmaps in layers: a background (an image and an optional rounded
 * color fill) inset by borderOffset, a centered dial, hour, minute and second hand images rotated
 * to the current time, and a border image over the full view. The current time comes from an
 * android.text.format.Time; refreshTime recomputes the hand angles and the accessibility
 * description. While the view is attached, a broadcast receiver for time tick, time set and time
 * zone changes refreshes and redraws it. When a second hand image is set, each onDraw also posts a
 * one-second tick that refreshes and redraws again, and this loop continues until detaching
 * removes the callback.
 */
package com.calderio.zenlerex.widget.widgets.clock.dialclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.theme.R;

import java.util.TimeZone;

public final class AnalogClock extends View {
    public AnalogClock(Context context) {
        this(context, null);
    }

    public AnalogClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Filtering smooths the bitmaps, since every image is scaled into its target rect by
        // drawBitmap.
        backgroundPaint.setFilterBitmap(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setDither(true);
        dialPaint.setFilterBitmap(true);
        hourPaint.setFilterBitmap(true);
        minutePaint.setFilterBitmap(true);
        secondPaint.setFilterBitmap(true);
        timeReceiver = new BroadcastReceiver() {


            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Each broadcast is passed to the analytics SDK's hook before the clock handles
                // it.
                PushAutoTrackHelper.onBroadcastReceiver(this, receiverContext, intent);

                // Only a time zone change rebuilds the Time, using the zone id from the
                // "time-zone" extra; for tick and set broadcasts the existing Time is reused and
                // updated by setToNow.
                if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
                    AnalogClock.this.time = new Time(TimeZone.getTimeZone(intent.getStringExtra("time-zone")).getID());
                }

                AnalogClock.this.refreshTime();
                AnalogClock.this.invalidate();
            }
        };
        // This is posted from onDraw and removed in onDetachedFromWindow; each run refreshes the
        // time and schedules another draw.
        this.tickRunnable = () -> AnalogClock.this.redrawClock();
        time = new Time();
        radius = context.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_widget_radius);
        borderOffset = context.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_widget_border_offset);
        // The initial background is a plain yellow fill with no image, and no invalidate is
        // requested.
        setDialBackground(Color.YELLOW, null, false);
    }

    public final void setHourHandImage(Bitmap bitmap, boolean invalidateNow) {
        this.hourHandImage = bitmap;
        if (invalidateNow) {
            invalidate();
        }
    }

    public final void setHourTint(int color, boolean invalidateNow) {
        applyTint(this.hourPaint, color);
        if (invalidateNow) {
            invalidate();
        }
    }

    public final void setMinuteHandImage(Bitmap bitmap, boolean invalidateNow) {
        this.minuteHandImage = bitmap;
        if (invalidateNow) {
            invalidate();
        }
    }

    public final void setMinuteTint(int color, boolean invalidateNow) {
        applyTint(this.minutePaint, color);
        if (invalidateNow) {
            invalidate();
        }
    }


    public final void setSecondHandImage(Bitmap bitmap, boolean invalidateNow) {
        this.secondHandImage = bitmap;
        if (invalidateNow) {
            invalidate();
        }
    }

    public final void setSecondTint(int color, boolean invalidateNow) {
        applyTint(this.secondPaint, color);
        if (invalidateNow) {
            invalidate();
        }
    }

    public final void setBorderImage(Bitmap bitmap, boolean invalidateNow) {
        this.borderImage = bitmap;
        if (invalidateNow) {
            invalidate();
        }
    }

    public final void setDialImage(Bitmap bitmap, boolean invalidateNow) {
        this.dialImage = bitmap;
        if (invalidateNow) {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag prevents a second registration and also gates the one-second tick in onDraw.
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            registerTimeReceiver();
        }
        // Creating a new Time here resets it to the default zone, discarding any zone taken from
        // an earlier time zone broadcast.
        this.time = new Time();
        refreshTime();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.receiverRegistered) {
            try {
                // Any exception from unregistering is ignored, and the flag is cleared regardless.
                getContext().unregisterReceiver(this.timeReceiver);
            } catch (Exception e) {
            }
            this.receiverRegistered = false;
        }
        // Removing the pending tick stops the per-second redraw loop once the view leaves the
        // window.
        removeCallbacks(this.tickRunnable);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (this.needsTimeUpdate) {
            this.needsTimeUpdate = false;
        }
        int width = getWidth();
        int height = getHeight();
        // When hasFixedSize is set, the stored fixed dimensions replace the view's measured size
        // for all layout below.
        if (this.hasFixedSize) {
            width = this.fixedWidth;
            height = this.fixedHeight;
        }
        // The background is inset by borderOffset on each side; for example, a 200×200 view with
        // offset 10 gives the rect (10, 10, 190, 190).
        this.borderRect.set(this.borderOffset, this.borderOffset, width - this.borderOffset, height - this.borderOffset);
        drawBackground(canvas, this.borderRect);
        // The dial is centered, and dialBottom mirrors dialTop; for example, a width of 200 with
        // dialWidth 160 gives left 20 and right 180.
        int dialLeft = (width - this.dialWidth) / 2;
        int dialTop = (height - this.dialHeight) / 2;
        int dialBottom = height - dialTop;
        this.dialRect.set(dialLeft, dialTop, width - dialLeft, dialBottom);
        drawDial(canvas, this.dialRect);
        // Hands share the dial's vertical span but use their own centered width. Each hand image
        // is stretched over this whole rect and rotated about its center, so an unrotated image
        // shows 12 o'clock.
        int handLeft = (width - this.handWidth) / 2;
        this.handRect.set(handLeft, dialTop, width - handLeft, dialBottom);
        // time.hour runs from 0 to 23, so the hour angle can pass 360. For example, 15.5 gives
        // 465°, which draws the same as 3.5 at 105°.
        drawRotatedHand(canvas, this.handRect, this.hourHandImage, (this.hours / 12.0f) * 360.0f, this.hourPaint);
        drawRotatedHand(canvas, this.handRect, this.minuteHandImage, (this.minutes / 60.0f) * 360.0f, this.minutePaint);
        drawRotatedHand(canvas, this.handRect, this.secondHandImage, (this.seconds / 60.0f) * 360.0f, this.secondPaint);
        // The rect is reused so the border covers the full view and is drawn last, on top of the
        // hands.
        this.borderRect.set(0, 0, width, height);
        drawBorder(canvas, this.borderRect);
        // Ticking needs both a second hand to show and a registered receiver; each draw schedules
        // the next one.
        if (this.secondHandImage != null && this.receiverRegistered) {
            postDelayed(this.tickRunnable, 1000L);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.needsTimeUpdate = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    private final void applyTint(Paint paint, @ColorInt int color) {
        // SRC_IN keeps the bitmap's alpha but replaces its color, so a tinted hand becomes a solid
        // shape in the tint color.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    private final void drawBorder(Canvas canvas, Rect rect) {
        Bitmap bitmap = this.borderImage;
        // Recycled bitmaps are skipped because drawing one throws.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, rect, null);
        }
    }

    private final void drawDial(Canvas canvas, Rect rect) {
        Bitmap bitmap = this.dialImage;
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, rect, this.dialPaint);
        }
    }

    private final void drawBackground(Canvas canvas, Rect rect) {
        Integer num;
        Bitmap bitmap = this.backgroundImage;
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, rect, null);
        }
        // With a null color no fill is drawn; a non-null color is painted after the image, in the
        // same rect, with rounded corners of the given radius.
        if (!(this.backgroundColor == null || (num = this.backgroundColor) == null)) {
            this.backgroundPaint.setColor(num);
            canvas.drawRoundRect((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom, (float) this.radius, (float) this.radius, this.backgroundPaint);
        }
    }

    private final void drawRotatedHand(Canvas canvas, Rect rect, Bitmap bitmap, float f, Paint paint) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.save();
            // Rotation is about the rect's center, and save/restore keeps it from affecting the
            // hands and border drawn later.
            canvas.rotate(f, (float) rect.centerX(), (float) rect.centerY());
            canvas.drawBitmap(bitmap, null, rect, paint);
            canvas.restore();
        }
    }

    private void redrawClock() {
        refreshTime();
        invalidate();
    }

    public final void refreshTime() {
        updateHandAngles();
        updateContentDescription(this.time);
    }

    private final void registerTimeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_TICK");
        intentFilter.addAction("android.intent.action.TIME_SET");
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        try {
            getContext().registerReceiver(this.timeReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    private final void updateContentDescription(Time time) {
        // Flags 129 combine FORMAT_SHOW_TIME (1) and FORMAT_24HOUR (128), so the description is a
        // 24-hour time.
        setContentDescription(DateUtils.formatDateTime(getContext(), time.toMillis(false), 129));
    }

    /**
     * A null color means no fill is drawn, leaving only the image if one is set.
     */
    public final void setDialBackground(@ColorInt Integer color, Bitmap bitmap, boolean invalidateNow) {
        this.backgroundImage = bitmap;
        this.backgroundColor = color;
        if (invalidateNow) {
            invalidate();
        }
    }

    public final void setDialTint(@ColorInt int color, boolean invalidateNow) {
        applyTint(this.dialPaint, color);
        if (invalidateNow) {
            invalidate();
        }
    }

    /**
     * This does not invalidate, so the new sizes apply at the next draw; while the sizes are 0 the
     * dial and hand rects have no width.
     */
    public final void setDialSize(int dialWidth, int dialHeight, int handWidth) {
        this.dialWidth = dialWidth;
        this.dialHeight = dialHeight;
        this.handWidth = handWidth;
    }

    public final void updateHandAngles() {
        // The smaller units carry into the larger ones so the hands sweep smoothly; for example,
        // 10:30:30 gives seconds 30, minutes 30.5 and hours about 10.508.
        this.time.setToNow();
        this.seconds = (float) this.time.second;
        this.minutes = ((float) this.time.minute) + (this.seconds / 60.0f);
        this.hours = ((float) this.time.hour) + (this.minutes / 60.0f);
        this.needsTimeUpdate = true;
    }


    private Bitmap backgroundImage;


    private final BroadcastReceiver timeReceiver;


    private Bitmap dialImage;


    private Integer backgroundColor;


    private float hours;


    private float minutes;


    private Bitmap hourHandImage;


    private float seconds;


    private Bitmap minuteHandImage;


    private Bitmap secondHandImage;


    private Bitmap borderImage;


    private boolean needsTimeUpdate;


    private final Paint backgroundPaint = new Paint();


    private final Paint dialPaint = new Paint();


    private final Paint hourPaint = new Paint();


    private final Paint minutePaint = new Paint();


    private final Paint secondPaint = new Paint();


    private final Rect dialRect = new Rect();


    private final Rect handRect = new Rect();


    private final Rect borderRect = new Rect();


    private final int borderOffset;


    private final Runnable tickRunnable;


    private boolean receiverRegistered;


    /**
     * This is the corner radius of the background color fill, read from resources in the
     * constructor.
     */
    private int radius;


    private int fixedWidth;


    private int fixedHeight;


    private int handWidth;


    private boolean hasFixedSize;


    private int dialWidth;


    private int dialHeight;


    private Time time;
}
