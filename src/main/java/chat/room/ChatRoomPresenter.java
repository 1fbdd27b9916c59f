/*
 * Presenter behind the chat room activity: it bridges ZIM messaging events, RTC events and the
 * room REST API to a ChatRoomActivity that it only holds weakly. initRoom installs RoomManager
 * state listeners, registers both event handlers and binds dialog and connection callbacks. When
 * RoomManager reports INIT_COMPLETED, the activity observes room data and initRoomAllAttributes
 * loads seat attributes, member roles and the hot value. Moderation actions (manager role,
 * silence, kick, gift reset) call the server first and, only on a true or successful reply, patch
 * the local seat and member state and broadcast a command through sendCommand. quitRoom releases
 * the listeners and handlers, while exitRoom logs out of ZIM and RTC.
 */
package chat.room;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.ixririo.yyds.core.Env;
import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.constants.ConnectionState;
import com.ixririo.yyds.room.dialog.DialogClickListener;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.DialogTask;
import com.ixririo.yyds.room.model.InviteExtendedData;
import com.ixririo.yyds.room.model.MsgExtendedData;
import com.ixririo.yyds.room.model.RoomAttributes;
import com.ixririo.yyds.room.model.RoomFollowBean;
import com.ixririo.yyds.room.model.RoomInfo;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.Seat;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import app.room.RoomApi;
import app.room2.RoomDialogController;
import app.room2.MicManager;
import app.room2.RoomMemberManager;
import app.room2.RoomSessionSettings;
import app.room2.SeatInviteManager;
import app.room2.RoomHolder;
import app.room2.RoomSession;
import app.room2.SeatManager;
import app.rtc.RtcEventHandler;
import app.rtc.RtcManager;
import app.zim.ZimEventHandler;
import app.zim.ZimManager;
import app.util.ActivityGuard;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.ToastUtils;
import room.enteranim.RoomErrorHandler;

import app.connection.ConnectionStateListener;

import app.callback.InitCallback;
import app.callback.MessageCallback;
import app.callback.RoomMemberListCallback;

import app.net.ApiCallback;

import app.request.RequestCallback;

