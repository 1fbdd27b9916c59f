package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.ixririo.yyds.room.ui.widget.RoomFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    private static void touch(RoomFloatView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aFloatInItsOwnWindowFollowsTheFingerAndSticksToTheSideItIsReleasedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomFloatView view = new RoomFloatView(activity);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(200, 200,
                WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT);
        activity.getWindowManager().addView(view, params);
        ShadowLooper.idleMainLooper();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int half = view.getMeasuredWidth() / 2;

        touch(view, MotionEvent.ACTION_DOWN, 20, 150);
        touch(view, MotionEvent.ACTION_MOVE, screenWidth - 60, 200);
        assertEquals(screenWidth - 60, params.x);
        assertEquals(200, params.y);
        touch(view, MotionEvent.ACTION_UP, screenWidth - 60, 200);
        assertEquals(screenWidth - half, params.x);

        touch(view, MotionEvent.ACTION_DOWN, screenWidth - 60, 200);
        touch(view, MotionEvent.ACTION_MOVE, 60, 250);
        touch(view, MotionEvent.ACTION_UP, 60, 250);
        assertEquals(half, params.x);
        assertEquals(250, params.y);
    }
}
