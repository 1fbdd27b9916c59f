/*
 * Checks ChatHouseWaterWaveView's drawing without a screen: onDraw is called on a Canvas that only
 * records each circle's radius and alpha, with elapsedTime set by hand. A second test attaches the
 * view to an activity and runs the main looper to see that elapsedTime moves forward on its own.
 */
package com.ixririo.yyds.room.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixririo.yyds.room.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatHouseWaterWaveViewTest {

    @Test
    public void ringsStartOneIntervalApartAndGrowFromTheStartRadius() {
        // The attribute sets a 500 ms gap between the starts of two rings.
        ChatHouseWaterWaveView view = new ChatHouseWaterWaveView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.waterWaveViewIntervalTime, "500").build());
        List<float[]> circles = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Only the radius and the paint's alpha are kept, so the test compares numbers,
                // not pixels.
                circles.add(new float[] {radius, paint.getAlpha()});
            }
        };

        view.onDraw(canvas);
        // At elapsedTime 0 nothing is drawn.
        assertEquals(0, circles.size());

        view.elapsedTime = 1500;
        view.onDraw(canvas);
        // (400 - 100) / 0.05 = 6000 ms a ring; rings 0..3 started 1500, 1000, 500 and 0 ms ago.
        assertEquals(4, circles.size());
        // Ring 0 is 1500 of 6000 ms through its life, so a quarter of the way. The test expects
        // radius 100 + 0.25 × 280 = 170 and alpha 255 − (int) 63.75 = 192, within 1.
        assertEquals(100 + 0.25f * 280, circles.get(0)[0], 0.01f);
        assertEquals(255 - (int) (0.25f * 255), circles.get(0)[1], 1f);
        // Ring 3 starts at 1500 ms, so it is 0 ms old and sits at the start radius.
        assertEquals(100, circles.get(3)[0], 0.01f);
    }

    @Test
    public void onceShownTheRingsMoveOnWithTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatHouseWaterWaveView view = new ChatHouseWaterWaveView(activity);
        activity.setContentView(view);

        ShadowLooper.idleMainLooper();
        // elapsedTime only rises above 0 if the shown view has queued its own updates on the main
        // looper.
        assertTrue(view.elapsedTime > 0);
    }
}
