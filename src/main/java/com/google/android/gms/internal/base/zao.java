/*
 * Registers a broadcast receiver, passing a flags argument only when ReceiverFlags reports support
 * and otherwise using the flagless overload.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import compat.ReceiverFlags;

public final class zao extends ContextCompat {

    @Nullable
    @Deprecated
    public static Intent zaa(Context context, @Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Inside this branch the check has just passed, so the ternary yields 2.
        if (ReceiverFlags.isSupported()) {
            // 2 = Context.RECEIVER_EXPORTED
            return context.registerReceiver(broadcastReceiver, intentFilter, true != ReceiverFlags.isSupported() ? 0 : 2);
        }
        // Registers without a flags argument.
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
