package unnamed;

import android.content.Context;

/**
 * Description: 屏幕相关的工具类
 */
public final class ScreenUtils3 {

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * DP转PX
     *
     * @param context    上下文
     * @param dpValue dp的大小
     */
    public static int dpToPx(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
