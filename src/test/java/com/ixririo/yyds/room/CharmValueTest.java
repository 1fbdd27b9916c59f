/*
 * Follows seat charm values through ZIM room commands. A second, independent ZIM client joins the
 * room and records every command it hears, while two room screens send a gift and the host then
 * clears the values. The test checks both the value shown on screen and the commands broadcast to
 * the room.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMUserInfo;

/** Seat charm values: they rise with the gifts a seated user receives, and the host clears them. */
@RunWith(RobolectricTestRunner.class)
public class CharmValueTest extends GiftRoomTestBase {

    /** Another user in the room on a ZIM of its own: the room's commands that reach it. */
    static List<String> listener(String userId) {
        // The list is filled from ZIM's event callback, so it keeps growing after this method
        // returns; callers poll it with await rather than read it once.
        List<String> commands = new ArrayList<>();
        ZIM zim = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        zim.setEventHandler(new ZIMEventHandler() {
            @Override
            public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messages, String roomId) {
                for (ZIMMessage message : messages) {
                    // Every room message is cast to a command message. Each entry is its text and
                    // its extended data joined by a space, so has can search either part.
                    commands.add(new String(((ZIMCommandMessage) message).message) + " " + message.extendedData);
                }
            }
        });
        ZIMUserInfo user = new ZIMUserInfo();
        user.userID = userId;
        // The room is joined only from inside the login callback, so login must finish first;
        // idling the main looper lets both callbacks run before the list is handed back.
        zim.login(user, null, error -> zim.joinRoom("20002", (info, joined) -> { }));
        ShadowLooper.idleMainLooper();
        return commands;
    }

    static boolean has(List<String> commands, String command, String data) {
        // The data may match anywhere in the line, in the command text or in the extended data.
        return commands.stream().anyMatch(line -> line.startsWith(command) && line.contains(data));
    }

    @Test
    public void theHostsValueRisesForEveryoneAndClearingResetsItToZero() throws Exception {
        ChatRoomActivity bob = enter("10002", "Bob", ROOM);
        List<String> carol = listener("10003");
        ChatRoomActivity alice = enter("10001", "Alice", ROOM);
        Dialog panel = openGiftPanel(alice);
        receiver(panel, 0).performClick();
        gifts(panel, 0).getChildAt(1).performClick();
        panel.findViewById(R.id.tv_gift_send).performClick();
        // One gift of the second kind at count one is worth 10, as the value recorded under Bob's
        // id shows.
        await(() -> has(carol, "cmd_syncgiftvalue", "\"micGiftValue\":{\"10002\":10}"));
        assertEquals("10", alice.binding.micSeatView.anchorGift.getText().toString());

        // Logs in as Bob again, so the clear below is done from his screen as the host.
        RoomDriver.login("10002", "Bob");
        bob.binding.roomMoreFuncIcon.performClick();
        RecyclerView functions = ShadowDialog.getLatestDialog().findViewById(R.id.rv_func);
        await(() -> functions.getChildCount() > 3);
        // The fourth entry of the more-functions list is the one that clears the charm values; its
        // confirm dialog follows.
        functions.getChildAt(3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "0".equals(alice.binding.micSeatView.anchorGift.getText().toString()));
        assertEquals("0", bob.binding.micSeatView.anchorGift.getText().toString());
        assertEquals(true, has(carol, "cmd_cleargiftvalue", "10002"));
    }
}
