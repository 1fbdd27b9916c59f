package com.ixririo.yyds.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvalor.oknet.NetSync;
import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.zim.ZimManager;
import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

/**
 * Several users of one room in one process, on top of {@link RoomDriver}: each user who enters
 * keeps their ZimManager, RoomManager and signed-in UserData, and the room events that the
 * in-process ZIM sends to a user are handled as that user, whoever acts at the time. Also the
 * taps a user makes on the room screen and its dialogs, and a wait that lets the main thread and
 * the backend stand-in's answers run out.
 */
public final class RoomUsers {
    private static final Map<String, Object[]> users = new LinkedHashMap<>();
    private static String current;

    private RoomUsers() {
    }

    /** The user logs in, creates the room (the owner) or joins it, and gets its screen. */
    public static ChatRoomActivity enter(String userId, String name, String roomId, String ownerId) {
        if (users.isEmpty()) {
            current = null;
        } else {
            // RoomDriver keeps aside the managers of the user it logged in last.
            as(new ArrayList<>(users.keySet()).get(users.size() - 1));
        }
        RoomDriver.login(userId, name);
        keep(userId);
        ZIMEventHandler app = ZimManager.getInstance().eventHandler;
        ZimManager.getInstance().zim.setEventHandler(new AsUser(userId, app));
        String room = RoomDriver.roomJson(roomId, "Alice的房间", ownerId);
        RoomDriver.call("RoomChannelApi", userId.equals(ownerId) ? "createAndJoinRoom" : "joinRoom", room);
        ChatRoomActivity screen = RoomDriver.openRoomScreen();
        settle();
        return screen;
    }

    /** Makes userId the process's user. */
    public static void as(String userId) {
        if (userId.equals(current)) {
            return;
        }
        keep(current);
        Object[] kept = users.get(userId);
        ZimManager.instance = (ZimManager) kept[0];
        RoomManager.instance = (RoomManager) kept[1];
        set(UserData.Companion.getInstance(), "userModel", kept[2]);
        UserData.Companion.getInstance().setAccessToken((String) kept[3]);
        current = userId;
    }

    /** Each user that entered leaves ZIM, so the room is gone for the next test; then all are forgotten. */
    public static void leaveAll() {
        for (String userId : new ArrayList<>(users.keySet())) {
            as(userId);
            ZimManager.getInstance().zim.logout();
        }
        ShadowLooper.idleMainLooper();
        users.clear();
    }

    /** Runs the main thread until it and the backend requests are done. */
    public static void settle() {
        if (!(get(NetSync.Companion.getInstance(), "executor") instanceof Requests)) {
            set(NetSync.Companion.getInstance(), "executor", new Requests((Executor) get(NetSync.Companion.getInstance(), "executor")));
        }
        for (int i = 0; i < 2000; i++) {
            ShadowLooper.idleMainLooper();
            if (Requests.running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays a list out on a phone-sized screen, so that each row has its view. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The view of seat n (n >= 1) in the room screen's seat grid. */
    public static View seat(ChatRoomActivity screen, int seatIndex) {
        return layout(screen.binding.micSeatView.seatList).findViewHolderForAdapterPosition(seatIndex - 1).itemView;
    }

    /** The name the seat grid shows on seat n, "" for an empty seat. */
    public static String seatName(ChatRoomActivity screen, int seatIndex) {
        View seat = seat(screen, seatIndex);
        return seat.findViewById(R.id.layout_item_content).getVisibility() == View.VISIBLE
                ? ((TextView) seat.findViewById(R.id.tv_item_name)).getText().toString() : "";
    }

    /** Taps the row of the dialog on top that shows this text. */
    public static void tap(String text) {
        tap(ShadowDialog.getLatestDialog(), text);
    }

    /** Taps the row of the dialog that shows this text. */
    public static void tap(Dialog dialog, String text) {
        row(dialog, text).performClick();
        settle();
    }

    /** The row of the dialog that shows this text. */
    public static View row(Dialog dialog, String text) {
        for (View row : dialog.getWindow().getDecorView().getTouchables()) {
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View label : found) {
                if (row.isShown() && text.contentEquals(((TextView) label).getText())) {
                    return row;
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + dialog.getClass().getSimpleName());
    }

    private static void keep(String userId) {
        if (userId != null) {
            users.put(userId, new Object[]{ZimManager.instance, RoomManager.instance,
                    get(UserData.Companion.getInstance(), "userModel"), UserData.Companion.getInstance().getAccessToken()});
        }
        current = userId;
    }

    private static Object get(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Object owner, String name, Object value) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend requests' threads, counting the requests under way. */
    private static final class Requests implements Executor {
        static final AtomicInteger running = new AtomicInteger();
        private final Executor threads;

        Requests(Executor threads) {
            this.threads = threads;
        }

        @Override
        public void execute(Runnable request) {
            running.incrementAndGet();
            threads.execute(() -> {
                try {
                    request.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        }
    }

    /** Hands each event that ZIM sends to a user on to the app as that user. */
    private static final class AsUser extends ZIMEventHandler {
        private final String userId;
        private final ZIMEventHandler app;

        AsUser(String userId, ZIMEventHandler app) {
            this.userId = userId;
            this.app = app;
        }

        private void run(Runnable event) {
            String before = current;
            as(userId);
            try {
                event.run();
            } finally {
                if (before != null) {
                    as(before);
                }
            }
        }

        @Override
        public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
            run(() -> app.onCallInvitationReceived(zim, info, callID));
        }

        @Override
        public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) {
            run(() -> app.onCallInvitationAccepted(zim, info, callID));
        }

        @Override
        public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) {
            run(() -> app.onCallInvitationRejected(zim, info, callID));
        }

        @Override
        public void onCallInvitationTimeout(ZIM zim, String callID) {
            run(() -> app.onCallInvitationTimeout(zim, callID));
        }

        @Override
        public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) {
            run(() -> app.onCallInviteesAnsweredTimeout(zim, invitees, callID));
        }

        @Override
        public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
            run(() -> app.onConnectionStateChanged(zim, state, event, extendedData));
        }

        @Override
        public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromRoomID) {
            run(() -> app.onReceiveRoomMessage(zim, messageList, fromRoomID));
        }

        @Override
        public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomID) {
            run(() -> app.onRoomAttributesUpdated(zim, info, roomID));
        }

        @Override
        public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
            run(() -> app.onRoomMemberJoined(zim, memberList, roomID));
        }

        @Override
        public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
            run(() -> app.onRoomMemberLeft(zim, memberList, roomID));
        }

        @Override
        public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject extendedData, String roomID) {
            run(() -> app.onRoomStateChanged(zim, state, event, extendedData, roomID));
        }
    }
}
