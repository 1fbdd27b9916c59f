package compat;

import android.os.Build;

/** registerReceiver takes export flags (RECEIVER_EXPORTED, ...) from Android 13 (API 33) on. */
public final class ReceiverFlags {

    private ReceiverFlags() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
