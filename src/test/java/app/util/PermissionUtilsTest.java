/*
 * Checks that PermissionUtils sees the microphone permission only once it is granted, and that a
 * record-audio request then reports true to its callback.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void grantedMicrophoneIsReportedToTheCallback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO));
        // Robolectric keeps permissions denied until the shadow application grants them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO));

        List<Boolean> results = new ArrayList<>();
        PermissionUtils.requestRecordAudio(activity, results::add);
        // Runs queued main-thread work so that a posted result reaches the list; a single true
        // entry means the callback ran once.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), results);
    }
}
