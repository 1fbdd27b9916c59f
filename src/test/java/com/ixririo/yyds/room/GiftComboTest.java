/*
 * Drives the combo button that a sent gift leaves on the sender's screen. Each tap sends the same
 * gift again. The host's charm value is checked while the combo runs and again after three idle
 * seconds, and a tap the balance cannot pay for is refused with a toast.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The combo button (RoomGiftComboHelper) that a sent gift shows on the sender's screen. */
@RunWith(RobolectricTestRunner.class)
public class GiftComboTest extends GiftRoomTestBase {

    @Test
    public void tapsWithinTheWindowSendTheGiftAgainAndThreeIdleSecondsEndIt() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        ChatRoomActivity alice = enter("10001", "Alice", ROOM);
        Dialog panel = openGiftPanel(alice);
        receiver(panel, 0).performClick();
        panel.findViewById(R.id.tv_gift_send).performClick();
        View combo = alice.binding.giftComboBinding.getRoot();
        await(() -> combo.getVisibility() == View.VISIBLE);

        combo.performClick();
        combo.performClick();
        // The first send plus two taps makes three.
        assertEquals("3", alice.binding.giftComboBinding.comboCountText.getText().toString());
        await(() -> bob.chatMsgAdapter.getItems().stream().filter(row -> "玫瑰".equals(row.gift)).count() == 3);
        // Bob's seat still shows 1 while the combo runs; the value for the taps appears only
        // later.
        assertEquals("1", bob.binding.micSeatView.anchorGift.getText().toString());

        pass(3000);
        // Three idle seconds after the last tap the combo ends, and the seat reaches 3, one per
        // rose.
        await(() -> "3".equals(bob.binding.micSeatView.anchorGift.getText().toString()));
        pass(300);
        // The button hides 300 ms after that.
        assertEquals(View.GONE, combo.getVisibility());
    }

    @Test
    public void everyTapTheBalancePaysIsSentAndTheNextIsRefused() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        ChatRoomActivity alice = enter("10001", "Alice", ROOM);
        Dialog panel = openGiftPanel(alice);
        receiver(panel, 0).performClick();
        gifts(panel, 0).getChildAt(1).performClick();
        typeCount(panel, "250");
        // Four sends of 250 hearts bring the seat to 10000, so each heart is worth 10 and each
        // send 2500. Those four sends are all the balance pays for.
        panel.findViewById(R.id.tv_gift_send).performClick();
        View combo = alice.binding.giftComboBinding.getRoot();
        await(() -> combo.getVisibility() == View.VISIBLE);

        combo.performClick();
        combo.performClick();
        combo.performClick();
        // Three taps make four sends in all, each of them paid, so no toast has appeared yet.
        assertNull(ShadowToast.getTextOfLatestToast());
        await(() -> bob.chatMsgAdapter.getItems().stream().filter(row -> "爱心".equals(row.gift)).count() == 4);
        combo.performClick();
        assertEquals("余额不足，礼物发送失败", ShadowToast.getTextOfLatestToast());
        await(() -> "10000".equals(bob.binding.micSeatView.anchorGift.getText().toString()));
    }
}
