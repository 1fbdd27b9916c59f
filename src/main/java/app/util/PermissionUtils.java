/*
 * Wraps PermissionX so that callers can request a permission from a FragmentActivity and get back
 * a single boolean. requestPermission asks for one permission and sends PermissionX's result
 * through notifyPermissionResult, which drops the granted and denied lists. hasPermission only
 * reads the current grant and never prompts.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import com.permissionx.guolindev.PermissionX;

public class PermissionUtils {

    public interface PermissionCallback {
        void onResult(boolean allGranted);
    }

    /**
     * 通用权限封装：请求单个权限
     */
    public static void requestPermission(FragmentActivity fragmentActivity, String permission, PermissionCallback callback) {
        PermissionX.init(fragmentActivity)
                .permissions(permission)
                .request((allGranted, grantedList, deniedList) -> notifyPermissionResult(callback, allGranted, grantedList, deniedList));
    }

    /**
     * 请求麦克风权限
     */
    public static void requestRecordAudio(FragmentActivity fragmentActivity, PermissionCallback callback) {
        requestPermission(fragmentActivity, Manifest.permission.RECORD_AUDIO, callback);
    }

    /**
     * 判断单个权限是否已授予（不请求）
     */
    public static boolean hasPermission(Context context, String permission) {
        // Any state other than granted, including denied, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 回调统一通知
     */
    public static void notifyPermissionResult(PermissionCallback callback, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // callback must be non-null. The lists are not passed on, so callers can't tell which
        // permissions were denied.
        callback.onResult(allGranted);
    }
}
