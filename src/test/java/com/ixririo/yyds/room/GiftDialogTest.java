/*
 * Exercises the gift panel against the backend: the balance and gift lists loaded into the dialog,
 * picking receivers and a count, and sending. Each send is checked on the sender's chat list and
 * balance, and on the receivers' rows, banners, animations and seat values. The seated tests check
 * how cost and seat values scale with several receivers. The last test builds the panel straight
 * through RoomDialogController and checks only which receivers start picked.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixririo.yyds.room.dialog.GiftDialog;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.ChatMsgData;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.room2.RoomDialogController;

/**
 * The gift panel (GiftDialog): the gift list, knapsack and balance from the backend, the count, the
 * receivers, and a send that the host's screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest extends GiftRoomTestBase {

    @Test
    public void aGiftSentFromThePanelCostsTheBalanceAndReachesTheHostsScreen() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        ChatRoomActivity alice = enter("10001", "Alice", ROOM);

        Dialog panel = openGiftPanel(alice);
        // The starting balance the backend gives Alice.
        assertEquals("10000", text(panel, R.id.tv_balance));
        receiver(panel, 0).performClick();
        gifts(panel, 0).getChildAt(1).performClick();
        panel.findViewById(R.id.tv_gift_count).performClick();
        // The count button opens a popup of preset counts, whose first child is the preset list.
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView presets = (RecyclerView) popup.getChildAt(0);
        // The popup is not laid out here, so the list is measured and laid out by hand to create
        // its rows.
        presets.measure(0, 0);
        presets.layout(0, 0, presets.getMeasuredWidth(), presets.getMeasuredHeight());
        // The fourth preset is 10.
        presets.getChildAt(3).performClick();
        assertEquals("10", text(panel, R.id.tv_gift_count));
        panel.findViewById(R.id.tv_gift_send).performClick();

        await(() -> giftRowFrom(bob, "Alice", 10));
        // 10 hearts at 10 each cost 100, so the balance drops from 10000 to 9900.
        assertEquals("9900", text(panel, R.id.tv_balance));
        ChatMsgData row = lastRow(alice);
        assertEquals("爱心", row.gift);
        assertEquals("Bob", row.receiver);
        assertEquals("爱心", lastRow(bob).gift);
        // The sender's screen shows the combo button, and the host's screen shows the banner.
        assertEquals(View.VISIBLE, alice.binding.giftComboBinding.getRoot().getVisibility());
        View banner = bob.binding.giftFloatAnimLayout.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Alice", text(banner, R.id.tv_tips_send_name));
        assertEquals("Bob", text(banner, R.id.tv_tips_receiver_name));
        // Bob's charm value rises by the same 100.
        await(() -> "100".equals(bob.binding.micSeatView.anchorGift.getText().toString()));
    }

    @Test
    public void anAnimatedGiftFromThePanelPlaysOnEveryScreen() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        ChatRoomActivity carol = enter("10003", "Carol", ROOM);
        ChatRoomActivity alice = enter("10001", "Alice", ROOM);
        Dialog panel = openGiftPanel(alice);
        receiver(panel, 0).performClick();
        // The third gift is an animated one; it plays for the sender as well as for both other
        // users.
        gifts(panel, 0).getChildAt(2).performClick();
        panel.findViewById(R.id.tv_gift_send).performClick();
        await(() -> alice.binding.animationView.isAnimating() && bob.binding.animationView.isAnimating()
                && carol.binding.animationView.isAnimating());
    }

    @Test
    public void theBalanceCoversEveryReceiverCountsMultiplyAndAKnapsackGiftGoesToOne() throws Exception {
        enter("10002", "Bob", ROOM);
        ChatRoomActivity alice = seated("10001", "Alice", 1);
        ChatRoomActivity carol = seated("10003", "Carol", 2);
        RoomDriver.login("10001", "Alice");
        Dialog panel = openGiftPanel(alice);
        // This picks every receiver. For Alice that is the two other seated users, Bob on seat 0
        // and Carol on seat 2.
        panel.findViewById(R.id.select_bg).performClick();
        int rows = alice.chatMsgAdapter.getItemCount();

        gifts(panel, 0).getChildAt(2).performClick();
        typeCount(panel, "10");
        panel.findViewById(R.id.tv_gift_send).performClick();
        // Ten of the third gift for two receivers costs more than the balance, so nothing is sent.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        gifts(panel, 0).getChildAt(1).performClick();
        // A count of 0 sends nothing and leaves the panel open; the sleep and idle give any send
        // time to show before the row count is checked.
        typeCount(panel, "0");
        panel.findViewById(R.id.tv_gift_send).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(rows, alice.chatMsgAdapter.getItemCount());
        assertEquals(true, panel.isShowing());
        typeCount(panel, "10");
        panel.findViewById(R.id.tv_gift_send).performClick();
        await(() -> giftRowFrom(alice, "Alice", 10));
        assertEquals(rows + 1, alice.chatMsgAdapter.getItemCount());
        assertEquals(2, lastRow(alice).receiverCount);
        // 10 hearts at 10 each for two receivers cost 200, so the balance drops from 10000 to
        // 9800, and each seat gains 100.
        assertEquals("9800", text(panel, R.id.tv_balance));
        await(() -> RoomManager.getInstance().getSeat(2).getUser().getGiftValue() == 100
                && RoomManager.getInstance().getSeat(0).getUser().getGiftValue() == 100);

        RoomDriver.login("10003", "Carol");
        Dialog knapsack = openGiftPanel(carol);
        ((ViewPager) knapsack.findViewById(R.id.viewpager)).setCurrentItem(1);
        // On the knapsack tab only one receiver stays picked, so picking receiver 1 after receiver
        // 0 sends the gift to Alice alone, and Bob's 100 stays unchanged.
        receiver(knapsack, 0).performClick();
        receiver(knapsack, 1).performClick();
        // The knapsack list loads asynchronously.
        await(() -> gifts(knapsack, 1).getChildCount() > 0);
        gifts(knapsack, 1).getChildAt(0).performClick();
        knapsack.findViewById(R.id.tv_gift_send).performClick();
        await(() -> giftRowFrom(carol, "Carol", 1));
        assertEquals("Alice", lastRow(carol).receiver);
        await(() -> RoomManager.getInstance().getSeat(1).getUser().getGiftValue() == 1);
        assertEquals(100, RoomManager.getInstance().getSeat(0).getUser().getGiftValue());
    }

    @Test
    public void aReceiverPickedOnTheKnapsackTabIsNotShownPickedAfterLeavingIt() throws Exception {
        enter("10002", "Bob", ROOM);
        ChatRoomActivity alice = enter("10001", "Alice", ROOM);
        Dialog panel = openGiftPanel(alice);
        ViewPager pager = panel.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        receiver(panel, 0).performClick();
        // The picked mark is the iv_select view in the receiver row.
        View picked = receiver(panel, 0).findViewById(R.id.iv_select);
        assertEquals(View.VISIBLE, picked.getVisibility());

        pager.setCurrentItem(0);
        RecyclerView people = panel.findViewById(R.id.rv_people);
        people.measure(0, 0);
        // Measuring and laying out again rebinds the rows of the first tab's receiver list, so the
        // check sees their current state.
        people.layout(0, 0, people.getMeasuredWidth(), people.getMeasuredHeight());
        assertEquals(View.GONE, receiver(panel, 0).findViewById(R.id.iv_select).getVisibility());
    }

    @Test
    public void aGiftFromASeatedUsersCardGoesToThatUser() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        ChatRoomActivity carol = seated("10003", "Carol", 2);
        RoomDriver.login("10002", "Bob");
        // Tapping a seat opens that user's card, and its send-gift button opens the panel.
        bob.binding.micSeatView.seatList.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_gift).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        // The panel is ready once the balance text and the first gift page are filled in.
        await(() -> !text(panel, R.id.tv_balance).isEmpty() && gifts(panel, 0).getChildCount() > 0);
        // The card's user is preselected as receiver 1, and no one else is picked.
        assertEquals(View.VISIBLE, receiver(panel, 1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, receiver(panel, 0).findViewById(R.id.iv_select).getVisibility());

        panel.findViewById(R.id.tv_gift_send).performClick();
        await(() -> giftRowFrom(carol, "Bob", 1));
        assertEquals("Carol", lastRow(bob).receiver);
        // The balance shown is Bob's own, and this send lowers it to 499.
        assertEquals("499", text(panel, R.id.tv_balance));
    }

    @Test
    public void theLastReceiversArePreselectedByTheirWholeId() {
        RoomDriver.login("10001", "Alice");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The stored last receivers are "12", while the list also holds "1", a prefix of it. Only
        // the whole id "12" must come out picked.
        RoomManager.getInstance().setExtraData("12");
        RoomUserInfo one = new RoomUserInfo();
        one.setId("1");
        RoomUserInfo twelve = new RoomUserInfo();
        twelve.setId("12");
        new RoomDialogController().showGiftDialog(activity, "20001",
                List.of(new GiftDialog.GiftReceiverData(one, 1, false), new GiftDialog.GiftReceiverData(twelve, 2, false)),
                (dialog, gift, users, count) -> { });
        GiftDialog panel = (GiftDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of(twelve), panel.getSelectedUsers());
    }
}
