/*
 * A ConstraintLayout that inflates one of two preview layouts into itself, chosen by
 * AccountUtil.isNatureTheme when the view is constructed. All three constructors make the same
 * choice. It also holds date and time formatters and a Calendar created with the Chinese locale.
 */
package com.wk.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountUtil;
import unnamed.StringDecoder;

public class WallpaperPreviewView extends ConstraintLayout {

    /**
     * The formatters use the default locale, while the calendar below uses Locale.CHINESE.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

    private SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(""));

    private Calendar calendar = Calendar.getInstance(Locale.CHINESE);

    public WallpaperPreviewView(@NonNull @NotNull Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        // The theme is read once at construction, so a later theme change does not re-inflate an
        // existing view.
        if (AccountUtil.isNatureTheme()) {
            ViewGroup.inflate(context, R.layout.view_wallpaper_preview_nature, this);

        } else {
            ViewGroup.inflate(context, R.layout.view_wallpaper_preview, this);

        }


    }

    public WallpaperPreviewView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WallpaperPreviewView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
