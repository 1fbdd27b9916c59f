/*
 * Keeps the pending seat invitations and seat applications of one room in a map keyed by seat
 * index, and carries them over ZIM call invitations. Both directions use one envelope, a CallData
 * with cmd 2001, the current room id and the invite record as data. Outgoing invites and
 * applications are sent from the public methods, and answers go out through acceptInvite and the
 * two reject methods, each matched by seat index plus callID. The ZIM handler built in the
 * constructor parses incoming invitation, cancel, accept, reject, timeout and member-left events,
 * filters them by current room, and updates the map, member speaking status, seat marks and host
 * dialog tasks. register() must be called before any event arrives, and unregister() detaches the
 * handler and empties the map.
 */
package app.room2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ixririo.yyds.core.Env;
import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.CallData;
import com.ixririo.yyds.room.model.DialogTask;
import com.ixririo.yyds.room.model.InviteExtendedData;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.Seat;

import app.zim.ZimEventHandler;
import app.zim.ZimManager;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.ToastUtils;

import app.room.RoomApi;

import app.callback.InitCallback;

/**
 * Holds at most one record per seat index, so a second invite or application for a busy seat is
 * refused while one is pending. Records leave the map on answer, cancel, timeout, member departure
 * or unregister.
 */
public class SeatInviteManager {

    /**
     * Only handed to the event handler; the handlers themselves compare each event's room_id with
     * RoomManager's current room id instead.
     */
    private final String roomId;

    final int timeoutMs = 30 * 1000;

    /**
     * The ZIM handlers read this same map through getInviteMap() and the public methods read it
     * directly; every removal made during iteration goes through Iterator.remove so the loop can
     * continue.
     */
    private final Map<Integer, InviteExtendedData> invites = new HashMap<>(); //麦序->邀请记录
    /**
     * Wall-clock time of the last rejection received for a cmd 2001 invite in the current room, of
     * either kind. canApplySeat blocks applications for 30 seconds after it; 0 means none
     * recorded.
     */
    private long lastRejectTime = 0L;

