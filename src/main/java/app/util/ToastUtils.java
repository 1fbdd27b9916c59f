/*
 * Shows toasts from a string or a string resource, but only on the main thread and with a non-null
 * context; otherwise it returns silently. A null message or one of 16 characters or fewer uses
 * LENGTH_SHORT, and a longer one uses LENGTH_LONG. On API level 25 the toast goes through
 * ToastCompat, and on other levels through Toast directly. show, showText and showToastText all
 * delegate to showToast.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static void showToastResource(Context context, int rid) {
        // A call from any other thread is dropped, not posted to the main thread.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) return;

        if (context == null) return;

        // getString throws Resources.NotFoundException for an unknown id.
        String msg = context.getResources().getString(rid);
        // A 16-character message is shown short; a 17-character one is shown long.
        if (msg == null || msg.length() <= 16) {
            // API 25 is Android 7.1, and only that level uses the wrapped toast.
            if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.showToast(context, msg, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.showToast(context, msg, Toast.LENGTH_LONG);
            } else {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void showRes(Context context, int rid) {
        showToastResource(context, rid);
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showText(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showToastText(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showToast(Context context, String msg) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) return;

        if (context == null) return;

        if (msg == null || msg.length() <= 16) {
            if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.showToast(context, msg, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.showToast(context, msg, Toast.LENGTH_LONG);
            } else {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        }
    }
}
