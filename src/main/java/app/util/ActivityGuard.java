/*
 * Checks whether an Activity or Context can still be used for UI work, and shows a dialog only
 * when its host can. An activity counts as alive when it is neither finishing nor destroyed. A
 * context that is not an activity counts as alive whenever it is non-null. showDialogIfAlive finds
 * the dialog's activity through ViewHelper and then applies the same check.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityGuard {

    @NotNull
    public static final ActivityGuard INSTANCE = new ActivityGuard();
    /**
     * Refers to the same object as INSTANCE.
     */
    @NotNull
    public static final ActivityGuard instance = INSTANCE;

    public final boolean isActivityAlive(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        return (activity.isFinishing() || activity.isDestroyed()) ? false : true;
    }

    public final boolean isContextAlive(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        // A context that is not an Activity, such as an application context, has no finishing
        // state, so it passes.
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        return (activity.isFinishing() || activity.isDestroyed()) ? false : true;
    }

    public final void showDialogIfAlive(@Nullable Dialog dialog) {
        Context context;
        // Showing a dialog whose activity is finishing or destroyed can throw a bad-token error,
        // so the show is skipped instead. The dialog's context wraps its activity in a theme.
        if (dialog == null || (context = dialog.getContext()) == null) {
            return;
        }
        Activity activity = ViewHelper.INSTANCE.findActivity(context);
        // If no activity is found, the dialog's own context is checked instead. That check passes
        // unless the context is itself an Activity.
        if (!INSTANCE.isContextAlive(activity != null ? activity : context)) {
            return;
        }
        dialog.show();
    }

    public final boolean isAlive(@Nullable Activity activity) {
        return isActivityAlive(activity);
    }

    public final boolean isAliveContext(@Nullable Context context) {
        return isContextAlive(context);
    }

    public final boolean isContextValid(@Nullable Context context) {
        return isContextAlive(context);
    }

    public final void showSafely(@Nullable Dialog dialog) {
        showDialogIfAlive(dialog);
    }

}
