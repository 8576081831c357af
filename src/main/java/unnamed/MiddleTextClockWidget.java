/*
 * Middle-size text clock widget that reuses LittleTextClockType2Holder but supplies its own layout
 * and the common middle widget dimensions. It builds its date line from DateFormats' calendar
 * info.
 */
package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.clock.LittleTextClockType2Holder;

public class MiddleTextClockWidget extends LittleTextClockType2Holder {

    public MiddleTextClockWidget(Context context, String str) {
        super(context, str);
    }

    @Override
    public int getLayoutId8() {
        return com.wk.theme.R.layout.cf_wallpaper_middle_text_clock_type3_widget_layout;
    }

    @Override
    public int getHeight() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_height);
    }

    @Override
    public int getWidth() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_width);
    }

    @Override
    public String getDateText() {
        CalendarInfo info = DateFormats.INSTANCE.getCalendarInfo();
        // Produces the week text, a slash, then the month and day zero-padded to two digits and
        // separated by a slash; for example, month 3 and day 7 give "03/07" after the week text
        // and slash.
        return info.getWeekText() + "/" + String.format(
                "%02d/%02d", info.getMonth(), info.getDay());
    }
}
