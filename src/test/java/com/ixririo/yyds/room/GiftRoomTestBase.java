package com.ixririo.yyds.room;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.ChatMsgData;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import bus.MessageBus;
import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMUserInfo;

/**
 * Bob's room 20002 (the backend stand-in's) for the gift tests: Bob hosts on the host seat, the
 * others join over RoomChannelApi as RoomDriver plays Flutter's part; gifts, balances and
 * knapsacks are the backend's.
 */
public abstract class GiftRoomTestBase extends HomeTestBase {
    static final String ROOM = RoomDriver.roomJson("20002", "Bob的房间", "10002");
    @Before
    public void setUp() throws Exception {
        // The in-process ZIM keeps rooms for the JVM: the seeded users logging in elsewhere drops
        // their earlier sessions, so the backend's rooms start empty.
        for (String userId : new String[]{"10001", "10002", "10003"}) {
            ZIM zim = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
            ZIMUserInfo user = new ZIMUserInfo();
            user.userID = userId;
            zim.login(user, null, error -> zim.logout());
        }
        ShadowLooper.idleMainLooper();
        // The bus keeps each channel's last value for the JVM: the room's gift channels start empty.
        MessageBus.getInstance().remove("giftSendToUser");
        MessageBus.getInstance().remove("localSyncGiftValue");
    }

    /** Runs the main thread until done holds; the backend answers on OkNet's own threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets the main thread's clock run on by millis. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ChatRoomActivity enter(String userId, String name, String room) {
        RoomDriver.login(userId, name);
        RoomDriver.call("RoomChannelApi", userId.equals("10002") ? "createAndJoinRoom" : "joinRoom", room);
        return RoomDriver.openRoomScreen();
    }

    /** A room manager (as Flutter's room info says) takes the seat, as the seat grid lets them. */
    static ChatRoomActivity seated(String userId, String name, int seat) throws InterruptedException {
        ChatRoomActivity room = enter(userId, name, ROOM.replace("{", "{\"role\":2,"));
        room.presenter.takeSeat(seat);
        await(() -> RoomManager.getInstance().getSeat(seat).getUser() != null);
        return room;
    }

    static Dialog openGiftPanel(ChatRoomActivity room) throws InterruptedException {
        room.binding.roomGiftIcon.performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        await(() -> !text(panel, R.id.tv_balance).isEmpty() && gifts(panel, 0).getChildCount() > 0);
        return panel;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View receiver(Dialog panel, int index) {
        return ((RecyclerView) panel.findViewById(R.id.rv_people)).getChildAt(index);
    }

    /** The gift grid of a tab page: 0 the gifts, the last one the knapsack. */
    static RecyclerView gifts(Dialog panel, int page) {
        return (RecyclerView) ((ViewGroup) ((ViewPager) panel.findViewById(R.id.viewpager)).getChildAt(page)).getChildAt(0);
    }

    /** The count typed in the count dialog that the popup's "其他数量" opens. */
    static void typeCount(Dialog panel, String count) {
        panel.findViewById(R.id.tv_gift_count).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.getChildAt(1).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(count);
        input.findViewById(R.id.tv_sure).performClick();
    }

    static ChatMsgData lastRow(ChatRoomActivity room) {
        return room.chatMsgAdapter.getItem(room.chatMsgAdapter.getItemCount() - 1);
    }

    static boolean giftRowFrom(ChatRoomActivity room, String sender, int count) {
        ChatMsgData row = lastRow(room);
        return row.type >= ChatMsgData.TYPE_GIFT_SINGLE && row.type <= ChatMsgData.TYPE_GIFT_MULTI
                && sender.equals(row.sender) && row.giftCount == count;
    }

}
