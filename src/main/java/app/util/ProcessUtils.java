/*
 * Finds the current process name by trying three sources in order: Application.getProcessName on
 * Android 9 and later, a reflective call to ActivityThread.currentProcessName, and a scan of
 * ActivityManager's running processes for this pid. The first non-empty result is stored in the
 * static cachedProcessName and returned by later calls without another lookup. getProcessName
 * returns null when all three sources fail. In that case the cache stays empty, so the next call
 * repeats the lookup.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessUtils {

    public static String cachedProcessName;

    @Nullable
    public static String getProcessName(@NonNull Context context) {
        // 1. 优先用缓存
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // 2. 尝试用 API 28+ Application.getProcessName
        cachedProcessName = getProcessNameApi28();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // 3. 反射 ActivityThread
        cachedProcessName = getProcessNameReflect();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // 4. 最后用 ActivityManager 兜底
        cachedProcessName = getProcessNameFromManager(context);
        // This may be null or empty, and either value makes the next call start over.
        return cachedProcessName;
    }

    public static String getProcessNameFromManager(@NonNull Context context) {
        if (context == null) return null;
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;

        // The list can be null or leave out this pid; in both cases the method returns null.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static String getProcessNameReflect() {
        String processName = null;
        try {
            // The class is loaded without initializing it. Any failure, such as a missing class or
            // method, is caught below and gives null.
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    public static String getProcessNameApi28() {
        // Application.getProcessName exists only from API 28 (Android P) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }
}