import app.listener.ActivityAction;
import app.listener.InitStateListener;
import app.listener.RoomStateListener;
import app.listener.SendCallback;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatRoomPresenter {
    /**
     * Weak so that the presenter and the handlers it registers do not keep a destroyed activity
     * reachable; most reads go through get() with a null check before use.
     */
    public WeakReference<ChatRoomActivity> activityRef;
    /**
     * ZIM event handler built in initListeners and added to the ZIM callback hub; releaseRoom
     * removes this same instance, so the field must not be reassigned between those two calls.
     */
    public ZimEventHandler messageListener;
    /**
     * RTC event handler built in initListeners and added to RtcManager's listener; releaseRoom
     * removes this same instance.
     */
    public RtcEventHandler pollTimer;
    /**
     * Room id used for REST calls, command and text messages, hot-value tracking and the RTC
     * handler; it is only assigned through setRoomId, so it has to be set before initRoom for
     * those calls to carry a room id.
     */
    public String roomId;

    /**
     * Construction only captures the activity; no listener or handler exists until initRoom runs.
     */
    public ChatRoomPresenter(ChatRoomActivity chatRoomActivity) {
        this.activityRef = new WeakReference<>(chatRoomActivity);
    }

    /**
     * Creates the ZIM and RTC handlers as anonymous subclasses that forward events to the
     * activity, then registers each with its hub right after creation.
     */
    private void initListeners(ChatRoomActivity chatRoomActivity) {
        this.messageListener = new ZimEventHandler(chatRoomActivity.getRoomId2(), 2000) {
            // Last invitation parsed by onCallInvitationReceived; it is overwritten only by a
            // matching invitation and is read later by the timeout handler and by
            // showInviteRequest.
            public InviteExtendedData inviteExtendedData = null;

            // Only a non-host reacts: the room is exited (ZIM and RTC logout, hot-value stop) and
            // a confirm dialog is shown whose button finishes the activity; a host sees nothing
            // here.
            private void handleRoomGone(ChatRoomActivity activity) {
                if (!RoomManager.getInstance().isHost()) {
                    ChatRoomPresenter.closeRoom(ChatRoomPresenter.this);
                    RoomManager.getInstance().withMediaManager(dialogController -> showFinishDialog(activity, dialogController));
                }
            }

            private void leaveRoom(ChatRoomActivity chatRoomActivity) {
                // The parameter is not used; the activity is read again from the weak reference,
                // then a fixed network toast is shown and the activity exits with true.
                ChatRoomActivity activity = ChatRoomPresenter.this.activityRef.get();
                ToastUtils.showToastText(activity, "网络信号不稳定，请检查网络后再试");
                activity.exitRoom(true);
            }

            @Override
            public void onReceiveTextMessage(ZIMTextMessage message) {
                super.onReceiveTextMessage(message);
                // getActivity only checks that the reference is still set, so these plain forwards
                // also reach an activity that is finishing, unlike the runIfAlive paths.
                ChatRoomActivity activity = ChatRoomPresenter.this.getActivity();
                if (activity != null) {
                    activity.onReceivePeerMessage(message);
                }
            }

            @Override
            public void onHotCountChanged(int i, int i2) {
                super.onHotCountChanged(i, i2);
                ChatRoomActivity activity = ChatRoomPresenter.this.getActivity();
                if (activity != null) {
                    // Only the first count is passed on as the people count; the second argument
                    // is ignored.
                    activity.updatePeopleCount(i);
                }
            }

            @Override
            public void onRoomRecovered() {
                super.onRoomRecovered();
                ChatRoomActivity activity = ChatRoomPresenter.this.getActivity();
                if (activity != null) {
                    // After ZIM recovers the room, the seat view is redrawn from the current seat
                    // state.
                    activity.refreshSeatView();
                }
            }

            @Override
            public void onKickedFromRoom() {
                super.onKickedFromRoom();
                ChatRoomActivity activity = ChatRoomPresenter.this.getActivity();
                if (activity != null) {
                    activity.onKickedOut();
                }
            }

            @Override
            public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo zIMCallInvitationReceivedInfo, String str) {
                super.onCallInvitationReceived(zim, zIMCallInvitationReceivedInfo, str);
                try {
                    JSONObject jsonObject = new JSONObject(zIMCallInvitationReceivedInfo.extendedData);
                    int optInt = jsonObject.optInt("cmd");
                    String optString = jsonObject.optString("room_id");
                    String dataJson = "";
                    // A missing or non-object data field is caught separately so cmd and room_id
                    // can still be checked; dataJson then keeps its initial value.
                    try {
                        dataJson = jsonObject.getJSONObject("data").toString();
                    } catch (Exception ignored) {
                    }
                    // Acts only on command 2001 addressed to the current room, e.g. cmd 2001 with
                    // room_id "r1" while RoomManager's current room is "r1" is parsed, while the
                    // same invitation naming "r2" is ignored.
                    if (optInt == 2001 && TextUtils.equals(RoomManager.getInstance().getCurrentRoomId(), optString)) {
                        this.inviteExtendedData = JsonUtils.INSTANCE.fromJson(dataJson, InviteExtendedData.class);
                        LogUtils logUtils = LogUtils.INSTANCE;
                        StringBuilder sb = new StringBuilder();
                        sb.append("onCallInvitationReceived InviteExtendedData=");
                        sb.append(this.inviteExtendedData);
                        logUtils.debug(sb.toString());
                        InviteExtendedData extendedData = this.inviteExtendedData;
                        if (extendedData != null) {
                            // The ZIM call id is stored on the parsed data before any dialog uses
                            // it.
                            extendedData.callID = str;
                            // Only inviteType 0 opens the invite request dialog, and only while
                            // the activity is not finishing or destroyed.
                            if (extendedData.inviteType == 0) {
                                ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> openInviteRequest(activity));
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            }

            @Override
            public void onCallInvitationTimeout(ZIM zim, String str) {
                super.onCallInvitationTimeout(zim, str);
                InviteExtendedData extendedData = this.inviteExtendedData;
                if (extendedData != null && extendedData.inviteType == 0) {
                    RoomManager.getInstance().withMediaManager(RoomDialogController::dismissInviteDialog);
                }
            }

            @Override
            public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> arrayList, String str) {
                super.onReceiveRoomMessage(zim, arrayList, str);
                ChatRoomActivity activity = ChatRoomPresenter.this.getActivity();
                if (activity != null) {
                    // The whole received batch is handed to the activity in one call.
                    activity.onReceiveMessages(arrayList);
                }
            }

            @Override
            public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> arrayList, String str) {
                super.onRoomMemberLeft(zim, arrayList, str);
                // The left-user list is forwarded only while the activity is alive.
                ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> notifyMembersLeft(arrayList, activity));
            }

            @Override
            public void onRoomStateChanged(ZIM zim, ZIMRoomState zIMRoomState, ZIMRoomEvent zIMRoomEvent, JSONObject jSONObject, String str) {
                super.onRoomStateChanged(zim, zIMRoomState, zIMRoomEvent, jSONObject, str);
                if (zIMRoomState == ZIMRoomState.DISCONNECTED && (zIMRoomEvent.value() == ZIMRoomEvent.ROOM_NOT_EXIST.value() || zIMRoomEvent.value() == ZIMRoomEvent.KICKED_OUT.value())) {
                    ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> handleRoomGone(activity));
                } else if (zIMRoomState == ZIMRoomState.CONNECTED && zIMRoomEvent.value() == ZIMRoomEvent.SUCCESS.value() && RoomManager.getInstance().getInitState() == RoomManager.RoomInitState.INIT_COMPLETED) {
                    ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> syncMissingMembers(activity));
                } else if (zIMRoomState == ZIMRoomState.DISCONNECTED && zIMRoomEvent.value() == ZIMRoomEvent.CONNECT_TIMEOUT.value()) {
                    ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> leaveRoom(activity));
                }
            }

            private void showInviteRequest(ChatRoomActivity activity, RoomDialogController dialogController) {
                // Shows the request dialog for the stored invitation with the two remaining
                // arguments passed as null.
                dialogController.showInviteRequest(activity, inviteExtendedData, null, null);
            }

            private void openInviteRequest(ChatRoomActivity chatRoomActivity) {
                RoomManager.getInstance().withMediaManager(dialogController -> showInviteRequest(chatRoomActivity, dialogController));
            }

            public static void notifyMembersLeft(ArrayList list, ChatRoomActivity chatRoomActivity) {
                chatRoomActivity.onUsersEntered(list);
            }

            private void showFinishDialog(ChatRoomActivity activity, RoomDialogController roomDialogController) {
                // Clicking the dialog dismisses it when a DialogInterface is supplied and then
                // finishes the captured activity.
                roomDialogController.showConfirmDialog(activity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                        activity.finish();
                    }
                });
            }

            // Re-announces seated users that the member query no longer reports
            private void syncMissingMembers(ChatRoomActivity chatRoomActivity) {
                // Queries the current member ids for the activity's room; the callback compares
                // them against occupied seats.
                ZimManager.getInstance().queryRoomMemberListInRoom(chatRoomActivity.getRoomId2(), new RoomMemberListCallback() {
                    // Walks every index up to RoomAttributes.SEAT_LIST.length; each seat whose
                    // user has a non-empty id absent from the queried list is pushed through the
                    // hub's onMemberInfoUpdated as a one-element ZIMUserInfo list, one call per
                    // such seat. Example: seats 0 and 3 hold "a" and "b" and the query returns
                    // ["a"], so only "b" is re-announced.
                    public static void syncSeatUsers(ArrayList list, ChatRoomActivity activity, SeatManager seatManager) {
                        for (int i = 0; i < RoomAttributes.SEAT_LIST.length; i++) {
                            Seat seat = seatManager.getRoomAttributes().getSeat(i);
                            if (seat.getUser() != null && !TextUtils.isEmpty(seat.getUser().getId()) && !list.contains(seat.getUser().getId())) {
                                ArrayList<ZIMUserInfo> userList = new ArrayList<>();
                                ZIMUserInfo zIMUserInfo = new ZIMUserInfo();
                                zIMUserInfo.userID = seat.getUser().getId();
                                zIMUserInfo.userName = seat.getUser().getName();
                                userList.add(zIMUserInfo);
                                ZimManager.getInstance().getCallbackHub().onMemberInfoUpdated(ZimManager.getInstance().zim, userList, activity.getRoomId2());
                            }
                        }
                    }

                    @Override
                    public void onResult(ArrayList<String> arrayList, String str, int i) {
                        // A null result skips the sync entirely, while an empty list would
                        // re-announce every seated user.
                        if (arrayList == null) {
                            return;
                        }
                        RoomManager.getInstance().withSeatManager(seatManager -> syncSeatUsers(arrayList, chatRoomActivity, seatManager));
                    }
                });
            }

            @Override
            public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> arrayList, String str) {
                // Joins are only handled by the base handler; nothing is forwarded to the
                // activity.
                super.onRoomMemberJoined(zim, arrayList, str);
            }
        };
        ZimManager.getInstance().getCallbackHub().addHandler(this.messageListener);
        // The RTC handler is keyed on this.roomId, not on the activity's room id used above.
        this.pollTimer = new RtcEventHandler(this.roomId, 1000) {
            @Override
            public void onNetworkLost() {
                super.onNetworkLost();
                // Network loss is shown only on an alive activity.
                ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, ChatRoomActivity::showNetworkError);
            }

            @Override
            public void onRoomClosed(String str) {
                ChatRoomActivity activity = ChatRoomPresenter.this.getActivity();
                if (activity != null) {
                    activity.onRoomClosed(str);
                }
            }
        };
        RtcManager.getInstance().getListener().addHandler(this.pollTimer);
    }

    private void showSeatSwitchConfirm(Activity activity, int seatIndex, SeatManager seatManager, Seat seat, String userId, RoomDialogController roomDialogController) {
        // On confirm, the user moves from the seat they currently occupy (seat.getIdx()) to
        // seatIndex through upSeatWithPrevious.
        roomDialogController.showSeatSwitchConfirm(activity, seatIndex, new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                seatManager.upSeatWithPrevious(seat.getIdx(), seatIndex, userId);
            }
        });
    }

    /**
     * Picks the attribute loading path by role: hosts use the first-query path plus initHostInfo,
     * everyone else the plain query, which can report failure.
     */
    private void renderRoomAttributes(RoomHolder roomHolder) {
        LogUtils logUtils = LogUtils.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("initRoomAllAttributes isHost=");
        sb.append(RoomManager.getInstance().isHost());
        logUtils.debug(sb.toString());
        if (RoomManager.getInstance().isHost()) {
            RoomManager.getInstance().withSeatManager(seatManager -> initHostAttributes(roomHolder, seatManager));
        } else {
            RoomManager.getInstance().withSeatManager(seatManager -> initAudienceAttributes(roomHolder, seatManager));
        }
    }

    // Asks before moving a user who already sits elsewhere; otherwise takes the seat directly
    private void requestSeat(String str, int i, SeatManager seatManager) {
        // A non-null seat means the user is already seated somewhere else. Example: user on seat 2
        // taps seat 5, so a confirm dialog leads to upSeatWithPrevious(2, 5, id); an unseated user
        // goes straight to upSeatDirect(5, id).
        Seat seat = seatManager.findSeatByUserId(str);
        if (seat != null) {
            Activity activity = this.activityRef.get();
            // If the activity is gone, neither the dialog nor any seat change happens.
            if (!ActivityGuard.INSTANCE.isAlive(activity)) {
                return;
            }
            RoomManager.getInstance().withMediaManager(dialogController -> showSeatSwitchConfirm(activity, i, seatManager, seat, str, dialogController));
        } else {
            seatManager.upSeatDirect(i, str);
        }
    }

    public static void dismissPopup(RoomDialogController roomDialogController) {
        PopupWindow popupWindow = roomDialogController.tipPopup;
        // The popup is dismissed only when it exists and is currently showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            roomDialogController.tipPopup.dismiss();
        }
    }

    private void releaseRoom(boolean z, ChatRoomActivity chatRoomActivity) {
        // Clearing the init listener first stops a late INIT_COMPLETED from running
        // initRoomAllAttributes after release.
        RoomManager.getInstance().setInitStateListener(null);
        // With z true the tip popup is closed and RoomManager logs out of the room; both handlers
        // and the dialog task listener are removed in either case.
        if (z) {
            RoomManager.getInstance().withMediaManager(dialogController -> dismissPopup(dialogController));
            RoomManager.getInstance().logoutRoom(null);
        }
        ZimManager.getInstance().getCallbackHub().removeHandler(this.messageListener);
        RtcManager.getInstance().getListener().removeHandler(this.pollTimer);
        RoomManager.getInstance().withRtcManager(roomSessionSettings -> clearDialogListener(roomSessionSettings));
    }

    /**
     * Copies the sender's role and speak permission from the member list; an unknown user leaves
     * the message fields untouched.
     */
    public static void fillSenderRole(String userId, MsgExtendedData msgExtendedData, RoomMemberManager roomMemberManager) {
        RoomUserInfo roomUserInfo = roomMemberManager.getUser(userId);
        if (roomUserInfo != null) {
            msgExtendedData.setRole(roomUserInfo.getRole());
            msgExtendedData.setSenderCanSpeak(roomUserInfo.isCanSpeak());
        }
    }

    /**
     * Runs once RoomManager reports INIT_COMPLETED: applies audio config, resets error-handler
     * state for the room, loads seat attributes by role, renews the ZIM token, starts member
     * listening, fetches the role list and starts hot-value updates.
     */
    public void initRoomAllAttributes() {
        LogUtils.INSTANCE.debug("initRoomAllAttributes");
        RtcManager.getInstance().applyStandardAudioConfig();
        RoomErrorHandler.resetRoom(this.roomId);
        RoomManager.getInstance().withRoomState(roomHolder -> renderRoomAttributes(roomHolder));
        ZimManager.getInstance().fetchAndRenewToken(this.roomId);
        // the members already in the room (ZIM's member query), beside the join and leave events
        RoomManager.getInstance().withUserManager(RoomMemberManager::listenRoomManager);
        RoomApi.getRoomRoleList(this.roomId, 100, 1, new ApiCallback<List<RoomUserInfo>>() {
            // Replaces member data with the fetched list and then refreshes the seat buttons, so
            // the buttons reflect the new roles.
            private void syncUsers(List list, RoomMemberManager roomMemberManager) {
                roomMemberManager.updateUsers(list);
                ChatRoomPresenter.runIfActivity(ChatRoomPresenter.this, activity -> refreshButtons(activity));
            }

            @Override
            public void onSuccess(List<RoomUserInfo> list) {
                // A null or empty list changes nothing, and errors are ignored, so member roles
                // stay as they were.
                if (list != null && !list.isEmpty()) {
                    RoomManager.getInstance().withUserManager(roomMemberManager -> syncUsers(list, roomMemberManager));
                }
            }

            public static void refreshButtons(ChatRoomActivity chatRoomActivity) {
                chatRoomActivity.refreshSeatButtons();
            }

            @Override
            public void onError(int i, @Nullable String str) {
            }
        });
        RoomErrorHandler.startHotValue(this.roomId, new RequestCallback() {
            @Override
            public void onResponse(int i, @Nullable String str, @Nullable Object obj) {
                super.onResponse(i, str, obj);
                // obj's string form must parse as an integer, e.g. "1520" becomes a hot value of
                // 1520; a null obj or missing activity skips the update.
                ChatRoomActivity activity = ChatRoomPresenter.this.getActivity();
                if (activity != null && obj != null) {
                    activity.updateHotValue(Integer.parseInt(obj.toString()));
                }
            }
        });
    }

    public void takeSeat(int i) {
        // Seats the current user, identified by their user id string, at index i via requestSeat.
        String userIdString = UserData.Companion.getInstance().getUserIdString();
        RoomManager.getInstance().withSeatManager(seatManager -> requestSeat(userIdString, i, seatManager));
    }

    public void quitRoom(boolean z) {
        LogUtils logUtils = LogUtils.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("quitRoom stopRoomStream=");
        sb.append(z);
        logUtils.debug(sb.toString());
        // Release only runs while the activity is still referenced, since it goes through
        // runWithActivity.
        runWithActivity(chatRoomActivity -> releaseRoom(z, chatRoomActivity));
    }

    public void setManager(final String str, final boolean z) {
        // An empty user id sends no request.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        RoomApi.setRoomManager(str, this.roomId, z, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                // A false reply or an error leaves local state unchanged and broadcasts nothing.
                if (!bool) {
                    return;
                }
                // Both the seat's user object and the member-list entry are updated, since the two
                // are held separately; then cmd_setmanager or cmd_cancelmanager is broadcast with
                // the current user as sender and str as target.
                Seat seat = ChatRoomPresenter.this.getSeat2(str);
                if (seat != null && seat.getUser() != null) {
                    seat.getUser().setRole((z ? RoomUserInfo.UserRole.MANAGER : RoomUserInfo.UserRole.AUDIENCE).role);
                }
                RoomUserInfo roomUserInfo = ChatRoomPresenter.this.getRoomUserInfo(str);
                if (roomUserInfo != null) {
                    roomUserInfo.setRole((z ? RoomUserInfo.UserRole.MANAGER : RoomUserInfo.UserRole.AUDIENCE).role);
                }
                MsgExtendedData msgExtendedData = new MsgExtendedData(UserData.Companion.getInstance().getUserIdString(), String.valueOf(str));
                if (z) {
                    ChatRoomPresenter.this.sendCommand("cmd_setmanager", msgExtendedData.toJson(), null);
                } else {
                    ChatRoomPresenter.this.sendCommand("cmd_cancelmanager", msgExtendedData.toJson(), null);
                }
            }

            @Override
            public void onError(int i, @Nullable String str) {
            }
        });
    }

    public final void exitRoom() {
        // The ZIM logout needs the activity's room id, so it is skipped once the activity is
        // finishing or gone; the RTC logout and hot-value cleanup below run regardless and use
        // this.roomId.
        runWithAliveActivity(new ActivityAction() {
            @Override
            public void run(ChatRoomActivity chatRoomActivity) {
                ZimManager.getInstance().logoutRoom(chatRoomActivity.getRoomId2(), null);
            }
        });
        RtcManager.getInstance().logoutRoom(null);
        RoomErrorHandler.stopHotValue(this.roomId);
        RoomErrorHandler.cleanupRoom(this.roomId);
    }

    public void clearGiftValue() {
        // The server clears gifts first; only on success are gift values cleared in both the
        // member and seat managers, the seats redrawn, and cmd_cleargiftvalue broadcast with an
        // empty target.
        RoomApi.clearUserGifts(this.roomId, true, new ApiCallback<String>() {
            @Override
            public void onSuccess(String str) {
                RoomManager.getInstance().withUserManager(RoomMemberManager::clearGiftValues);
                RoomManager.getInstance().withSeatManager(SeatManager::clearGiftValues);
                ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, ChatRoomActivity::refreshSeatView);
                MsgExtendedData msgExtendedData = new MsgExtendedData(UserData.Companion.getInstance().getUserIdString(), "");
                ChatRoomPresenter.this.sendCommand("cmd_cleargiftvalue", msgExtendedData.toJson(), null);
            }

            @Override
            public void onError(int i, @Nullable String str) {
            }
        });
    }

    /**
     * Returns null for an empty id, a missing seat manager, or a user who holds no seat.
     */
    public Seat getSeat2(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SeatManager seatManager = RoomManager.getInstance().getSeatManager();
        if (seatManager == null) {
            return null;
        }
        return seatManager.findSeatByUserId(str);
    }

    /**
     * Same lookups as getSeat2, returning the seated user object instead of the seat.
     */
    public RoomUserInfo getSeatUser(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SeatManager seatManager = RoomManager.getInstance().getSeatManager();
        if (seatManager == null) {
            return null;
        }
        Seat findSeatByUserId = seatManager.findSeatByUserId(str);
        if (findSeatByUserId == null) {
            return null;
        }
        return findSeatByUserId.getUser();
    }

    public RoomUserInfo getRoomUserInfo(String str) {
        // Looks the user up through the current session's member manager; null when there is no
        // session or member manager.
        RoomSession session = RoomManager.getInstance().getCurrentSession();
        if (session != null && session.getMemberManager() != null) {
            return session.getMemberManager().getUser(str);
        }
        return null;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getRoomNotice() {
        RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        return roomInfo != null ? roomInfo.getRoomNotice() : null;
    }

    public boolean isHost() {
        return RoomManager.getInstance().isHost();
    }

    public boolean isInRoom() {
        return RoomManager.getInstance().isSelfManager();
    }

    public void initRoom() {
        LogUtils.INSTANCE.debug("initRoom");
        // Listeners are installed before handlers are registered below, so an early state change
        // still reaches this presenter.
        RoomManager.getInstance().setInitStateListener(new InitStateListener() {
            @Override
            public void onStateChanged(RoomManager.RoomInitState roomInitState) {
                ChatRoomActivity activity = ChatRoomPresenter.this.activityRef.get();
                // Only INIT_COMPLETED has a visible effect: the activity starts observing room
                // data, then the room attributes load; other states do nothing.
                switch (roomInitState) {
                    case UNINITIALIZED:
                        ActivityGuard.INSTANCE.isAlive(activity);
                        break;
                    case INIT_COMPLETED:
                        LogUtils.INSTANCE.debug("initRoom INIT_COMPLETED");
                        activity.observeRoomData();
                        ChatRoomPresenter.this.initRoomAllAttributes();
                        break;
                    default:
                        break;
                }
            }
        });
        RoomManager.getInstance().setRoomStateListener(new RoomStateListener() {
            @Override
            public void onManagerRevoked(long j, long j2) {
                MsgExtendedData msgExtendedData = new MsgExtendedData(UserData.Companion.getInstance().getUserIdString(), String.valueOf(j2));
                ChatRoomPresenter.this.sendCommand("cmd_cancelmanager", msgExtendedData.toJson(), null);
                RoomManager.getInstance().withUserManager(roomMemberManager -> resetMemberRole(j2, roomMemberManager));
                RoomManager.getInstance().withSeatManager(seatManager -> resetSeatRole(j2, seatManager));
            }

            @Override
            public void onUserSilenced(long j, long j2) {
                // If the silenced user is the current user, text input is disabled while the
                // activity is alive; the command is broadcast and the user is marked unable to
                // speak in both managers.
                String userId = String.valueOf(j2);
                UserData.Companion userData = UserData.Companion;
                if (TextUtils.equals(userId, userData.getInstance().getUserIdString())) {
                    ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> disableInput(activity));
                }
                MsgExtendedData msgExtendedData = new MsgExtendedData(userData.getInstance().getUserIdString(), String.valueOf(j2));
                ChatRoomPresenter.this.sendCommand("cmd_unsilence", msgExtendedData.toJson(), null);
                RoomManager.getInstance().withUserManager(roomMemberManager -> resetMemberSpeak(j2, roomMemberManager));
                RoomManager.getInstance().withSeatManager(seatManager -> resetSeatSpeak(j2, seatManager));
            }

            // These helpers turn the numeric id into a string key, e.g. 1001L becomes "1001", to
            // match the string ids the managers use.
            public static void resetMemberRole(long j, RoomMemberManager roomMemberManager) {
                roomMemberManager.setManagerRole("" + j, false);
            }

            public static void resetSeatRole(long j, SeatManager seatManager) {
                seatManager.setSeatUserRole("" + j, false);
            }

            public static void disableInput(ChatRoomActivity chatRoomActivity) {
                chatRoomActivity.setInputEnabled(false);
            }

            public static void resetMemberSpeak(long j, RoomMemberManager roomMemberManager) {
                roomMemberManager.setCanSpeak("" + j, false);
            }

            public static void resetSeatSpeak(long j, SeatManager seatManager) {
                seatManager.setUserCanSpeak("" + j, false);
            }

            @Override
            public void onUserAllowed(long j, long j2) {
            }

            @Override
            public void onLotteryHidden() {
                // Lottery hiding only needs the activity to be referenced, not alive.
                ChatRoomPresenter.runIfActivity(ChatRoomPresenter.this, ChatRoomActivity::hideLottery);
            }
        });
        // Handler registration runs only if the activity is still referenced at this point.
        runWithActivity(chatRoomActivity -> initListeners(chatRoomActivity));
        RoomManager.getInstance().withRtcManager(roomSessionSettings -> bindDialogTasks(roomSessionSettings));
        RoomManager.getInstance().withMessageManager(micManager -> bindConnectionState(micManager));
        // The footprint is recorded for RoomManager's current room id rather than this.roomId.
        RoomApi.addFootprint(RoomManager.getInstance().getCurrentRoomId(), "", 1, null);
    }

    /**
     * Unlocks seat i in the session state manager and broadcasts cmd_downseat naming str; no seat
     * change is made through the seat manager here.
     */
    public void downSeat(int i, String str) {
        RoomManager.getInstance().withSessionStateManager(seatLockManager -> unlockSeat(i, seatLockManager));
        MsgExtendedData msgExtendedData = new MsgExtendedData(UserData.Companion.getInstance().getUserIdString(), String.valueOf(str));
        sendCommand("cmd_downseat", msgExtendedData.toJson(), null);
    }

    public static void unlockSeat(int i, SeatInviteManager seatLockManager) {
        seatLockManager.setSeatLock(i, false);
    }

    private void bindDialogTasks(final RoomSessionSettings roomSessionSettings) {
        // Timed dialog tasks are shown through the dialog controller while the activity is alive,
        // and remove(str) dismisses the call invite matching str; releaseRoom clears this listener
        // again.
        roomSessionSettings.setDialogListener(new RoomSessionSettings.DialogTaskListener() {
            public static void showDialogTask(ChatRoomActivity chatRoomActivity, DialogTask dialogTask, RoomSessionSettings settings, RoomDialogController dialogController) {
                dialogController.showTimedInvite(chatRoomActivity, dialogTask, settings);
            }

            public static void postDialogTask(DialogTask dialogTask, RoomSessionSettings settings, ChatRoomActivity chatRoomActivity) {
                RoomManager.getInstance().withMediaManager(dialogController -> showDialogTask(chatRoomActivity, dialogTask, settings, dialogController));
            }

            public static void dismissTask(String str, RoomDialogController dialogController) {
                dialogController.dismissCallInviteIfMatches(str);
            }

            public static void postDismissTask(String str, ChatRoomActivity chatRoomActivity) {
                RoomManager.getInstance().withMediaManager(dialogController -> dismissTask(str, dialogController));
            }

            @Override
            public void onDialogTask(DialogTask dialogTask) {
                ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> postDialogTask(dialogTask, roomSessionSettings, activity));
            }

            @Override
            public void remove(String str) {
                ChatRoomPresenter.runIfActivity(ChatRoomPresenter.this, activity -> postDismissTask(str, activity));
            }
        });
    }

    public void joinRoom() {
        // Does nothing when RoomManager reports the room as recovered, so neither the local join
        // entry nor cmd_joinroom is produced.
        if (RoomManager.getInstance().isRecovered()) {
            return;
        }
        UserData.Companion userData = UserData.Companion;
        final String userIdString = userData.getInstance().getUserIdString();
        // Builds the join message from the current user's profile and dress fields, then adds role
        // and speak permission from the member list when known.
        final MsgExtendedData msgExtendedData = new MsgExtendedData(userData.getInstance().getUserIdString(), null);
        msgExtendedData.setSenderName(userData.getInstance().getNickName());
        msgExtendedData.setSender(userData.getInstance().getUserIdString());
        msgExtendedData.setDressBubble(userData.getInstance().getInfoValueType2());
        msgExtendedData.setSenderAvatar(userData.getInstance().getAvatar());
        msgExtendedData.setPrivilegeId(userData.getInstance().getPrivilegeId());
        msgExtendedData.setDressAvatar(userData.getInstance().getInfoValueType1());
        msgExtendedData.setDressWaves(userData.getInstance().getInfoValueType4());
        msgExtendedData.setDressEntry(userData.getInstance().getInfoValueType5());
        msgExtendedData.setDressMount(userData.getInstance().getInfoValueType6());
        RoomManager.getInstance().withUserManager(roomMemberManager -> fillSenderRole(userIdString, msgExtendedData, roomMemberManager));
        // The join is shown locally before cmd_joinroom is sent, and with a null callback the send
        // outcome is not reported back.
        runWithActivity(new ActivityAction() {
            @Override
            public void run(ChatRoomActivity chatRoomActivity) {
                chatRoomActivity.onUserJoined(msgExtendedData);
            }
        });
        sendCommand("cmd_joinroom", msgExtendedData.toJson(), null);
    }

    private void bindConnectionState(final MicManager micManager) {
        micManager.addStateListener(new ConnectionStateListener() {
            @Override
            public void onConnectionChanged(ConnectionState connectionState) {
                LogUtils logUtils = LogUtils.INSTANCE;
                StringBuilder sb = new StringBuilder();
                sb.append("state=");
                sb.append(connectionState);
                logUtils.debug(sb.toString());
                // CONNECTING shows a quit dialog whose button finishes the activity; CONNECTED
                // sends a heartbeat for the room and dismisses that dialog; other states are only
                // logged.
                if (connectionState == ConnectionState.CONNECTING) {
                    ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> postQuitDialog(activity));
                } else if (connectionState == ConnectionState.CONNECTED) {
                    ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> sendHeartbeat(activity));
                    RoomManager.getInstance().withMediaManager(RoomDialogController::dismissQuitDialog);
                }
            }

            public static void finishActivity(ChatRoomActivity chatRoomActivity, DialogInterface dialogInterface, int i) {
                chatRoomActivity.finish();
            }

            public static void showQuitDialog(ChatRoomActivity chatRoomActivity, RoomDialogController dialogController) {
                dialogController.showQuitDialog(chatRoomActivity, (dialogInterface, i) -> finishActivity(chatRoomActivity, dialogInterface, i));
            }

            public static void postQuitDialog(ChatRoomActivity chatRoomActivity) {
                RoomManager.getInstance().withMediaManager(dialogController -> showQuitDialog(chatRoomActivity, dialogController));
            }

            public static void sendHeartbeat(ChatRoomActivity chatRoomActivity) {
                RoomApi.fetchHeartbeat(chatRoomActivity.getRoomId2(), null);
            }
        });
    }

    private void initHostAttributes(RoomHolder roomHolder, SeatManager seatManager) {
        // The result code is not checked: the host info is initialised and the activity notified
        // after every reply.
        seatManager.firstQueryRoomAllAttributes(roomHolder.getRoomId(), new InitCallback() {
            @Override
            public void onResult(int i) {
                seatManager.initHostInfo();
                ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> notifyAttributesReady(activity));
            }

            public static void notifyAttributesReady(ChatRoomActivity chatRoomActivity) {
                chatRoomActivity.onRoomAttributesReady();
            }
        });
    }

    private void initAudienceAttributes(RoomHolder roomHolder, SeatManager seatManager) {
        seatManager.queryRoomAllAttributes(roomHolder.getRoomId(), new InitCallback() {
            @Override
            public void onResult(int i) {
                // Only code 0 notifies the activity; any other code shows an error toast through
                // the application context, which works even when the activity is gone.
                if (i == 0) {
                    ChatRoomPresenter.runIfAlive(ChatRoomPresenter.this, activity -> notifyAttributesReady(activity));
                } else {
                    ToastUtils.showToastResource(Env.Companion.getLazyInstance().getApplication(), R.string.rm_net_connect_is_error_please_leave_the_room_and_try_again);
                }
            }

            public static void notifyAttributesReady(ChatRoomActivity chatRoomActivity) {
                chatRoomActivity.onRoomAttributesReady();
            }
        });
    }

    public static void clearDialogListener(RoomSessionSettings roomSessionSettings) {
        roomSessionSettings.setDialogListener(null);
    }

    public static void lockSeat(int i, SeatInviteManager seatLockManager) {
        seatLockManager.setSeatLock(i, true);
    }

    /**
     * Static bridge used from nested callbacks; runs the action only on a referenced activity that
     * is neither finishing nor destroyed.
     */
    public static void runIfAlive(ChatRoomPresenter chatRoomPresenter, ActivityAction activityAction) {
        chatRoomPresenter.runWithAliveActivity(activityAction);
    }

    /**
     * Static bridge that only requires the activity to be referenced.
     */
    public static void runIfActivity(ChatRoomPresenter chatRoomPresenter, ActivityAction activityAction) {
        chatRoomPresenter.runWithActivity(activityAction);
    }

    public static void closeRoom(ChatRoomPresenter chatRoomPresenter) {
        chatRoomPresenter.exitRoom();
    }

    public void kickOut(final String str, final Seat seat) {
        // Blacklists the user first; on a true reply cmd_kickout is broadcast, and once ZIM
        // attaches that message the kicked seat is cleared for everyone through an attribute
        // update.
        RoomApi.operateBlacklist(str, this.roomId, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                if (!bool) {
                    return;
                }
                MsgExtendedData msgExtendedData = new MsgExtendedData(UserData.Companion.getInstance().getUserIdString(), String.valueOf(str));
                ChatRoomPresenter.this.sendCommand("cmd_kickout", msgExtendedData.toJson(), new SendCallback() {
                    public static void clearSeat(Seat emptySeat, SeatManager seatManager) {
                        seatManager.sendAttributesUpdate("onMessageAttached", emptySeat.serializeMap(), false, false, null);
                    }

                    @Override
                    public void onAttached() {
                        Seat kickedSeat = seat;
                        if (kickedSeat != null) {
                            // A reset clone is sent so the Seat object passed in keeps its data; a
                            // null seat means only the command is sent.
                            Seat clone = kickedSeat.clone();
                            clone.reset();
                            RoomManager.getInstance().withSeatManager(seatManager -> clearSeat(clone, seatManager));
                        }
                    }

                    @Override
                    public void onFailed(int i, String str) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSent() {
                    }
                });
            }

            @Override
            public void onError(int i, @Nullable final String str) {
                // A failed blacklist request shows the server's message as a toast.
                ChatRoomPresenter.runIfActivity(ChatRoomPresenter.this, new ActivityAction() {
                    @Override
                    public void run(ChatRoomActivity chatRoomActivity) {
                        ToastUtils.showToastText(chatRoomActivity, str);
                    }
                });
            }
        });
    }

    public void lockSeatIndex(int i, String str) {
        // Locks seat i in the session state manager.
        RoomManager.getInstance().withSessionStateManager(seatLockManager -> lockSeat(i, seatLockManager));
    }

    public void sendCommand(final String str, String str2, final SendCallback sendCallback) {
        // onStart fires synchronously before sending; onAttached follows when ZIM attaches the
        // message; onSent fires when the error is null or SUCCESS, otherwise onFailed gets the
        // numeric code and message. A null callback still sends, just without notifications.
        if (sendCallback != null) {
            sendCallback.onStart();
        }
        ZimManager.getInstance().sendRoomCmdMessage(str, str2, this.roomId, new MessageCallback() {
            @Override
            public void onMessageAttached(ZIMMessage zIMMessage) {
                SendCallback callback = sendCallback;
                if (callback != null) {
                    callback.onAttached();
                }
            }

            @Override
            public void onMessageSent(ZIMMessage zIMMessage, ZIMError zIMError) {
                if (sendCallback != null) {
                    if (zIMError == null || zIMError.getCode() == ZIMErrorCode.SUCCESS) {
                        sendCallback.onSent();
                    } else {
                        sendCallback.onFailed(zIMError.code.value(), zIMError.getMessage());
                    }
                }
            }
        });
    }

    public void syncCanSpeak() {
        UserData.Companion userData = UserData.Companion;
        RoomUserInfo roomUserInfo = getRoomUserInfo(userData.getInstance().getUserIdString());
        // Only sent when the current user has a member entry that cannot speak, so senderCanSpeak
        // is false in every cmd_synccanspeak built here.
        if (roomUserInfo != null && !roomUserInfo.isCanSpeak()) {
            MsgExtendedData msgExtendedData = new MsgExtendedData(userData.getInstance().getUserIdString(), null);
            msgExtendedData.setSenderName(userData.getInstance().getNickName());
            msgExtendedData.setSender(userData.getInstance().getUserIdString());
            msgExtendedData.setDressBubble(userData.getInstance().getInfoValueType2());
            msgExtendedData.setSenderAvatar(userData.getInstance().getAvatar());
            msgExtendedData.setPrivilegeId(userData.getInstance().getPrivilegeId());
            msgExtendedData.setDressAvatar(userData.getInstance().getInfoValueType1());
            msgExtendedData.setDressWaves(userData.getInstance().getInfoValueType4());
            msgExtendedData.setDressEntry(userData.getInstance().getInfoValueType5());
            msgExtendedData.setDressMount(userData.getInstance().getInfoValueType6());
            msgExtendedData.setRole(roomUserInfo.getRole());
            msgExtendedData.setSenderCanSpeak(roomUserInfo.isCanSpeak());
            sendCommand("cmd_synccanspeak", msgExtendedData.toJson(), null);
        }
    }

    public void setRoomId(String str) {
        this.roomId = str;
    }

    public final void runWithActivity(ActivityAction activityAction) {
        // Runs the action when the activity is still referenced, even if it is finishing.
        ChatRoomActivity activity = this.activityRef.get();
        if (activity != null && activityAction != null) {
            activityAction.run(activity);
        }
    }

    public final void runWithAliveActivity(ActivityAction activityAction) {
        // Stricter than runWithActivity: also skips a finishing or destroyed activity.
        ChatRoomActivity activity = this.activityRef.get();
        if (activity != null && activityAction != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activityAction.run(activity);
        }
    }

    public void toggleFollow() {
        // Hosts cannot follow their own room, and without room info nothing happens.
        if (isHost()) {
            return;
        }
        final RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // Flips locally before the request: 2 becomes 1 and any other value becomes 2; the new
        // value is sent to the server.
        int followStatus = roomInfo.getFollowStatus() == 2 ? 1 : 2;
        roomInfo.setFollowStatus(followStatus);
        RoomApi.setRoomFollow(this.roomId, followStatus, new ApiCallback<RoomFollowBean>() {
            @Override
            public void onSuccess(RoomFollowBean roomFollowBean) {
                ChatRoomActivity activity = ChatRoomPresenter.this.activityRef.get();
                if (activity == null) {
                    return;
                }
                // The server's status replaces the local guess and the label shows the saved text
                // for status 1 and the plain text otherwise; an error keeps the locally flipped
                // value.
                roomInfo.setFollowStatus(roomFollowBean.getFollowStatus());
                activity.getBinding().roomCollectText.setText(roomInfo.getFollowStatus() == 1 ? "已收藏" : "收藏");
            }

            @Override
            public void onError(int i, @Nullable String str) {
            }
        });
    }

    public ChatRoomActivity getActivity() {
        WeakReference<ChatRoomActivity> weakReference = this.activityRef;
        // Null when the reference field is unset or the activity has been collected.
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public void silenceUser(final String str, final boolean z) {
        // z true silences the user; on a true reply canSpeak becomes !z on both the seat user and
        // the member entry, then cmd_silence or cmd_unsilence is broadcast; errors are shown as a
        // toast.
        RoomApi.setUserShutUp(str, this.roomId, z, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                if (!bool) {
                    return;
                }
                Seat seat = ChatRoomPresenter.this.getSeat2(str);
                if (seat != null && seat.getUser() != null) {
                    seat.getUser().setCanSpeak(!z);
                }
                RoomUserInfo roomUserInfo = ChatRoomPresenter.this.getRoomUserInfo(str);
                if (roomUserInfo != null) {
                    roomUserInfo.setCanSpeak(!z);
                }
                MsgExtendedData msgExtendedData = new MsgExtendedData(UserData.Companion.getInstance().getUserIdString(), str);
                if (z) {
                    ChatRoomPresenter.this.sendCommand("cmd_silence", msgExtendedData.toJson(), null);
                } else {
                    ChatRoomPresenter.this.sendCommand("cmd_unsilence", msgExtendedData.toJson(), null);
                }
            }

            @Override
            public void onError(int i, @Nullable final String str) {
                ChatRoomPresenter.runIfActivity(ChatRoomPresenter.this, new ActivityAction() {
                    @Override
                    public void run(ChatRoomActivity chatRoomActivity) {
                        ToastUtils.showToastText(chatRoomActivity, str);
                    }
                });
            }
        });
    }

    public List<Seat> getSeatList(boolean z) {
        // The flag is passed through unchanged to RoomManager.getSeats.
        return RoomManager.getInstance().getSeats(z);
    }

    public void sendTextMessage(final String str, final SendCallback sendCallback) {
        // Uses the same callback order as sendCommand, but sends a room text message.
        if (sendCallback != null) {
            sendCallback.onStart();
        }
        ZimManager.getInstance().sendRoomTextMessage(str, this.roomId, new MessageCallback() {
            @Override
            public void onMessageAttached(ZIMMessage zIMMessage) {
                SendCallback callback = sendCallback;
                if (callback != null) {
                    callback.onAttached();
                }
            }

            @Override
            public void onMessageSent(ZIMMessage zIMMessage, ZIMError zIMError) {
                if (sendCallback != null) {
                    if (zIMError == null || zIMError.getCode() == ZIMErrorCode.SUCCESS) {
                        sendCallback.onSent();
                    } else {
                        sendCallback.onFailed(zIMError.code.value(), zIMError.getMessage());
                    }
                }
            }
        });
    }
}