    public SeatInviteManager(String roomId) {
        this.roomId = roomId;
        // The handler only starts receiving events once register() adds it to ZimManager's
        // callback hub.
        callbackListener = new ZimEventHandler(roomId, 1000) {
            @Override
            public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo zimCallInvitationReceivedInfo, String callID) {
                super.onCallInvitationReceived(zim, zimCallInvitationReceivedInfo, callID);
                try {
                    // Every handler here decodes the same envelope: cmd, room_id and a nested data
                    // object. If data is absent or not an object, dataStr stays empty; any other
                    // parse or processing failure is swallowed by the outer catch, so malformed
                    // events are ignored without a reply.
                    JSONObject jsonObject = new JSONObject(zimCallInvitationReceivedInfo.extendedData);
                    int cmd = jsonObject.optInt("cmd");
                    String roomId = jsonObject.optString("room_id");
                    String dataStr = "";
                    try {
                        dataStr = jsonObject.getJSONObject("data").toString();
                    } catch (Exception e) {
                    }
                    // Only cmd 2001 events whose room_id equals the current room are acted on; all
                    // others fall through silently.
                    if (cmd == 2001) {
                        if (TextUtils.equals(RoomManager.getInstance().getCurrentRoomId(), roomId)) {//房间Id一致才执行
                            InviteExtendedData msg = JsonUtils.INSTANCE.fromJson(dataStr, InviteExtendedData.class);
                            if (msg != null) {
                                // The callID comes from the ZIM event, not the payload, so a later
                                // accept, reject or timeout can match this record by it.
                                msg.callID = callID;
                                // A seat index of 0 ends handling here: nothing is stored and no
                                // answer is sent.
                                if (msg.seatIndex == 0) {
                                    return;
                                }
                                // An application to this side runs its checks in order: room
                                // state, an existing record for the seat, any pending record
                                // involving the applicant, and the applicant already sitting. The
                                // first failing check sends a rejection with its reason. If all
                                // pass, the seat itself is checked in onInviteToSeat.
                                if (msg.inviteType == 1) {//收到上麦申请
                                    if (RoomManager.getInstance().isRoomReady()) {
                                        LogUtils.INSTANCE.debug("上麦被拒绝邀请原因：小窗模式");
                                        //该房间类型为小窗
                                        sendRejection(msg, InviteExtendedData.InvalidReason.INVALID_REASON_FLOAT_MODEL, null);
                                    } else {
                                        // Rejected applications never enter the map, so
                                        // sendRejection is handed the incoming message itself and
                                        // no callback.
                                        InviteExtendedData task = getInviteMap().get(msg.seatIndex);
                                        if (task != null) {
                                            LogUtils.INSTANCE.debug("上麦被拒绝邀请原因：当前麦位已存在邀请");
                                            //拒绝邀请，麦位已有邀请
                                            sendRejection(msg, InviteExtendedData.InvalidReason.INVALID_REASON_SEAT_ALREADY_APPLY, null);
                                        } else {
                                            // The two pending checks use the same rejection
                                            // reason, so the applicant cannot tell a busy seat
                                            // from their own earlier application apart.
                                            if (hasPendingInvite(msg.inviterID)) {
                                                LogUtils.INSTANCE.debug("上麦被拒绝邀请原因：当前用户已经申请");
                                                // 拒绝邀请，用户已有申请
                                                sendRejection(msg, InviteExtendedData.InvalidReason.INVALID_REASON_SEAT_ALREADY_APPLY, null);
                                            } else if (isUserOnSeat(msg.inviterID)) {
                                                LogUtils.INSTANCE.debug("上麦被拒绝邀请原因：当前用户已在麦位上");
                                                // 拒绝邀请，用户已经在麦位上
                                                sendRejection(msg, InviteExtendedData.InvalidReason.INVALID_REASON_USER_ALREADY_IN_SEAT, null);
                                            } else {
                                                // 检查麦位是否可用
                                                RoomManager.getInstance().withSeatManager(seatManager -> {
                                                    // Seat state is looked at only after the map checks
                                                    // pass, using the seat manager that RoomManager
                                                    // supplies.
                                                    onInviteToSeat(msg, seatManager);
                                                });
                                            }
                                        }
                                    }
                                } else {//收到主持人的上麦邀请
                                    // Any other inviteType is an invite addressed to this user. It
                                    // is stored under its seat index, replacing any record there,
                                    // until acceptInvite or rejectInvite is called with that seat
                                    // and callID.
                                    addInvite(msg.seatIndex, msg);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo zimCallInvitationCancelledInfo, String callID) {
                // Cancellation by the sender removes the record for the seat, and for an
                // application it also drops the host dialog task queued under the same callID.
                super.onCallInvitationCancelled(zim, zimCallInvitationCancelledInfo, callID);
                try {
                    JSONObject jsonObject = new JSONObject(zimCallInvitationCancelledInfo.extendedData);
                    int cmd = jsonObject.optInt("cmd");
                    String roomId = jsonObject.optString("room_id");
                    String dataStr = "";
                    try {
                        dataStr = jsonObject.getJSONObject("data").toString();
                    } catch (Exception e) {
                    }
                    if (cmd == 2001) {
                        if (TextUtils.equals(RoomManager.getInstance().getCurrentRoomId(), roomId)) {//房间Id一致才执行
                            InviteExtendedData invite = JsonUtils.INSTANCE.fromJson(dataStr, InviteExtendedData.class);
                            if (invite != null) {
                                if (invite.seatIndex != 0) {
                                    // Removal goes by seat index alone, through removeInvite, so
                                    // the member status reset in notifyInviteVacated also runs
                                    // when this side is an admin.
                                    removeSeatInvite(invite.seatIndex);
                                    if (invite.inviteType == 1) {
                                        RoomManager.getInstance().withRtcManager(roomSettings -> {
                                            roomSettings.removeDialogTask(callID);
                                        });

                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo zimCallInvitationAcceptedInfo, String callID) {
                super.onCallInvitationAccepted(zim, zimCallInvitationAcceptedInfo, callID);
                try {
                    JSONObject jsonObject = new JSONObject(zimCallInvitationAcceptedInfo.extendedData);
                    int cmd = jsonObject.optInt("cmd");
                    String roomId = jsonObject.optString("room_id");
                    String dataStr = "";
                    try {
                        dataStr = jsonObject.getJSONObject("data").toString();
                    } catch (Exception e) {
                    }
                    if (cmd == 2001) {
                        if (TextUtils.equals(RoomManager.getInstance().getCurrentRoomId(), roomId)) {//房间Id一致才执行
                            InviteExtendedData invite = JsonUtils.INSTANCE.fromJson(dataStr, InviteExtendedData.class);
                            if (invite != null) {
                                // The report call runs for every accepted cmd 2001 event of the
                                // current room, before either branch.
                                RoomApi.signIn(4);//连麦上报
                                // For type 0, the invitee accepted this side's invite, so the
                                // seat's record is cleared in onInviteAccepted. Otherwise the host
                                // accepted this user's application: the record is cleared and the
                                // seat manager seats the user with the flag false, whereas
                                // acceptInvite's own success path passes true.
                                if (invite.inviteType == 0) {//主持人给观众或者观众连麦者邀请上麦后，这些人的同意响应的主题消息
                                    RoomManager.getInstance().withSeatManager(seatManager -> {
                                        onInviteAccepted(invite, seatManager);
                                    });

                                } else {//观众给主持人或者进入房间设置上麦后，主持人的同意响应的主题消息
                                    removeApplyRecord(invite.seatIndex);
                                    RoomManager.getInstance().withSeatManager(seatManager -> {
                                        seatManager.upSeatFromInvite(invite, false);
                                    });
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo zimCallInvitationRejectedInfo, String callID) {
                super.onCallInvitationRejected(zim, zimCallInvitationRejectedInfo, callID);
                try {
                    JSONObject jsonObject = new JSONObject(zimCallInvitationRejectedInfo.extendedData);
                    int cmd = jsonObject.optInt("cmd");
                    String roomId = jsonObject.optString("room_id");
                    String dataStr = "";
                    try {
                        dataStr = jsonObject.getJSONObject("data").toString();
                    } catch (Exception e) {
                    }
                    int reason = 0;
                    if (cmd == 2001) {
                        if (TextUtils.equals(RoomManager.getInstance().getCurrentRoomId(), roomId)) {//房间Id一致才执行
                            InviteExtendedData invite = JsonUtils.INSTANCE.fromJson(dataStr, InviteExtendedData.class);
                            if (invite != null) {
                                // Recorded before branching, so a rejection of either an invite or
                                // an application starts the 30-second block in canApplySeat.
                                lastRejectTime = System.currentTimeMillis();
                                // The toast names the invitee when the member manager knows them
                                // and has a name, and falls back to a generic text otherwise.
                                if (invite.inviteType == 0) {//给别人发出的上麦邀请被别人拒绝
                                    removeSeatInvite(invite.seatIndex);
                                    RoomManager.getInstance().withMemberManager(memberManager -> {
                                        RoomUserInfo user = memberManager.getUser(invite.inviteeID);
                                        if (user != null && user.getName() != null) {
                                            ToastUtils.showText(Env.Companion.getInstance().getApplication(), Env.Companion.getInstance().getApplication().getResources().getString(R.string.rm_rejected_invite_seat, user.getName()));
                                        } else {
                                            ToastUtils.showRes(Env.Companion.getInstance().getApplication(), R.string.rm_user_rejected_invite_seat);
                                        }
                                    });

                                } else {//自己的上麦申请被主播拒绝
                                    removeSeatInvite(invite.seatIndex);
                                    reason = invite.reason;
                                    // Only the seat-occupied reason gets the "try again" text;
                                    // every other reason shows the general rejected-by-host
                                    // message.
                                    if (reason == InviteExtendedData.InvalidReason.INVALID_REASON_SEAT_ALREADY_OCCUPIED.reason) {
                                        ToastUtils.showRes(Env.Companion.getInstance().getApplication(), R.string.rm_already_has_user_apply_please_try_again);
                                    } else {
                                        ToastUtils.showRes(Env.Companion.getInstance().getApplication(), R.string.rm_anchor_rejected_your_apply_seat);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }


            @Override
            public void onCallInvitationTimeout(ZIM zim, String callID) {
                // Matches records by callID rather than seat and drops every record that matches.
                // Unlike removeInvite it resets no member status; for an application the queued
                // dialog task for that callID is also removed.
                super.onCallInvitationTimeout(zim, callID);
                Iterator<Map.Entry<Integer, InviteExtendedData>> iterator = getInviteMap().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, InviteExtendedData> entry = iterator.next();
                    InviteExtendedData value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    String inviteCallID = value.callID;
                    if (inviteCallID != null && inviteCallID.equals(callID)) {
                        iterator.remove();
                        if (value.inviteType == 1) {//申请麦位给超时了
                            RoomManager.getInstance().withRtcManager(roomSettings -> {
                                roomSettings.removeDialogTask(callID);
                            });

                        }
                    }
                }
            }

            @Override
            public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> index, String callID) {
                // Only the first record with this callID is removed, then the loop stops. For
                // invites the invitee and for applications the inviter is reset to vacant (room
                // owner only), and a matching toast is shown. If nothing matched, the room owner
                // alone still gets the generic invite-failed toast.
                super.onCallInviteesAnsweredTimeout(zim, index, callID);
                boolean showToast = true;
                Iterator<Map.Entry<Integer, InviteExtendedData>> iterator = getInviteMap().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, InviteExtendedData> entry = iterator.next();
                    InviteExtendedData value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    String inviteCallID = value.callID;
                    if (inviteCallID != null && inviteCallID.equals(callID)) {
                        iterator.remove();
                        if (value.inviteType == 0) {
                            //邀请超时
                            notifyUserVacant(value.inviteeID);
                            ToastUtils.showRes(Env.Companion.getInstance().getApplication(), R.string.rm_invite_seat_fail_please_try_again);
                        } else {//申请主播超时
                            notifyUserVacant(value.inviterID);
                            ToastUtils.showRes(Env.Companion.getInstance().getApplication(), R.string.rm_timeout_is_not_confirm);
                        }
                        showToast = false;
                        break;
                    }
                }
                if (showToast) {
                    if (RoomManager.getInstance().isSelfRoomOwner()) {
                        ToastUtils.showRes(Env.Companion.getInstance().getApplication(), R.string.rm_invite_seat_fail_please_try_again);
                    }
                }
            }


            @Override
            public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
                // For each departing user the whole map is scanned again, and every record naming
                // them as inviter or invitee is dropped with no answer sent and no status reset.
                super.onRoomMemberLeft(zim, memberList, roomID);
                if (memberList != null) {
                    for (ZIMUserInfo userInfo : memberList) {
                        Iterator<Map.Entry<Integer, InviteExtendedData>> iterator = getInviteMap().entrySet().iterator();
                        while (iterator.hasNext()) {

                            Map.Entry<Integer, InviteExtendedData> entry = iterator.next();
                            InviteExtendedData value = entry.getValue();
                            if (userInfo.userID.equals(value.inviterID) || userInfo.userID.equals(value.inviteeID)) {
                                LogUtils.INSTANCE.info("onRoomMemberLeft:" + userInfo.userID);
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Rejects only when the seat's record exists and its callID equals the given one; otherwise
     * the callback gets -6000002 and no ZIM call is made. Unlike rejectInviteAndFreeSeat, the
     * record stays in the map here.
     */
    public void rejectInvite(String callID, int position, InviteExtendedData.InvalidReason reason, InitCallback callback) {
        InviteExtendedData data = invites.get(position);
        if (data != null && callID != null && callID.equals(data.callID)) {
            sendRejection(data, reason, callback);
        } else {
            if (callback != null) {
                callback.onResult(-6000002);
            }
        }
    }

    /**
     * Marks the invitation rejected with the reason and answers its call. Incoming applications
     * that fail a check are not in the map, so they are answered here directly, with no callback.
     */
    private void sendRejection(InviteExtendedData data, InviteExtendedData.InvalidReason reason, InitCallback callback) {
        // Status and reason are written onto the object itself, so when it is a stored record the
        // map entry shows the rejection as well.
        data.status = InviteExtendedData.InvitationStatus.INVITATION_STATUS_REJECTED.status;

        data.reason = reason.reason;
        // The reply envelope matches what the handlers parse on the other side: cmd 2001, the
        // current room id and the record as data.
        CallData<InviteExtendedData> info = new CallData<>();
        info.cmd = 2001;
        info.roomID = RoomManager.getInstance().getCurrentRoomId();
        info.data = data;
        ZimManager.getInstance().callReject(data.callID, JsonUtils.INSTANCE.toJson2(info), new ZIMCallRejectionSentCallback() {
            @Override
            public void onCallRejectionSent(String callID, ZIMError errorInfo) {
                if (callback != null) {
                    // The callback gets the raw ZIM error code value, and other paths here treat 0
                    // as success.
                    callback.onResult(errorInfo.code.value());
                }
                LogUtils.INSTANCE.info("rejectInvite onCallRejectionSent callID =" + callID + " :  errorInfo = " + errorInfo.code.value());
            }
        });
    }

    /**
     * Removes records whose own seatIndex equals the argument, without any status reset. Every put
     * in this class uses the record's seatIndex as its key, so at most one record matches, and
     * passing 0 removes nothing.
     */
    public void removeApplyRecord(int seatIndex) {
        // 清除这个申请麦位记录
        Iterator<Map.Entry<Integer, InviteExtendedData>> iterator = invites.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, InviteExtendedData> entry = iterator.next();
            InviteExtendedData dataInfo = entry.getValue();
            if (dataInfo != null && dataInfo.seatIndex != 0 && dataInfo.seatIndex == seatIndex) {
                LogUtils.INSTANCE.debug("移除麦位申请记录 seatIndex=" + seatIndex);
                iterator.remove();// 正确的做法：使用Iterator.remove()删除元素
            }
        }
    }

    /**
     * Same seat match as removeApplyRecord, but each removal also resets the given user to vacant,
     * which takes effect only when this side is room owner.
     */
    public void removeInviteBySeat(int seatIndex, String userId) {
        Iterator<Map.Entry<Integer, InviteExtendedData>> iterator = invites.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, InviteExtendedData> entry = iterator.next();
            InviteExtendedData dataInfo = entry.getValue();
            if (dataInfo != null && dataInfo.seatIndex != 0 && dataInfo.seatIndex == seatIndex) {
                iterator.remove();// 正确的做法：使用Iterator.remove()删除元素
                notifyUserVacant(userId);
            }
        }
    }

    /**
     * Matches on inviterID only, so records where the user is the invitee are kept.
     */
    public void removeInviteByUser(String userId) {
        Iterator<Map.Entry<Integer, InviteExtendedData>> iterator = invites.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, InviteExtendedData> entry = iterator.next();
            InviteExtendedData dataInfo = entry.getValue();
            if (dataInfo != null && TextUtils.equals(dataInfo.inviterID, userId)) {
                iterator.remove();// 正确的做法：使用Iterator.remove()删除元素
                notifyUserVacant(userId);
            }
        }
    }

    /**
     * Removing a missing key yields null, which notifyInviteVacated ignores, so calling this for
     * an empty seat is harmless.
     */
    private void removeInvite(int position) {
        LogUtils.INSTANCE.info("removeSeat position: " + position);
        InviteExtendedData removed = invites.remove(position);
        notifyInviteVacated(removed);
    }

    /**
     * Counterpart of register(). The map is cleared without answering calls or resetting member
     * statuses.
     */
    public void unregister() {
        //移除im监听
        ZimManager.getInstance().getCallbackHub().removeListener(callbackListener);
        invites.clear();
    }

    /**
     * Acts only when this side is an admin. If this user sent the record, the invitee is freed;
     * otherwise the inviter is freed.
     */
    private void notifyInviteVacated(InviteExtendedData removed) {
        if (removed != null && RoomManager.getInstance().isSelfAdmin()) {
            String myUserId = UserData.Companion.getInstance().getUserIdString();
            if (TextUtils.equals(myUserId, removed.inviterID)) {//邀请别人的记录，释放被邀请的人
                RoomManager.getInstance().withMemberManager(memberManager -> {
                    memberManager.onSpeakingChanged(removed.inviteeID, RoomUserInfo.Status.VACANT.status);
                });
            } else {//别人发起的记录，释放发起人
                RoomManager.getInstance().withMemberManager(memberManager -> {
                    memberManager.onSpeakingChanged(removed.inviterID, RoomUserInfo.Status.VACANT.status);
                });
            }
        }
    }

    /**
     * Unlike notifyInviteVacated, this requires the room owner rather than an admin, and a null
     * user id is ignored.
     */
    private void notifyUserVacant(String userId) {
        if (userId != null && RoomManager.getInstance().isSelfRoomOwner()) {
            RoomManager.getInstance().withMemberManager(memberManager -> {
                memberManager.onSpeakingChanged(userId, RoomUserInfo.Status.VACANT.status);
            });
        }
    }

    /**
     * Accepts only when the seat's record exists and its callID matches; otherwise the callback
     * gets -6000002. For a received invite, this user's own profile fields are written into the
     * record before sending, so the accepting payload carries them.
     */
    public void acceptInvite(int position, String callID, InitCallback callback) {
        InviteExtendedData invite = invites.get(position);
        if (invite != null && callID != null && callID.equals(invite.callID)) {
            if (invite.inviteType != 1) {
                UserData.Companion userData = UserData.Companion;
                invite.inviteeName = userData.getInstance().getNickName();
                invite.inviteeAvatar = userData.getInstance().getAvatar();
                invite.inviteeDressAvatar = userData.getInstance().getInfoValueType1();
                invite.inviteeDressWaves = userData.getInstance().getInfoValueType4();
            }
            invite.status = InviteExtendedData.InvitationStatus.INVITATION_STATUS_ACCEPTED.status;
            CallData<InviteExtendedData> info = new CallData<>();
            info.cmd = 2001;
            info.roomID = RoomManager.getInstance().getCurrentRoomId();
            info.data = invite;
            ZimManager.getInstance().callAccept(invite.callID, JsonUtils.INSTANCE.toJson2(info), new ZIMCallAcceptanceSentCallback() {
                @Override
                public void onCallAcceptanceSent(String callID, ZIMError errorInfo) {
                    if (callback != null) {
                        callback.onResult(errorInfo.code.value());
                    }
                    LogUtils.INSTANCE.info("acceptedInvite onCallAcceptanceSent callID =" + callID + " :  errorInfo = " + errorInfo.code.value());
                    // An application record is cleared once the send completes, whatever its error
                    // code. An invite only seats this user on SUCCESS, and its record is left in
                    // the map by this method.
                    if (invite.inviteType == 1) {
                        removeApplyRecord(invite.seatIndex);
                    }
                    if (invite.inviteType == 0 && errorInfo.code == ZIMErrorCode.SUCCESS) {
                        RoomManager.getInstance().withSeatManager(seatManager -> {
                            seatManager.upSeatFromInvite(invite, true);
                        });
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(-6000002);
            }
        }
    }

    private void putInvite(int seatIndex, InviteExtendedData data) {
        invites.put(seatIndex, data);
    }

    /**
     * True when the user appears on either side of any record; a null id is never pending.
     */
    public boolean hasPendingInvite(String userId) {
        if (userId == null) {
            return false;
        }
        for (Map.Entry<Integer, InviteExtendedData> entry : invites.entrySet()) {
            InviteExtendedData data = entry.getValue();
            if (data != null && (
                    userId.equals(data.inviteeID) || userId.equals(data.inviterID)
            )) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty id, or no seat manager, counts as not seated.
     */
    public boolean isUserOnSeat(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        SeatManager seatManager = RoomManager.getInstance().getSeatManager();
        if (seatManager == null) return false;

        return seatManager.findSeatByUserId(userId) != null;
    }


    /**
     * For an application at seat 3: removeInviteBySeat(3, applicant) drops the record and frees
     * the applicant before sending. When the send returns code 0, removeSeatInvite(3) finds
     * nothing left and does nothing. An invite's record is instead removed only on code 0, through
     * removeSeatInvite.
     */
    public void rejectInviteAndFreeSeat(int position, String callID, InviteExtendedData.InvalidReason reason, InitCallback callback) {
        InviteExtendedData invite = invites.get(position);
        if (invite != null && callID != null && callID.equals(invite.callID)) {
            invite.status = InviteExtendedData.InvitationStatus.INVITATION_STATUS_REJECTED.status;

            invite.reason = reason.reason;
            if (invite.inviteType == 1) {
                // 清除该麦位的申请记录
                if (invite.seatIndex != 0) {
                    removeInviteBySeat(invite.seatIndex, invite.inviterID);
                }
            }
            CallData<InviteExtendedData> info = new CallData<>();
            info.cmd = 2001;
            info.roomID = RoomManager.getInstance().getCurrentRoomId();
            info.data = invite;
            ZimManager.getInstance().callReject(invite.callID, JsonUtils.INSTANCE.toJson2(info), new ZIMCallRejectionSentCallback() {
                @Override
                public void onCallRejectionSent(String callID, ZIMError errorInfo) {
                    if (errorInfo.code.value() == 0) {
                        if (invite.seatIndex != 0) {
                            removeSeatInvite(invite.seatIndex);
                        }
                    }
                    if (callback != null) {
                        callback.onResult(errorInfo.code.value());
                    }
                    LogUtils.INSTANCE.info("rejectInvite onCallRejectionSent callID =" + callID + " :  errorInfo = " + errorInfo.code.value());
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(-6000002);
            }
        }
    }

    /**
     * The task is keyed by callID and stamped with elapsedRealtime; the cancel and timeout
     * handlers pass the same callID to removeDialogTask.
     */
    private void postDialogTask(InviteExtendedData msg, RoomSessionSettings ctx) {
        DialogTask task = new DialogTask();
        task.setCallID(msg.callID);
        task.setData(msg);
        task.setTime(SystemClock.elapsedRealtime());
        ctx.addDialogTask(task);
    }


    private final ZimEventHandler callbackListener;

    /**
     * The record is removed in every case except a missing or closed seat at index 0.
     */
    private void onInviteAccepted(InviteExtendedData data, SeatManager manager) {
        Seat seat = manager.getRoomAttributes().getSeat(data.seatIndex);
        if (seat == null || seat.getStatus() == Seat.SeatStatus.CLOSED.status) {
            if (data.seatIndex != 0) {
                removeSeatInvite(data.seatIndex);
            }
        } else {
            removeSeatInvite(data.seatIndex);
        }
    }

    /**
     * A missing or closed seat is rejected and nothing is stored. Otherwise the record is stored
     * before the host dialog is queued, so an answer from that dialog can find it by seat and
     * callID. Then the applicant is marked inviting and the seat is marked as being applied for.
     */
    private void onInviteToSeat(InviteExtendedData msg, SeatManager manager) {
        Seat seat = manager.getRoomAttributes().getSeat(msg.seatIndex);
        if (seat == null || seat.getStatus() == Seat.SeatStatus.CLOSED.status) {
            LogUtils.INSTANCE.debug("上麦被拒绝邀请原因：麦位是关闭状态");
            // 拒绝邀请，麦位已关闭
            sendRejection(msg, InviteExtendedData.InvalidReason.INVALID_REASON_SEAT_CLOSED, null);
        } else {
            addInvite(msg.seatIndex, msg);
            RoomManager.getInstance().withRtcManager(roomSettings -> {
                postDialogTask(msg, roomSettings);
            });
            RoomManager.getInstance().withMemberManager(roomMemberManager -> {
                roomMemberManager.onSpeakingChanged(msg.inviterID, RoomUserInfo.Status.INVITING.status);
            });
            RoomManager.getInstance().withSeatManager(seatManager -> {
                seatManager.markSeatInviting(msg.seatIndex, msg.inviterID);
            });
        }
    }

    /**
     * Returns the live map, so iterator removals by callers change the shared state.
     */
    private Map<Integer, InviteExtendedData> getInviteMap() {
        return invites;
    }

    private void addInvite(int seatIndex, InviteExtendedData msg) {
        putInvite(seatIndex, msg);
    }

    private void removeSeatInvite(int position) {
        removeInvite(position);
    }


    //观众申请麦位
    public void applySeat(int position, InitCallback callback) {
        // Refuses with -6000001 when the seat already has a record, and with -6000005 when no host
        // or manager is online.
        LogUtils.INSTANCE.debug("audienceApplySeat position=" + position + ", inviteUserID=" + "");
        InviteExtendedData existing = getInviteMap().get(position);
        if (existing != null) {
            if (callback != null) {
                callback.onResult(-6000001);
            }
            return;
        }

        RoomUserInfo host = RoomManager.getInstance().getUserManager().getHostOrManager();
        if (host == null) {
            LogUtils.INSTANCE.debug("上麦申请失败原因：没有找到在线管理员或房主");
            if (callback != null) {
                callback.onResult(-6000005);
            }
            return;
        }

        InviteExtendedData invite = new InviteExtendedData();
        invite.status = InviteExtendedData.InvitationStatus.INVITATION_STATUS_NOT_DETERMINED.status;
        invite.inviteeID = host.getId();
        invite.inviterID = UserData.Companion.getInstance().getUserIdString();
        invite.inviterName = UserData.Companion.getInstance().getNickName();
        invite.inviterAvatar = UserData.Companion.getInstance().getAvatar();
        invite.inviterDressWaves = UserData.Companion.getInstance().getInfoValueType4();
        invite.inviterDressAvatar = UserData.Companion.getInstance().getInfoValueType1();

        invite.seatIndex = position;
        invite.inviteType = 1;
        CallData<InviteExtendedData> info = new CallData<>();
        info.cmd = 2001;
        info.roomID = RoomManager.getInstance().getCurrentRoomId();
        info.data = invite;
        ZimManager.getInstance().callInvite(host.getId(), JsonUtils.INSTANCE.toJsonExposed(info), 15, new ZIMCallInvitationSentCallback() {
            @Override
            public void onCallInvitationSent(String callID, ZIMCallInvitationSentInfo zimCallInvitationSentInfo, ZIMError errorInfo) {
                // Unlike inviteToSeat, the application is stored only after ZIM confirms the send,
                // and only if the seat is still free by then, together with the callID ZIM
                // assigned.
                if (errorInfo.code.value() == 0) {//申请上麦成功
                    final InviteExtendedData current = getInviteMap().get(position);
                    if (current == null) {//防止找不到
                        invite.callID = callID;
                        addInvite(position, invite);
                    }
                } else {//申请上麦失败 原因：网络等问题
                    // On a failed send a network-error toast is shown, and the callback still
                    // receives the ZIM error code.
                    removeSeatInvite(position);
                    ToastUtils.showRes(Env.Companion.getInstance().getApplication(), R.string.rm_net_error_please_try_again);
                }
                if (callback != null) {
                    callback.onResult(errorInfo.code.value());
                }
            }
        });
    }

    /**
     * Admins can never apply. The checks then run in order (occupied, locked, recent rejection),
     * each failure showing its own toast, and the invite map is not consulted here.
     */
    public boolean canApplySeat(int seatIndex) {
        if (RoomManager.getInstance().isSelfAdmin()) {
            return false;
        }
        // 检查麦位是否被占用
        if (RoomManager.getInstance().getSeatManager().isSeatOccupied(seatIndex)) {
            LogUtils.INSTANCE.debug("上麦申请失败原因：麦位已被占用");
            ToastUtils.showText(Env.Companion.getInstance().getApplication(), "申请上麦失败，麦位已被占用");
            return false;
        }

        // 检查麦位是否被锁定
        if (RoomManager.getInstance().getSeatManager().isSeatClosed(seatIndex)) {
            LogUtils.INSTANCE.debug("上麦申请失败原因：麦位已被锁麦");
            ToastUtils.showText(Env.Companion.getInstance().getApplication(), "申请上麦失败，麦位已被锁麦");
            return false;
        }

        // 检查是否在暂停时间内（邀请被拒绝后30秒内不允许申请）
        if (System.currentTimeMillis() - lastRejectTime < 30 * 1000) {
            LogUtils.INSTANCE.debug("上麦申请失败原因：被主播拒绝之后，30s内不允许申请");
            ToastUtils.showText(Env.Companion.getInstance().getApplication(), "上麦申请已处理，请耐心等待");
            return false;
        } else {
            lastRejectTime = 0;
        }

        return true;
    }

    /**
     * The seat's application record is dropped first, with no status reset, and then the seat
     * manager takes the seat down with the given lock flag.
     */
    public void setSeatLock(int seatIndex, boolean lock) {
        removeApplyRecord(seatIndex);
        RoomManager.getInstance().withSeatManager(seatManager -> {
            seatManager.downSeat(seatIndex, lock);
        });
    }


    //主持人邀请用户上麦
    public void inviteToSeat(int position, String userId, InitCallback callback) {
        // Refuses with a callback code when the seat already has a record, is occupied or is
        // locked; these checks run before anything is stored.
        LogUtils.INSTANCE.debug("hostInvite position=" + position + ", inviteUserID=" + userId);
        // 检查麦位是否已有邀请
        InviteExtendedData existing = getInviteMap().get(position);
        if (existing != null) {
            if (callback != null) {
                callback.onResult(-6000001); // 麦位已有邀请
            }
            return;
        }

        // 检查麦位状态
        if (RoomManager.getInstance().getSeatManager().isSeatOccupied(position)) {
            LogUtils.INSTANCE.debug("hostInvite 邀请上麦失败原因：麦位已被占用");
            if (callback != null) {
                callback.onResult(-6000004); // 麦位已被占用
            }
            return;
        }

        if (RoomManager.getInstance().getSeatManager().isSeatClosed(position)) {
            LogUtils.INSTANCE.debug("hostInvite 邀请上麦失败原因：麦位已被锁麦");
            if (callback != null) {
                callback.onResult(-6000006); // 麦位已锁定
            }
            return;
        }

        RoomManager.getInstance().getUserManager();
        // 用户当前所在麦位
        SeatManager seatManager = RoomManager.getInstance().getSeatManager();
        Seat seat;
        int preSeatIndex;
        // Example: a user sitting on seat 2 invited to seat 5 gives preSeatIndex 2 and a record
        // under key 5. A user not seated, or no seat manager, gives -1.
        if (seatManager != null && (seat = seatManager.findSeatByUserId(userId)) != null) {
            preSeatIndex = seat.getIdx();
        } else {
            preSeatIndex = -1;
        }

        InviteExtendedData invite = new InviteExtendedData();
        invite.status = InviteExtendedData.InvitationStatus.INVITATION_STATUS_NOT_DETERMINED.status;
        invite.inviteeID = userId;
        invite.inviterID = UserData.Companion.getInstance().getUserIdString();
        invite.inviterName = UserData.Companion.getInstance().getNickName();
        invite.inviterAvatar = UserData.Companion.getInstance().getAvatar();
        invite.inviterDressWaves = UserData.Companion.getInstance().getInfoValueType4();
        invite.inviterDressAvatar = UserData.Companion.getInstance().getInfoValueType1();

        invite.seatIndex = position;
        invite.preSeatIndex = preSeatIndex;
        invite.inviteType = 0;

        // 存到容器里 用于回调移除对应数据
        putInvite(position, invite);
        CallData<InviteExtendedData> info = new CallData<>();
        info.cmd = 2001;
        info.roomID = RoomManager.getInstance().getCurrentRoomId();
        info.data = invite;
        // 发送邀请
        ZimManager.getInstance().callInvite(userId, JsonUtils.INSTANCE.toJson2(info), 15, new ZIMCallInvitationSentCallback() {
            @Override
            public void onCallInvitationSent(String callID, ZIMCallInvitationSentInfo zimCallInvitationSentInfo, ZIMError errorInfo) {
                // On success the callID is set on whatever record now sits at the position, and
                // both the invitee and the seat are marked inviting.
                if (errorInfo.code.value() == 0) {
                    InviteExtendedData current = getInviteMap().get(position);
                    if (current != null) {
                        current.callID = callID;
                    }
                    RoomManager.getInstance().withMemberManager(memberManager -> {
                        memberManager.onSpeakingChanged(userId, RoomUserInfo.Status.INVITING.status);
                    });
                    RoomManager.getInstance().withSeatManager(seatManager -> {
                        seatManager.markSeatInviting(position, userId);
                    });
                } else {//邀请上麦失败 原因：网络等问题
                    removeSeatInvite(position);
                }
                if (callback != null) {
                    callback.onResult(errorInfo.code.value());
                }
            }
        });
    }

    /**
     * Must run before any invite traffic is expected, because every incoming event reaches this
     * class only through this listener.
     */
    public void register() {
        ZimManager.getInstance().getCallbackHub().addListener(callbackListener);
    }

    /**
     * Returns the index of the seat that getEmptySeat picks, or -1 when there is no seat manager
     * or no empty seat. Pending invites are not considered.
     */
    public int getCurrentSeatIndex() {
        // 检查麦控管理器是否初始化
        SeatManager seatManager = RoomManager.getInstance().getSeatManager();
        if (seatManager == null) {
            return -1;
        }

        Seat emptySeat = seatManager.getEmptySeat();
        if (emptySeat == null) {
            return -1;
        }

        // 返回空麦位索引
        return emptySeat.getIdx();
    }
}
