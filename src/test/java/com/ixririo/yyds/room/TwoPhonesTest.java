package com.ixririo.yyds.room;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.ChatMsgData;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zim.ZimManager;
import entity.RoomSession;
import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageSentStatusChangeInfo;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

/**
 * Room tests with two app users in one process, each as on their own phone: RoomDriver gives each
 * user their own ZimManager and RoomManager, and an OwnPhone, put between a user's ZIM and their
 * ZimManager, makes that user the process's user (managers, UserData) while their ZIM events run,
 * so a command that Alice sends is handled on Bob's screen as Bob. The backend stand-in runs for
 * each test; after it the room screens opened are destroyed and the users log out of ZIM, whose
 * in-process server outlives the test.
 */
public abstract class TwoPhonesTest extends HomeTestBase {
    private static final List<ActivityController<ChatRoomActivity>> screens = new ArrayList<>();

    @Before
    public void startPhones() throws Exception {
        OwnPhone.phones.clear();
    }

    @After
    public void stopPhones() {
        for (ActivityController<ChatRoomActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        for (OwnPhone phone : OwnPhone.phones.values()) {
            phone.zimManager.zim.logout();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Builds the room screen that the last room call started (RoomDriver.openRoomScreen, kept to be destroyed). */
    static ChatRoomActivity openRoomScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ChatRoomActivity> screen = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        screens.add(screen);
        settle();
        return screen.get();
    }

    /**
     * Logs the user in (RoomDriver) and keeps their ZIM events on their phone; once per user and
     * test, since RoomDriver's own switch between users does not know of use().
     */
    static void login(String userId, String nickName) {
        RoomDriver.login(userId, nickName);
        OwnPhone.phones.putIfAbsent(userId, new OwnPhone(userId, nickName));
    }

    /** Makes the user (logged in before) the process's user again, e.g. to click on their screen. */
    static void use(String userId) {
        OwnPhone.phones.get(userId).apply();
    }

    /** Runs the main thread, and waits for the backend's answers, until all has settled. */
    static void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Alice creates her room 20001 and Bob joins it; each one's room screen, Alice's in use. */
    static ChatRoomActivity[] aliceAndBobInRoom() {
        login("10001", "Alice");
        RoomDriver.call("RoomChannelApi", "createAndJoinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        ChatRoomActivity alice = openRoomScreen();
        login("10002", "Bob");
        RoomDriver.call("RoomChannelApi", "joinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
        ChatRoomActivity bob = openRoomScreen();
        use("10001");
        return new ChatRoomActivity[]{alice, bob};
    }

    static ChatMsgData last(ChatRoomActivity room) {
        List<ChatMsgData> items = room.chatMsgAdapter.getItems();
        return items.get(items.size() - 1);
    }

    /** The list row at position, as the room screen binds it. */
    static View row(ChatRoomActivity room, int position) {
        room.binding.msgList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        room.binding.msgList.layout(0, 0, 1080, 5000);
        return room.binding.msgList.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the user's name in the room's message list (their last join or text row), which opens their card. */
    static Dialog openCard(ChatRoomActivity room, String name) {
        List<ChatMsgData> items = room.chatMsgAdapter.getItems();
        for (int i = items.size() - 1; i >= 0; i--) {
            int nameView = items.get(i).type == 2 ? R.id.tv_item_chat_enter_name : R.id.tv_item_chat_name;
            if ((items.get(i).type == 2 || items.get(i).type == 1) && name.equals(items.get(i).name)) {
                row(room, i).findViewById(nameView).performClick();
                settle();
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("no row of " + name);
    }

    private static final class OwnPhone extends ZIMEventHandler {
        static final Map<String, OwnPhone> phones = new HashMap<>();
        private final ZimManager zimManager = ZimManager.getInstance();
        private final RoomManager roomManager = RoomManager.getInstance();
        private final RoomSession user = new RoomSession();
        private final ZIMEventHandler inner = zimManager.eventHandler;

        OwnPhone(String userId, String nickName) {
            user.setUserId(Long.parseLong(userId));
            user.setNickName(nickName);
            user.setAvatar("avatar/" + userId + ".png");
            zimManager.zim.setEventHandler(this);
        }

        private void apply() {
            ZimManager.instance = zimManager;
            RoomManager.instance = roomManager;
            UserData.Companion.getInstance().updateFromUserInfo(user);
            UserData.Companion.getInstance().setAccessToken("token-" + user.getUserId());
        }

        private void on(Runnable event) {
            OwnPhone before = null;
            for (OwnPhone phone : phones.values()) {
                if (phone.zimManager == ZimManager.instance) {
                    before = phone;
                }
            }
            apply();
            try {
                event.run();
            } finally {
                if (before != null) {
                    before.apply();
                }
            }
        }

        @Override public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) { on(() -> inner.onCallInvitationAccepted(zim, info, callID)); }
        @Override public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) { on(() -> inner.onCallInvitationCancelled(zim, info, callID)); }
        @Override public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) { on(() -> inner.onCallInvitationReceived(zim, info, callID)); }
        @Override public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) { on(() -> inner.onCallInvitationRejected(zim, info, callID)); }
        @Override public void onCallInvitationTimeout(ZIM zim, String callID) { on(() -> inner.onCallInvitationTimeout(zim, callID)); }
        @Override public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) { on(() -> inner.onCallInviteesAnsweredTimeout(zim, invitees, callID)); }
        @Override public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject data) { on(() -> inner.onConnectionStateChanged(zim, state, event, data)); }
        @Override public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> list) { on(() -> inner.onConversationChanged(zim, list)); }
        @Override public void onError(ZIM zim, ZIMError error) { on(() -> inner.onError(zim, error)); }
        @Override public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) { on(() -> inner.onMessageReceiptChanged(zim, infos)); }
        @Override public void onMessageRevokeReceived(ZIM zim, ArrayList<ZIMRevokeMessage> list) { on(() -> inner.onMessageRevokeReceived(zim, list)); }
        @Override public void onMessageSentStatusChanged(ZIM zim, ArrayList<ZIMMessageSentStatusChangeInfo> list) { on(() -> inner.onMessageSentStatusChanged(zim, list)); }
        @Override public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> list, String groupID) { on(() -> inner.onReceiveGroupMessage(zim, list, groupID)); }
        @Override public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> list, String userID) { on(() -> inner.onReceivePeerMessage(zim, list, userID)); }
        @Override public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> list, String roomID) { on(() -> inner.onReceiveRoomMessage(zim, list, roomID)); }
        @Override public void onRoomAttributesBatchUpdated(ZIM zim, ArrayList<ZIMRoomAttributesUpdateInfo> infos, String roomID) { on(() -> inner.onRoomAttributesBatchUpdated(zim, infos, roomID)); }
        @Override public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomID) { on(() -> inner.onRoomAttributesUpdated(zim, info, roomID)); }
        @Override public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> list, String roomID) { on(() -> inner.onRoomMemberJoined(zim, list, roomID)); }
        @Override public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> list, String roomID) { on(() -> inner.onRoomMemberLeft(zim, list, roomID)); }
        @Override public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject data, String roomID) { on(() -> inner.onRoomStateChanged(zim, state, event, data, roomID)); }
        @Override public void onTokenWillExpire(ZIM zim, int second) { on(() -> inner.onTokenWillExpire(zim, second)); }
    }
}
