package app.util;

import android.content.Context;

/**
 * Screen size and dp conversions for a context. Callers convert as dpToPx, dp2px (pixels) and dp.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
