package app.statusbar;

import android.os.Build;

/**
 * Tells the phone makers whose status bars StatusBarUtils handles in their own way.
 */
public class RomUtils {

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        return "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
