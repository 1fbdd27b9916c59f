package permission;

import android.app.Activity;
import android.content.Context;
import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import app.util.PermissionUtils;

/**
 * The microphone permission that being on a seat needs: whether it is granted, asking for it,
 * and running an action (such as accepting a seat invitation) only once it is granted.
 */
public final class ConfirmDialogHelper {

    public interface ConfirmAction {
        void onConfirm();
    }

    public interface PermissionCallback {
        void onResult();
    }

    private ConfirmDialogHelper() {
    }

    public static boolean hasMicPermission(Context context) {
        return PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    /** Asks for the permission; the callback runs when the user has answered. */
    public static void requestMicPermission(Activity activity, PermissionCallback callback) {
        PermissionUtils.requestRecordAudio((FragmentActivity) activity, allGranted -> callback.onResult());
    }

    /** Runs the action at once when the permission is granted, else after the user grants it. */
    public static void confirm(Activity activity, ConfirmAction action) {
        if (hasMicPermission(activity)) {
            action.onConfirm();
            return;
        }
        PermissionUtils.requestRecordAudio((FragmentActivity) activity, allGranted -> {
            if (allGranted) {
                action.onConfirm();
            }
        });
    }
}
