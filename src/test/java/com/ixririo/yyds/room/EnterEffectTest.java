/*
 * Times the host's overlays with pass: the entry banner and mount animation that a joining user
 * brings, and the queue of gift banners. Each test lets time run in steps and checks which user or
 * count a banner shows at each point. The step lengths therefore carry the test's meaning.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.ixririo.yyds.room.model.RoomFloatAnimModel;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Enter effects (EnterEffectManager) and gift banners (GiftFloatAnimLayout) on the host's screen. */
@RunWith(RobolectricTestRunner.class)
public class EnterEffectTest extends GiftRoomTestBase {

    @Test
    public void anEnteringUserShowsTheEntryBannerForItsTimeAndTheMount() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        // Waits out Bob's own entry banner, so that the next banner is Alice's alone.
        pass(3500); // Bob's own entry has its time first
        RoomDriver.login("10001", "Alice");
        // A dress entry of type "6" serves as Alice's mount, pointing at an SVGA file from the
        // app's assets.
        Map<String, Object> mount = new HashMap<>();
        mount.put("type", "6");
        mount.put("value", new File("src/main/assets/default_wave.svga").toURI().toString());
        RoomDriver.call("NativeUserApi", "updatePersonalizedDressList", List.of(mount), 1L);
        // Joins through the channel API as Alice, then opens the room screen for her.
        RoomDriver.call("RoomChannelApi", "joinRoom", ROOM);
        RoomDriver.openRoomScreen();
        View banner = bob.binding.enterEffectsLayout;
        pass(500);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Alice", text(banner, R.id.tv_enter_effects_name));
        // The mount plays in the animation view while the banner shows.
        await(() -> bob.binding.animationView.isAnimating());

        pass(1000);
        // Carol arrives 1500 ms into Alice's banner, so her banner queues behind it.
        enter("10003", "Carol", ROOM);
        pass(900);
        // At 2400 ms Alice's banner still shows.
        assertEquals("Alice", text(banner, R.id.tv_enter_effects_name));
        pass(1500);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // By 3900 ms Carol's banner has taken over, and 2800 ms after that it has ended.
        assertEquals("Carol", text(banner, R.id.tv_enter_effects_name));
        pass(2800);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void giftBannersQueueAndShowOneAfterAnother() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        ChatRoomActivity alice = enter("10001", "Alice", ROOM);
        Dialog panel = openGiftPanel(alice);
        receiver(panel, 0).performClick();
        // No gift or count was chosen, so the default is sent, at a count of 1.
        panel.findViewById(R.id.tv_gift_send).performClick();
        View banner = bob.binding.giftFloatAnimLayout.getChildAt(0);
        await(() -> banner.getVisibility() == View.VISIBLE);
        Dialog again = openGiftPanel(alice);
        gifts(again, 0).getChildAt(1).performClick();
        typeCount(again, "10");
        again.findViewById(R.id.tv_gift_send).performClick();
        // Waiting for Bob's last row to be the 爱心 gift makes sure the second banner is queued
        // before the checks.
        await(() -> "爱心".equals(lastRow(bob).gift));
        RoomFloatAnimModel blank = new RoomFloatAnimModel();
        blank.setUserId("");
        blank.setReceiverId("");
        blank.setGiftUrl("");
        // A model with empty ids and URL is queued as well, and the current banner must not
        // change.
        bob.binding.giftFloatAnimLayout.enqueue(blank);
        assertEquals("1", text(banner, R.id.tv_tips_gift_num));

        pass(3000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("10", text(banner, R.id.tv_tips_gift_num));
        pass(3000);
        // After two 3000 ms turns the banner is gone, so the blank model did not keep it showing.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aSendersOwnBannerWaitsForAnotherUsersBanner() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        ChatRoomActivity alice = seated("10001", "Alice", 1);
        RoomDriver.login("10002", "Bob");
        Dialog panel = openGiftPanel(bob);
        receiver(panel, 1).performClick();
        panel.findViewById(R.id.tv_gift_send).performClick();
        View banner = alice.binding.giftFloatAnimLayout.getChildAt(0);
        await(() -> banner.getVisibility() == View.VISIBLE);
        RoomDriver.login("10001", "Alice");
        Dialog own = openGiftPanel(alice);
        receiver(own, 0).performClick();
        gifts(own, 0).getChildAt(1).performClick();
        typeCount(own, "10");
        own.findViewById(R.id.tv_gift_send).performClick();
        // Alice's own banner for 10 is now queued while Bob's still shows.
        await(() -> giftRowFrom(alice, "Alice", 10));
        assertEquals("Bob", text(banner, R.id.tv_tips_send_name));
        assertEquals("1", text(banner, R.id.tv_tips_gift_num));

        pass(3000);
        // Once Bob's 3000 ms turn ends, Alice's own banner follows.
        assertEquals("Alice", text(banner, R.id.tv_tips_send_name));
        assertEquals("10", text(banner, R.id.tv_tips_gift_num));
    }
}
