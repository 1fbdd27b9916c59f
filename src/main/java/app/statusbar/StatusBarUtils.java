/*
 * Static helpers for the status bar height, color and icon tint. Color changes go through
 * Window.setStatusBarColor. Icon tint is chosen by ROM: MIUI and Meizu use reflective vendor
 * flags, other systems on API 23 or later use system UI visibility flags, and older ones only log.
 * setStatusBarColorAndMode sets the color first and the mode second, so the mode's visibility
 * flags replace those set with the color.
 */
package app.statusbar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏控制工具类
 */
@SuppressLint("PrivateApi")
public class StatusBarUtils {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (null == context) {
            // A null context gives 0, the same value as when the resource is not found.
            return 0;
        }
        int result = 0;
        // getIdentifier returns 0 when the framework has no dimen with that name, so result then
        // stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorId  状态栏颜色值
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        if (RomUtils.isMiui() || RomUtils.isMeizu()) {
            // On MIUI and Meizu, as reported by RomUtils, the translucent-status flag is added
            // before the color is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.setStatusBarColor(colorId);
        // This always asks for dark icons and layout under the status bar, whatever the color; a
        // later setDarkStatusBarMode call replaces these flags.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 设置状态栏字体图标颜色
     * 若手机系统不属于miui、flyme、6.0以上系统，那么就暂时不设置这里任何东西
     *
     * @param isLightStatusBar 是否为亮色背景，需要状态栏文字图标为深色
     */
    public static void setDarkStatusBarMode(Activity activity, boolean isLightStatusBar) {
        // 当前的系统版本

        int sysVersion = Build.VERSION.SDK_INT;

        // MIUI is checked before Meizu and before the API level, so vendor ROMs use their own path
        // even on API 23 or later.
        if (RomUtils.isMiui()) {
            setMiuiDarkStatusBar(activity, isLightStatusBar);
        } else if (RomUtils.isMeizu()) {
            setMeizuDarkStatusBar(activity, isLightStatusBar);
        } else if (sysVersion >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            if (isLightStatusBar) {
                // setSystemUiVisibility replaces the whole flag value, so any flags set earlier,
                // for example by setStatusBarColor, are overwritten rather than merged.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            Log.e("test", "4.4以上6.0以下的其他系统，暂时没有修改状态栏的文字图标颜色的方法，有可以加上");
        }
    }

    /**
     * 设置是否为黑色文字
     */
    public static void setMeizuDarkStatusBar(Activity activity, boolean isLightStatusBar) {
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both members are read by reflection; where they do not exist, the exception is
                // printed and the window is left unchanged.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null receiver, while
                // meizuFlags is read from this window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the flag bit b changes: value | b turns dark icons on and value & ~b turns
                // them off, so other bits keep their state.
                if (isLightStatusBar) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to lp take effect only once it is set back on the window.
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置小米手机状态栏是否为黑色字体
     *
     * @param isLightStatusBar 是否为黑色字体
     */
    public static void setMiuiDarkStatusBar(Activity activity, boolean isLightStatusBar) {
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // On ROMs without this class the lookup throws, and the catch skips every later
                // step, including the visibility change below.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isLightStatusBar) {
                    // Turning the flag on passes it as both arguments; turning it off passes 0 and
                    // the flag.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isLightStatusBar) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        // SYSTEM_UI_FLAG_VISIBLE is 0, so this also clears LAYOUT_FULLSCREEN,
                        // unlike the stock path that keeps it.
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置状态栏颜色以及字体图标颜色
     *
     * @param colorId          状态栏颜色值
     * @param isLightStatusBar 是否为白色背景,这里只是修改了状态栏字体图标的颜色
     */
    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarColorAndMode(Activity activity, int colorId, boolean isLightStatusBar) {
        if (null == activity) {
            return;
        }
        // Color goes first so that the mode's visibility flags, set second, are the ones left in
        // place.
        setStatusBarColor(activity, colorId);
        setDarkStatusBarMode(activity, isLightStatusBar);
    }


    /**
     * 设置状态栏全透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        // Sets only the color, so the dark-icon flags set by setStatusBarColor stay.
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void setTransparentStatusBar(Activity activity, boolean isLightStatusBar) {
        setStatusBarColorAndMode(activity, Color.TRANSPARENT, isLightStatusBar);
    }

    /**
     * 设置状态栏字体图标颜色
     *
     * @param isLightStatusBar 是否要变黑
     */
    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.M)
    public static void setDarkStatusBarIcon(Activity activity, boolean isLightStatusBar) {
        // Besides the icon tint, this also resets the status bar color to transparent, just like
        // setTransparentStatusBar with the same flag.
        setStatusBarColorAndMode(activity, Color.TRANSPARENT, isLightStatusBar);

    }
}
