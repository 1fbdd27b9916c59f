/*
 * Checks that a receiver registered through zao.zaa with an intent filter gets a matching
 * broadcast sent on the application context.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZaoTest {

    @Test
    public void registeredReceiverGetsTheBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        zao.zaa(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent.getAction());
            }
        }, new IntentFilter("yyds.TEST"));

        context.sendBroadcast(new Intent("yyds.TEST"));
        // Robolectric delivers the broadcast through the main looper, so it must be idled before
        // the check; exactly one entry means a single delivery.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("yyds.TEST"), got);
    }
}
