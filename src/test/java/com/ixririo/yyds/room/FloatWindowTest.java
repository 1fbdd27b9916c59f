/*
 * Checks the room's floating window from two sides. With a backend running, minimising a room
 * screen finishes it and shows a float on the home screen. The float loads the room's cover,
 * reopens the same room on a tap and leaves the room on close. Separately, a RoomFloatView is
 * added to its own window and dragged with raw touch events, to show that it follows the finger
 * and snaps to the side it is released on.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixririo.yyds.MainActivity;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;
import com.ixririo.yyds.room.ui.widget.RoomFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    /**
     * Used as the room's cover URL; as a data URI it needs no network to load.
     */
    private static final String COVER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    /** A finger's tap on the screen at the view's centre, dispatched from the window's root. */
    private static void tap(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // The centre of the view in window coordinates, which is where the root expects touch
        // points.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        View root = target.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Sending through the root lets the window's normal touch routing find the view, instead
        // of calling its click handler directly.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Runs any click handling that the up event posted.
        ShadowLooper.idleMainLooper();
    }

    private static int coverWidth(View cover) {
        // Assumes the cover is an ImageView holding a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) cover).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void minimisingTheRoomFloatsItOverTheHomeWhereATapReturnsToItAndCloseLeavesIt() throws Exception {
        BackendServer server = RoomDriver.startBackend();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            MainActivity home = RoomDriver.startHome();
            RoomDriver.login("10001", "Alice");
            RoomDriver.call("RoomChannelApi", "createAndJoinRoom", RoomDriver.roomJson("21209", "Alice的房间", "10001")
                    .replace("}", ",\"roomTitleUrl\":\"" + COVER + "\"}"));
            ChatRoomActivity room = RoomDriver.openRoomScreen();

            room.binding.topZoomOutText.performClick();
            ShadowLooper.idleMainLooper();
            // Minimising finishes the room screen but, as checked below, keeps the current room
            // id.
            assertTrue(room.isFinishing());
            View cover = home.findViewById(R.id.iv_room_float_cover);
            assertTrue(cover.isShown());
            // the room's cover, a 1x1 image, replaces the 24x24 placeholder
            long end = System.currentTimeMillis() + 10_000;
            // The cover arrives asynchronously, so the loop idles the looper and polls for up to
            // 10 seconds.
            while (coverWidth(cover) != 1 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(5);
            }
            assertEquals(1, coverWidth(cover));
            assertEquals("21209", RoomManager.getInstance().getCurrentRoomId());

            tap(cover);
            // The tap removes the float and starts the room screen again for the same room.
            assertNull(home.findViewById(R.id.iv_room_float_cover));
            ChatRoomActivity again = RoomDriver.openRoomScreen();
            assertEquals("21209", again.getRoomId2());

            again.binding.topZoomOutText.performClick();
            ShadowLooper.idleMainLooper();
            // Close is tapped the same way. It removes the float, starts no screen and clears the
            // current room id to an empty string.
            tap(home.findViewById(R.id.iv_room_float_close));
            assertNull(home.findViewById(R.id.iv_room_float_cover));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals("", RoomManager.getInstance().getCurrentRoomId());
        } finally {
            server.stop();
        }
    }

    /**
     * Sends one event straight to the view, skipping window routing, with x and y exactly as
     * given.
     */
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
        // If the view measures 200 wide, half is 100, which is the offset the snap uses.
        int half = view.getMeasuredWidth() / 2;

        touch(view, MotionEvent.ACTION_DOWN, 20, 150);
        touch(view, MotionEvent.ACTION_MOVE, screenWidth - 60, 200);
        // While dragging, the window's x and y follow the finger point directly.
        assertEquals(screenWidth - 60, params.x);
        assertEquals(200, params.y);
        touch(view, MotionEvent.ACTION_UP, screenWidth - 60, 200);
        // Released on the right side, x becomes screenWidth - half, for example screenWidth - 100
        // for a view 200 wide.
        assertEquals(screenWidth - half, params.x);

        touch(view, MotionEvent.ACTION_DOWN, screenWidth - 60, 200);
        touch(view, MotionEvent.ACTION_MOVE, 60, 250);
        touch(view, MotionEvent.ACTION_UP, 60, 250);
        // Released at x 60 on the left, x becomes half, while y keeps the release height of 250.
        assertEquals(half, params.x);
        assertEquals(250, params.y);
    }
}
