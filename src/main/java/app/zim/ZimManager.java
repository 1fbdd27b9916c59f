/*
 * Wraps one ZIM instant-messaging client as a process-wide singleton that handles login, rooms,
 * room attributes, messages, call invitations and user-info queries. init must run first: it
 * reuses a ZIM instance found in the Flutter plugin's static engine map or creates one, then
 * registers eventHandler. Every other method does nothing, or reports -1, while zim is null. Most
 * SDK events go to two places: the Flutter plugin's own event handler, read by reflection, so Dart
 * code sees them too, and the shared CallbackHub, so native listeners see them. Connection and
 * room state are kept in fields that isConnected and isKickedOut read.
 */
package app.zim;

import app.token.TokenManager;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixririo.yyds.core.Env;
import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.MsgExtendedData;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.SdkUserFullInfo;

import app.callback.InitCallback;
import app.callback.MessageCallback;
import app.callback.RoomMemberListCallback;
import app.callback.UserFullInfoCallback;

import app.room.RoomApi;
import app.room2.RoomMemberManager;
import boost.FlutterEngineHolder;
import app.net.ApiCallback;
import app.evtario.AppCredentials;
import app.callback.UserInfoCallback;
import app.util.LogUtils;
import app.util.ToastUtils;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMRoomAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomMemberQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.callback.ZIMUserAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMUserExtendedDataUpdatedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMMessageSentStatusChangeInfo;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessagePriority;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;
import im.zego.zim_flutter.ZegoZimPlugin;
import im.zego.zim_flutter.internal.ZIMPluginEventHandler;
import im.zego.zim_flutter.internal.ZIMPluginMethodHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ZimManager {
    /**
     * Set to the logged-in user ID when login succeeds, and reset to null when it fails.
     */
    public String userId = null;

    /**
     * Creates the single instance lazily, under the class lock, and rechecks instance inside the
     * lock so two racing first callers don't both construct one.
     */
    public static ZimManager getInstance() {
        if (instance == null) {
            synchronized (ZimManager.class) {
                if (instance == null) {
                    instance = new ZimManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null until init obtains or creates a client. Every SDK call in this class checks it first.
     */
    public ZIM zim;
    /**
     * The Flutter plugin's handler, set by init. Each event override forwards to it only when it
     * is non-null.
     */
    public ZIMPluginEventHandler pluginEventHandler;
    public static ZimManager instance;
    /**
     * Fan-out point for native listeners. It is final, so listeners registered on it survive
     * repeated init calls.
     */
    public final CallbackHub callbackHub = new CallbackHub();
    public String extendedDataKey = "extendedData";
    /**
     * Integer.MIN_VALUE means no login result yet. login stores the SDK error code here (0 on
     * success), and logout restores the sentinel.
     */
    public int loginCode = Integer.MIN_VALUE;
    /**
     * These three fields start as UNKNOWN and change only through the connection and room state
     * callbacks in eventHandler.
     */
    public ZIMConnectionState connectionState = ZIMConnectionState.UNKNOWN;
    public ZIMConnectionEvent connectionEvent = ZIMConnectionEvent.UNKNOWN;
    public ZIMRoomState roomState = ZIMRoomState.UNKNOWN;

    /**
     * Registered on zim by init. Each override first calls super, then forwards to
     * pluginEventHandler and usually to callbackHub. Some also log, track state or trigger
     * follow-up requests.
     */
    public final ZIMEventHandler eventHandler = new ZIMEventHandler() {

        @Override
        public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) {
            super.onCallInvitationAccepted(zim, info, callID);
            if (pluginEventHandler != null) {
                pluginEventHandler.onCallInvitationAccepted(zim, info, callID);
            }
            LogUtils.INSTANCE.debug("onCallInvitationAccepted info = " + info.extendedData + "  : callID = " + callID);
            // The hub is told after the plugin, so Dart and native listeners both get the same
            // accepted-call info and callID.
            callbackHub.onCallAccepted(zim, info, callID);
        }

        @Override
        public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) {
            super.onCallInvitationCancelled(zim, info, callID);
            if (pluginEventHandler != null) {
                pluginEventHandler.onCallInvitationCancelled(zim, info, callID);
            }
            LogUtils.INSTANCE.debug("onCallInvitationCancelled info = " + info.extendedData + "  : callID = " + callID);
            callbackHub.onCallCancelled(zim, info, callID);
        }

        @Override
        public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
            super.onCallInvitationReceived(zim, info, callID);
            if (pluginEventHandler != null) {
                pluginEventHandler.onCallInvitationReceived(zim, info, callID);
            }
            LogUtils.INSTANCE.debug("onCallInvitationReceived info = " + info.extendedData + "  : callID = " + callID);
            callbackHub.onCallReceived(zim, info, callID);
        }

        @Override
        public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) {
            super.onCallInvitationRejected(zim, info, callID);
            if (pluginEventHandler != null) {
                pluginEventHandler.onCallInvitationRejected(zim, info, callID);
            }
            LogUtils.INSTANCE.debug("onCallInvitationRejected info = " + info.extendedData + "  : callID = " + callID);
            callbackHub.onCallRejected(zim, info, callID);
        }

        @Override
        public void onCallInvitationTimeout(ZIM zim, String callID) {
            super.onCallInvitationTimeout(zim, callID);
            if (pluginEventHandler != null) {
                pluginEventHandler.onCallInvitationTimeout(zim, callID);
            }
            LogUtils.INSTANCE.debug("onCallInvitationTimeout invitee =   : callID = " + callID);
            // A timeout carries only the callID, so the hub gets no invitee info here.
            callbackHub.onCallTimeout(zim, callID);
        }

        @Override
        public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> arrayList, String callID) {
            super.onCallInviteesAnsweredTimeout(zim, arrayList, callID);
            if (pluginEventHandler != null) {
                pluginEventHandler.onCallInviteesAnsweredTimeout(zim, arrayList, callID);
            }
            // One log line per invitee that did not answer in time. An empty list logs nothing,
            // but the hub is still notified.
            for (String str : arrayList) {
                LogUtils.INSTANCE.debug("onCallInviteesAnsweredTimeout invitee = " + str + "  : callID = " + callID);
            }
            callbackHub.onInviteesAnsweredTimeout(zim, arrayList, callID);
        }

        @Override
        public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
            super.onConnectionStateChanged(zim, state, event, extendedData);
            // The hub is notified after connectionState and connectionEvent are updated. A
            // listener that calls isConnected() or isKickedOut() during this call sees the
            // new state.
            LogUtils.INSTANCE.error("onConnectionStateChanged:" + state.name() + ", event=" + event.name());
            connectionState = state;
            connectionEvent = event;
            callbackHub.onConnectionStateChanged(zim, state, event, extendedData);
            if (pluginEventHandler != null) {
                pluginEventHandler.onConnectionStateChanged(zim, state, event, extendedData);
            }
            // The kick is reported as a separate hub event after the general state change. For
            // example, state DISCONNECTED with event KICKED_OUT fires onConnectionStateChanged and
            // then onKickedOut.
            if (event == ZIMConnectionEvent.KICKED_OUT) {
                callbackHub.onKickedOut();
            }
        }

        // Conversation changes go only to the Flutter side. No hub method is called for them.
        @Override
        public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> arrayList) {
            super.onConversationChanged(zim, arrayList);
            if (pluginEventHandler != null) {
                pluginEventHandler.onConversationChanged(zim, arrayList);
            }
        }

        @Override
        public void onError(ZIM zim, ZIMError zimError) {
            super.onError(zim, zimError);
            // Only this one SDK error code shows a toast, using the application context from Env.
            // All errors are logged and passed to the plugin whatever their code.
            if (zimError.code.value() == 6000003) {
                ToastUtils.showToast(Env.Companion.getLazyInstance().getApplication(), "无效 appID,请确认此 appID 已开通 ZIM 服务");
            }
            LogUtils.INSTANCE.error("onError: code :" + zimError.code + " : message : " + zimError.message);
            if (pluginEventHandler != null) {
                pluginEventHandler.onError(zim, zimError);
            }
        }

        @Override
        public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> arrayList) {
            super.onMessageReceiptChanged(zim, arrayList);
            if (pluginEventHandler != null) {
                pluginEventHandler.onMessageReceiptChanged(zim, arrayList);
            }
            callbackHub.onMessageReceiptChanged(zim, arrayList);
        }

        @Override
        public void onMessageRevokeReceived(ZIM zim, ArrayList<ZIMRevokeMessage> arrayList) {
            super.onMessageRevokeReceived(zim, arrayList);
            if (pluginEventHandler != null) {
                pluginEventHandler.onMessageRevokeReceived(zim, arrayList);
            }
            callbackHub.onMessageRevoked(zim, arrayList);
        }

        @Override
        public void onMessageSentStatusChanged(ZIM zim, ArrayList<ZIMMessageSentStatusChangeInfo> arrayList) {
            super.onMessageSentStatusChanged(zim, arrayList);
            if (pluginEventHandler != null) {
                pluginEventHandler.onMessageSentStatusChanged(zim, arrayList);
            }
            callbackHub.onMessageSentStatusChanged(zim, arrayList);
        }

        @Override
        public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> arrayList, String str) {
            super.onReceiveGroupMessage(zim, arrayList, str);
            if (pluginEventHandler != null) {
                pluginEventHandler.onReceiveGroupMessage(zim, arrayList, str);
            }
            callbackHub.onReceiveGroupMessage(zim, arrayList, str);
        }

        @Override
        public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> arrayList, String str) {
            super.onReceivePeerMessage(zim, arrayList, str);
            if (pluginEventHandler != null) {
                pluginEventHandler.onReceivePeerMessage(zim, arrayList, str);
            }
            // Only text and command messages reach the hub, through separate methods. Other
            // message types in the batch go only to the plugin.
            for (ZIMMessage zIMMessage : arrayList) {
                if (zIMMessage instanceof ZIMTextMessage) {
                    ZIMTextMessage zIMTextMessage = (ZIMTextMessage) zIMMessage;
                    LogUtils.INSTANCE.debug("onReceivePeerMessage:" + zIMTextMessage.message);
                    callbackHub.onReceivePeerMessage(zIMTextMessage);
                } else if (zIMMessage instanceof ZIMCommandMessage) {
                    ZIMCommandMessage zIMCommandMessage = (ZIMCommandMessage) zIMMessage;
                    LogUtils.INSTANCE.debug("onReceivePeerMessage zimCommandMessage:" + new String(zIMCommandMessage.message));
                    // The command payload is bytes and is turned back into a String with the
                    // platform default charset. That matches sendRoomCmdMessage, which encodes
                    // with getBytes().
                    callbackHub.onReceiveCommandMessage(new String(zIMCommandMessage.message));
                }
            }
        }

        @Override
        public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> arrayList, String str) {
            super.onReceiveRoomMessage(zim, arrayList, str);
            if (pluginEventHandler != null) {
                pluginEventHandler.onReceiveRoomMessage(zim, arrayList, str);
            }
            // The whole batch goes to the hub in one call, unlike peer messages, which are split
            // per message.
            for (ZIMMessage zIMMessage : arrayList) {
                LogUtils.INSTANCE.debug("onReceiveRoomMessage " + zIMMessage.getSenderUserID());
            }
            callbackHub.onReceiveRoomMessage(zim, arrayList, str);
        }

        // Batch attribute updates are forwarded only to the plugin. Native listeners get only the
        // single-update callback below.
        @Override
        public void onRoomAttributesBatchUpdated(ZIM zim, ArrayList<ZIMRoomAttributesUpdateInfo> arrayList, String str) {
            super.onRoomAttributesBatchUpdated(zim, arrayList, str);
            if (pluginEventHandler != null) {
                pluginEventHandler.onRoomAttributesBatchUpdated(zim, arrayList, str);
            }
        }

        @Override
        public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo zIMRoomAttributesUpdateInfo, String str) {
            super.onRoomAttributesUpdated(zim, zIMRoomAttributesUpdateInfo, str);
            if (pluginEventHandler != null) {
                pluginEventHandler.onRoomAttributesUpdated(zim, zIMRoomAttributesUpdateInfo, str);
            }
            LogUtils.INSTANCE.debug("onRoomAttributesUpdated " + "开始-------->");
            // The map is read raw and each key and value is cast to String for logging. A null map
            // skips the logging, but the hub is still called.
            Map map = zIMRoomAttributesUpdateInfo.roomAttributes;
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    LogUtils.INSTANCE.debug("onRoomAttributesUpdated  key : " + ((String) entry.getKey()) + ": value :" + ((String) entry.getValue()));
                }
            }
            callbackHub.onRoomAttributesUpdated(zim, zIMRoomAttributesUpdateInfo, str);
        }

        @Override
        public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> arrayList, String str) {
            super.onRoomMemberJoined(zim, arrayList, str);
            if (pluginEventHandler != null) {
                pluginEventHandler.onRoomMemberJoined(zim, arrayList, str);
            }
            for (ZIMUserInfo zIMUserInfo : arrayList) {
                LogUtils.INSTANCE.debug("onRoomMemberJoined :" + "userID = " + zIMUserInfo.userID + " : userName = " + zIMUserInfo.userName);
            }
            callbackHub.onRoomMemberJoined(zim, arrayList, str);
            // The third event argument is the room ID, so fetchAndRenewToken gets a room ID here
            // even though its parameter is named userId. It starts a room user count request on
            // every join batch.
            fetchAndRenewToken(str);
        }

        @Override
        public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> arrayList, String str) {
            super.onRoomMemberLeft(zim, arrayList, str);
            if (pluginEventHandler != null) {
                pluginEventHandler.onRoomMemberLeft(zim, arrayList, str);
            }
            for (ZIMUserInfo zIMUserInfo : arrayList) {
                LogUtils.INSTANCE.debug("onRoomMemberLeft :" + "userID = " + zIMUserInfo.userID + " : userName = " + zIMUserInfo.userName);
            }
            callbackHub.onRoomMemberLeft(zim, arrayList, str);
            // Same follow-up as for joins, so the count is requested again after members leave.
            fetchAndRenewToken(str);
        }

        @Override
        public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject jSONObject, String str) {
            super.onRoomStateChanged(zim, state, event, jSONObject, str);
            if (pluginEventHandler != null) {
                pluginEventHandler.onRoomStateChanged(zim, state, event, jSONObject, str);
            }
            // roomState is written before the hub is called, so hub listeners see the new value.
            // The plugin was already notified before the write.
            roomState = state;
            LogUtils.INSTANCE.debug("onRoomStateChanged " + " state : " + state.name() + ": event :" + event.name());
            callbackHub.onRoomStateChanged(zim, state, event, jSONObject, str);
        }

        @Override
        public void onTokenWillExpire(ZIM zim, int i) {
            super.onTokenWillExpire(zim, i);
            if (pluginEventHandler != null) {
                pluginEventHandler.onTokenWillExpire(zim, i);
            }
            // Gets a fresh token from TokenManager (true is passed as its first flag) and hands it
            // to renewToken only on success. On failure nothing is renewed, and the SDK token
            // keeps running toward expiry.
            TokenManager.getInstance().refreshToken(true, new TokenManager.TokenCallback() {
                @Override
                public void onResult(boolean success, String token) {
                    if (success) {
                        renewToken(token);
                    }
                }
            });
        }
    };

    /**
     * Copies the role of userId from the room member manager into msgExtendedData. If the manager
     * has no entry for that user, the role already in msgExtendedData is left as it is.
     */
    public static void applyRole(String userId, MsgExtendedData msgExtendedData, RoomMemberManager userManager) {
        RoomUserInfo roomUserInfo = userManager.getUser(userId);
        if (roomUserInfo != null) {
            msgExtendedData.setRole(roomUserInfo.getRole());
        }
    }

    /**
     * Always asks the server, not the local cache, for the given IDs. It passes the SDK's raw
     * ZIMUserFullInfo list and error code to the callback, with null as the string argument. If
     * zim is null, the callback is never called.
     */
    public void queryServerUsersInfo(ArrayList<String> userIDs, UserFullInfoCallback callback) {
        LogUtils.INSTANCE.debug("queryServerUsersInfo");
        if (zim != null) {
            ZIMUsersInfoQueryConfig config = new ZIMUsersInfoQueryConfig();
            config.isQueryFromServer = true;

            zim.queryUsersInfo(userIDs, config, new ZIMUsersInfoQueriedCallback() {
                @Override
                public void onUsersInfoQueried(ArrayList<ZIMUserFullInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                    // Each logged line repeats the overall error code, because the SDK reports one
                    // code for the whole query.
                    for (ZIMUserFullInfo info : userList) {
                        LogUtils.INSTANCE.debug("queryServerUsersInfo code = " + errorInfo.code + " ： userID = " + info.baseInfo.userID + " : userName = " + info.baseInfo.userName + " : extendedData = " + info.extendedData);
                    }
                    if (errorInfo.code.value() != 6000004) {
                    }
                    if (callback != null) {
                        callback.onResult(userList, null, errorInfo.code.value());
                    }
                }
            });
        }
    }

    /**
     * Queries users from the server and converts each result to SdkUserFullInfo. If the first
     * query succeeds, a second server query is made for users that failed or came back with an
     * empty avatar URL. The callback then gets the merged list. If zim is null, the callback is
     * never called.
     */
    public void queryUsersInfo(List<String> list, UserInfoCallback callback) {
        LogUtils.INSTANCE.debug("queryUsersInfo list=" + list);
        if (zim != null) {
            ZIMUsersInfoQueryConfig config = new ZIMUsersInfoQueryConfig();
            config.isQueryFromServer = true;
            zim.queryUsersInfo(list, config, new ZIMUsersInfoQueriedCallback() {
                @Override
                public void onUsersInfoQueried(ArrayList<ZIMUserFullInfo> users, ArrayList<ZIMErrorUserInfo> errorUsers, ZIMError zimError) {
                    // Filled with one entry per element of users, in the same order. The merge
                    // below relies on this to remove entries by index.
                    List userInfos = new ArrayList();
                    LogUtils.INSTANCE.debug("queryUsersInfo code = " + zimError.code + ", msg=" + zimError.message);
                    for (ZIMUserFullInfo zIMUserFullInfo : users) {
                        LogUtils.INSTANCE.debug("queryUsersInfo code = " + zimError.code + " ： userID = " + (zIMUserFullInfo.baseInfo != null ? zIMUserFullInfo.baseInfo.userID : null) + " : userName = " + (zIMUserFullInfo.baseInfo != null ? zIMUserFullInfo.baseInfo.userName : null) + " : extendedData = " + zIMUserFullInfo.extendedData);
                        SdkUserFullInfo sdkUserInfo = new SdkUserFullInfo();
                        ZIMUserInfo zIMUserInfo = zIMUserFullInfo.baseInfo;
                        // A result with no baseInfo still produces an entry, with no ID or name
                        // set, so userInfos keeps one entry per element of users.
                        if (zIMUserInfo != null) {
                            sdkUserInfo.setUserID(zIMUserInfo.userID);
                            sdkUserInfo.setUserName(zIMUserFullInfo.baseInfo.userName);
                        }
                        sdkUserInfo.setExtendedData(zIMUserFullInfo.extendedData);
                        sdkUserInfo.setUserAvatarUrl(zIMUserFullInfo.userAvatarUrl);
                        userInfos.add(sdkUserInfo);
                    }
                    for (ZIMErrorUserInfo errorUser : errorUsers) {
                        LogUtils.INSTANCE.debug("queryUsersInfo code = " + zimError.code + " ： userID = " + errorUser.userID + " : userName = " + errorUser.reason);
                    }
                    // The retry runs only on a fully successful first query. On any other code,
                    // the partly converted list is returned as it is.
                    if (zimError.code.value() == 0) {
                        // Users that failed or have no avatar are queried again from the server
                        ArrayList<String> retryIds = new ArrayList<>();
                        for (ZIMErrorUserInfo errorUser : errorUsers) {
                            if (errorUser != null) {
                                retryIds.add(errorUser.userID);
                            }
                        }
                        for (ZIMUserFullInfo user : users) {
                            if (user != null && user.baseInfo != null && TextUtils.isEmpty(user.userAvatarUrl)) {
                                retryIds.add(user.baseInfo.userID);
                            }
                        }
                        // If nothing needs a retry, the first result is delivered directly and no
                        // second request is made.
                        if (retryIds.size() > 0) {
                            queryServerUsersInfo(retryIds, new UserFullInfoCallback() {
                                @Override
                                public void onResult(ArrayList<ZIMUserFullInfo> serverList, String str, int i) {
                                    // If callback is null, the server results are fetched but
                                    // thrown away.
                                    if (callback != null) {
                                        List serverInfos = new ArrayList();
                                        // Matches are removed from the SDK's first list and, at
                                        // the same position, from userInfos, which was filled
                                        // from it in the same order.
                                        for (ZIMUserFullInfo zIMUserFullInfo : serverList) {
                                            // Every server result scans the full first list. A
                                            // server result with no baseInfo matches nothing and
                                            // is only appended.
                                            Iterator<ZIMUserFullInfo> it = users.iterator();
                                            int index = 0;
                                            while (it.hasNext()) {
                                                ZIMUserInfo first = it.next().baseInfo;
                                                String firstId = first != null ? first.userID : null;
                                                if (firstId != null && zIMUserFullInfo.baseInfo != null && firstId.equals(zIMUserFullInfo.baseInfo.userID)) {
                                                    it.remove();
                                                    // index counts only the entries kept, so it stays
                                                    // equal to the iterator's position in userInfos.
                                                    // Continuing the example: B' removes B at index 1,
                                                    // C' matches nothing, and the final list is [A, B',
                                                    // C'].
                                                    userInfos.remove(index);
                                                } else {
                                                    index++;
                                                }
                                            }
                                            SdkUserFullInfo sdkUserInfo = new SdkUserFullInfo();
                                            ZIMUserInfo zIMUserInfo = zIMUserFullInfo.baseInfo;
                                            if (zIMUserInfo != null) {
                                                sdkUserInfo.setUserID(zIMUserInfo.userID);
                                                sdkUserInfo.setUserName(zIMUserFullInfo.baseInfo.userName);
                                            }
                                            sdkUserInfo.setExtendedData(zIMUserFullInfo.extendedData);
                                            sdkUserInfo.setUserAvatarUrl(zIMUserFullInfo.userAvatarUrl);
                                            serverInfos.add(sdkUserInfo);
                                        }
                                        // Server results go at the end, so a user's position can
                                        // change between the first and the merged list.
                                        userInfos.addAll(serverInfos);
                                        // The code passed on is from the first query, which is
                                        // always 0 here. The retry's own code is not passed on.
                                        callback.onResult(userInfos, null, zimError.code.value());
                                    }
                                }
                            });
                        } else if (callback != null) {
                            callback.onResult(userInfos, null, zimError.code.value());
                        }
                    } else if (callback != null) {
                        callback.onResult(userInfos, null, zimError.code.value());
                    }
                }
            });
        }
    }

    /**
     * The renewal result is only logged. No caller learns whether the SDK accepted the token.
     */
    public void renewToken(String token) {
        LogUtils.INSTANCE.debug("renewToken");
        if (zim != null) {
            zim.renewToken(token, new ZIMTokenRenewedCallback() {
                @Override
                public void onTokenRenewed(String token, ZIMError errorInfo) {
                    LogUtils.INSTANCE.debug("zim renewToken:" + errorInfo.code);
                }

            });
        }
    }

    /**
     * Common send path for the room helpers. If zim is null it returns without calling the
     * callback, so callers waiting on onMessageSent get no reply.
     */
    public final void sendMessage(ZIMMessage zimMessage, String channelid, ZIMConversationType type, ZIMMessageSendConfig config, MessageCallback callback) {
        if (zim == null) {
            LogUtils.INSTANCE.debug("[%s] [sendMessage] [zim = null]");
            return;
        }
        zim.sendMessage(zimMessage, channelid, type, config, new ZIMMessageSentCallback() {
            @Override
            public void onMessageAttached(ZIMMessage message) {
                // onMessageAttached fires before the network send completes, so the callback can
                // see the local message first.
                LogUtils.INSTANCE.debugFormat("onMessageAttached, toConversationID: %s, extended data:%s", channelid, message.extendedData);
                if (callback != null) {
                    callback.onMessageAttached(message);
                }
            }

            @Override
            public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                LogUtils.INSTANCE.debugFormat("[%s] [onMessageSent] [messageID:%s, errorCode:%s, message:%s]", "ZIMSDKManager", message.getMessageID(), errorInfo.code.name(), errorInfo.message);
                MessageCallback messageCallback = callback;
                if (messageCallback != null) {
                    messageCallback.onMessageSent(message, errorInfo);
                }
            }
        });
    }

    /**
     * An empty or null cmd sends nothing and never calls the callback. The command text is encoded
     * with getBytes() (platform default charset) and sent at high priority to the room
     * conversation channelId.
     */
    public void sendRoomCmdMessage(String cmd, String extendedData, String channelId, MessageCallback callback) {
        if (!TextUtils.isEmpty(cmd)) {
            ZIMCommandMessage zimMessage = new ZIMCommandMessage();
            zimMessage.extendedData = extendedData;


            zimMessage.message = cmd.getBytes();
            ZIMMessageSendConfig config = new ZIMMessageSendConfig();
            config.priority = ZIMMessagePriority.HIGH;
            LogUtils.INSTANCE.debugFormat("[sendRoomCmdMessage] [cmd=%s userID:%s msg:%s extendData:%s]", cmd, channelId, zimMessage, extendedData);
            sendMessage(zimMessage, channelId, ZIMConversationType.ROOM, config, callback);
        }
    }

    /**
     * Sends a room text message whose extendedData is a JSON snapshot of the current user's
     * profile from UserData. An empty or null content sends nothing and never calls the callback.
     */
    public void sendRoomTextMessage(String content, String channelId, MessageCallback callback) {
        if (!TextUtils.isEmpty(content)) {
            String safeUserId = UserData.Companion.getInstance().getUserIdString();
            MsgExtendedData extendedData = new MsgExtendedData();
            extendedData.setSenderName(UserData.Companion.getInstance().getNickName());
            extendedData.setSender(UserData.Companion.getInstance().getUserIdString());
            extendedData.setDressBubble(UserData.Companion.getInstance().getInfoValueType2());
            extendedData.setSenderAvatar(UserData.Companion.getInstance().getAvatar());
            extendedData.setPrivilegeId(UserData.Companion.getInstance().getPrivilegeId());
            // The role is taken from the room member manager. applyRole leaves it unset if this
            // user is not in the manager.
            RoomManager.getInstance().withUserManager(userManager -> {
                applyRole(safeUserId, extendedData, userManager);
            });

            ZIMTextMessage zimMessage = new ZIMTextMessage();
            // The extended data is turned into JSON here, so only fields set on extendedData
            // before this line are sent.
            zimMessage.extendedData = extendedData.toJson();
            zimMessage.message = content;
            ZIMMessageSendConfig config = new ZIMMessageSendConfig();
            config.priority = ZIMMessagePriority.HIGH;
            LogUtils.INSTANCE.debugFormat("[sendRoomTextMessage] [userID:%s msg:%s]", channelId, zimMessage.message);
            sendMessage(zimMessage, channelId, ZIMConversationType.ROOM, config, callback);
        }
    }

    /**
     * Writes room attributes with isForce set to true. If roomAttrs is null or empty, or zim is
     * null, no request is made and the callback is never called. On completion the callback gets
     * only the error code, and the errorKeys list is dropped.
     */
    public void setRoomAttributes(HashMap<String, String> roomAttrs, String roomId, boolean isDeleteAfterOwnerLeft, boolean isUpdateOwner, InitCallback callback) {
        LogUtils.INSTANCE.debug("setRoomAttributes roomID=" + roomId);
        if (roomAttrs != null && !roomAttrs.isEmpty() && zim != null) {
            ZIMRoomAttributesSetConfig config = new ZIMRoomAttributesSetConfig();
            config.isUpdateOwner = isUpdateOwner;
            config.isForce = true;
            config.isDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
            LogUtils.INSTANCE.debug("setRoomAttributes : ------ ");
            for (String s : roomAttrs.keySet()
            ) {
                String s1 = roomAttrs.get(s);
                LogUtils.INSTANCE.debug("setRoomAttributes     key = " + s + " , value = " + s1);
            }
            LogUtils.INSTANCE.debug("setRoomAttributes : ------ ");
            zim.setRoomAttributes(roomAttrs, roomId, config, new ZIMRoomAttributesOperatedCallback() {
                @Override
                public void onRoomAttributesOperated(String roomID, ArrayList<String> errorKeys, ZIMError errorInfo) {
                    LogUtils.INSTANCE.debug("setRoomAttributes : " + errorInfo.code.value());
                    if (callback != null) {
                        callback.onResult(errorInfo.code.value());
                    }

                }
            });
        }
    }

    /**
     * Defaults: attributes are kept after the owner leaves (false) and ownership of the keys is
     * updated (true).
     */
    public void setRoomAttributesDefault(HashMap<String, String> roomAttrs, String roomId, InitCallback callback) {
        this.setRoomAttributes(roomAttrs, roomId, false, true, callback);
    }

    /**
     * Updates the avatar URL and reports only the SDK error code. If zim is null, no request is
     * made and the callback is never called.
     */
    public void updateUserAvatarUrl(String userAvatarUrl, InitCallback callback) {
        LogUtils.INSTANCE.debug("updateUserExtendedData");
        if (zim != null) {
            zim.updateUserAvatarUrl(userAvatarUrl, new ZIMUserAvatarUrlUpdatedCallback() {
                @Override
                public void onUserAvatarUrlUpdated(String userAvatarUrl, ZIMError errorInfo) {
                    LogUtils.INSTANCE.debug("updateUserAvatarUrl  userAvatarUrl = " + userAvatarUrl + " : code = " + errorInfo.code);
                    if (callback != null) {
                        callback.onResult(errorInfo.code.value());
                    }
                }

            });
        }
    }

    /**
     * Same pattern as updateUserAvatarUrl: the callback gets only the error code, and a null zim
     * means no callback.
     */
    public void updateUserExtendedData(String data, InitCallback callback) {
        LogUtils.INSTANCE.debug("updateUserExtendedData");
        if (zim != null) {
            zim.updateUserExtendedData(data, new ZIMUserExtendedDataUpdatedCallback() {
                @Override
                public void onUserExtendedDataUpdated(String extendedData, ZIMError errorInfo) {
                    LogUtils.INSTANCE.debug("updateUserExtendedData  extendedData = " + extendedData + " : code = " + errorInfo.code);
                    if (callback != null) {
                        callback.onResult(errorInfo.code.value());
                    }
                }

            });
        }
    }

    /**
     * Sends an acceptance carrying data as the extended data, and wraps the caller's callback so
     * the result is logged first. A null zim means no request and no callback.
     */
    public void callAccept(String callID, String data, ZIMCallAcceptanceSentCallback callback) {
        LogUtils.INSTANCE.debug("callAccept");
        if (zim != null) {
            ZIMCallAcceptConfig config = new ZIMCallAcceptConfig();
            config.extendedData = data;
            zim.callAccept(callID, config, new ZIMCallAcceptanceSentCallback() {
                @Override
                public void onCallAcceptanceSent(String callID, ZIMError errorInfo) {
                    LogUtils.INSTANCE.debug("callAccept callID = " + callID + " : errorCode = " + errorInfo.code.value());
                    if (callback != null) {
                        callback.onCallAcceptanceSent(callID, errorInfo);
                    }
                }

            });
        }
    }

    /**
     * Invites exactly one user. millSeconds is put into config.timeout unchanged. A null zim means
     * no request and no callback.
     */
    public void callInvite(String inviteUserID, String data, int millSeconds, ZIMCallInvitationSentCallback callback) {
        LogUtils.INSTANCE.debug("callInvite inviteUserID=" + inviteUserID + ", extendedData=" + data);
        if (zim != null) {
            List inviteeUserIDs = new ArrayList();
            inviteeUserIDs.add(inviteUserID);
            ZIMCallInviteConfig config = new ZIMCallInviteConfig();
            config.extendedData = data;
            config.timeout = millSeconds;
            zim.callInvite(inviteeUserIDs, config, new ZIMCallInvitationSentCallback() {
                @Override
                public void onCallInvitationSent(String callID, ZIMCallInvitationSentInfo info, ZIMError errorInfo) {
                    LogUtils.INSTANCE.debug("callInvite callID = " + callID + " : errorCode = " + errorInfo.code.value());
                    if (callback != null) {
                        callback.onCallInvitationSent(callID, info, errorInfo);
                    }
                }
            });
        }
    }

    /**
     * Rejects the call with data as the extended data. The result is logged and then passed to the
     * caller's callback unchanged.
     */
    public void callReject(String callID, String data, ZIMCallRejectionSentCallback callback) {
        LogUtils.INSTANCE.debug("callReject");
        if (zim != null) {
            ZIMCallRejectConfig config = new ZIMCallRejectConfig();
            config.extendedData = data;
            zim.callReject(callID, config, new ZIMCallRejectionSentCallback() {
                @Override
                public void onCallRejectionSent(String callID, ZIMError errorInfo) {
                    LogUtils.INSTANCE.debug("callReject callID = " + callID + " : errorCode = " + errorInfo.code.value());
                    if (callback != null) {
                        callback.onCallRejectionSent(callID, errorInfo);
                    }
                }

            });
        }
    }

    /**
     * Reports -1 right away when zim is null, and otherwise the SDK error code. The room is
     * created with a default ZIMRoomAdvancedConfig.
     */
    public void createRoom(String roomID, String roomName, InitCallback callback) {
        LogUtils.INSTANCE.debug("createRoom");
        if (zim == null) {
            LogUtils.INSTANCE.debug("createRoom zim is NULL");
            if (callback != null) {
                callback.onResult(-1);
            }
            return;
        }
        ZIMRoomInfo roomInfo = new ZIMRoomInfo();
        roomInfo.roomID = roomID;
        roomInfo.roomName = roomName;

        ZIMRoomAdvancedConfig roomConfig = new ZIMRoomAdvancedConfig();
        zim.createRoom(roomInfo, roomConfig, new ZIMRoomCreatedCallback() {
            @Override
            public void onRoomCreated(ZIMRoomFullInfo roomInfo, ZIMError errorInfo) {
                LogUtils.INSTANCE.debug("createRoom:roomID:" + roomID + ":error:" + errorInfo.code.value());
                LogUtils.INSTANCE.debug("createRoom:roomID:" + roomID + ":error:" + errorInfo.message);
                if (callback != null) {
                    callback.onResult(errorInfo.code.value());
                }
            }
        });


    }

    /**
     * Gets the ZegoZimPlugin registered on the held Flutter engine and reads its private
     * zimPluginEventHandler field by reflection. If the field is not found or not accessible, it
     * throws a RuntimeException. The zim argument is not used.
     */
    public final ZIMPluginEventHandler getPluginEventHandler(ZIM zim) {
        ZegoZimPlugin zegoZimPlugin = (ZegoZimPlugin) FlutterEngineHolder.getInstance().getFlutterEngine().getPlugins().getPlugin(ZegoZimPlugin.class);
        // The plugin keeps its event handler in a private field
        try {
            Field field = ZegoZimPlugin.class.getDeclaredField("zimPluginEventHandler");
            field.setAccessible(true);
            return (ZIMPluginEventHandler) field.get(zegoZimPlugin);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Can be called more than once. The client is looked up or created only while zim is null, but
     * the plugin handler and event handler are set again on every call with a non-null zim.
     */
    public void init(Application application) {
        LogUtils.INSTANCE.debug("init zim=" + zim);
        if (zim == null) {
            // Reuse a ZIM instance already created by the Flutter plugin, else create one
            try {
                // engineMap is a static field of the plugin's method handler, so get(null) reads
                // it without an instance. Reflection failures become RuntimeExceptions that reach
                // init's caller.
                Field field2 = ZIMPluginMethodHandler.class.getDeclaredField("engineMap");
                field2.setAccessible(true);
                HashMap hashMap = (HashMap) field2
                        .get(null);

                // An empty map means the Flutter side has not created a client yet, so a new one
                // is built from AppCredentials.
                if (hashMap.size() == 0) {
                    ZIMAppConfig appConfig = new ZIMAppConfig();
                    appConfig.appID = AppCredentials.getAppId();
                    appConfig.appSign = AppCredentials.getAppSign();
                    zim = ZIM.create(appConfig, application);
                } else {
                    // Each entry overwrites zim, so with several entries the value kept is the
                    // last one in the HashMap's iteration order.
                    for (Object key : hashMap.keySet()) {
                        zim = (ZIM) hashMap.get(key);
                    }
                }
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            if (zim == null) {
                LogUtils.INSTANCE.debug("zim create fail");
            }
        }

        if (zim != null) {
            pluginEventHandler = getPluginEventHandler(zim);
            // setEventHandler replaces the handler on a shared client, so this class's
            // eventHandler must forward to pluginEventHandler for Dart code to keep getting
            // events.
            zim.setEventHandler(eventHandler);
        }
    }

    /**
     * Leaves roomId and then joins it again. Both requests are sent one after the other without
     * waiting for the leave callback, and the leave result is only logged. The callback gets -1
     * when zim is null, and otherwise the join's error code.
     */
    public void joinRoom(String roomId, InitCallback callback) {
        LogUtils.INSTANCE.debug("joinRoom roomID=" + roomId + ", zim=" + zim);
        if (zim == null) {
            LogUtils.INSTANCE.debug("joinRoom zim is NULL");
            if (callback != null) {
                callback.onResult(-1);
            }
            return;
        }
        zim.leaveRoom(roomId, new ZIMRoomLeftCallback() {
            @Override
            public void onRoomLeft(String roomID, ZIMError errorInfo) {
                LogUtils.INSTANCE.debug("joinRoom leaveRoom:" + "  roomID:" + roomID + ":error:" + errorInfo);
            }
        });
        zim.joinRoom(roomId, new ZIMRoomJoinedCallback() {
            @Override
            public void onRoomJoined(ZIMRoomFullInfo roomInfo, ZIMError errorInfo) {
                LogUtils.INSTANCE.debug("joinRoom: result" + "roomID:" + roomId + ":error:" + errorInfo);
                if (callback != null) {
                    callback.onResult(errorInfo.code.value());
                }
            }
        });
    }

    /**
     * Logs in with a null token argument, so the token parameter is not passed to the SDK. The
     * callback gets -1 when zim is null, and otherwise the login error code.
     */
    public void login(String userId, String nickName, String token, InitCallback callback) {
        LogUtils.INSTANCE.debug("login zim=" + zim);
        if (zim == null) {
            LogUtils.INSTANCE.debug("login zim is NULL");
            if (callback != null) {
                callback.onResult(-1);
            }
            return;
        }
        ZIMUserInfo userInfo = new ZIMUserInfo();
        userInfo.userID = userId;
        userInfo.userName = nickName;
        zim.login(userInfo, null, new ZIMLoggedInCallback() {
            @Override
            public void onLoggedIn(ZIMError errorInfo) {
                // userId and loginCode are updated before the callback runs, so code inside the
                // callback already sees the new login state.
                if (errorInfo.code.value() == 0) {
                    ZimManager.this.userId = userId;
                } else {
                    ZimManager.this.userId = null;
                }
                loginCode = errorInfo.code.value();
                if (callback != null) {
                    callback.onResult(errorInfo.code.value());
                }
                LogUtils.INSTANCE.debug("login:" + errorInfo.code.value());
            }

        });
    }

    /**
     * Resets loginCode and tells hub listeners DISCONNECTED before logging out of the SDK. The
     * connectionState field keeps its value until the SDK itself reports a change.
     */
    public void logout() {
        LogUtils.INSTANCE.debug("logout");
        loginCode = Integer.MIN_VALUE;
        updateConnectionState(ZIMConnectionState.DISCONNECTED);
        if (zim != null) {
            zim.logout();
        }

    }

    /**
     * Leaves the room and passes on the SDK error code. The callback gets -1 when zim is null.
     */
    public void logoutRoom(String roomID, InitCallback callback) {
        LogUtils.INSTANCE.debug("zim logoutRoom");
        if (zim != null) {
            zim.leaveRoom(roomID, new ZIMRoomLeftCallback() {
                @Override
                public void onRoomLeft(String roomID, ZIMError errorInfo) {
                    if (callback != null) {
                        callback.onResult(errorInfo.code.value());
                    }
                    LogUtils.INSTANCE.debug("zim logoutRoom:" + "roomID:" + roomID + ":error:" + errorInfo.code.value());
                }
            });
        } else {
            LogUtils.INSTANCE.debug("logoutRoom zim is NULL");
            if (callback != null) {
                callback.onResult(-1);
            }
        }
    }

    /**
     * Wraps the caller's callback only to log the attributes. The room ID, map and error are
     * passed through unchanged. A null zim means no callback.
     */
    public void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback) {
        LogUtils.INSTANCE.debug("queryRoomAllAttributes");
        if (zim != null) {
            zim.queryRoomAllAttributes(roomID, new ZIMRoomAttributesQueriedCallback() {
                @Override
                public void onRoomAttributesQueried(String roomID, HashMap<String, String> roomAttrs, ZIMError errorInfo) {
                    LogUtils.INSTANCE.debug("queryRoomAllAttributes  : code = " + errorInfo.code + ", roomAttributes=" + roomAttrs);
                    if (callback != null) {
                        callback.onRoomAttributesQueried(roomID, roomAttrs, errorInfo);
                    }

                }
            });
        }
    }

    /**
     * Gets up to 2000 members in one page, then resolves full profiles through queryUsersInfo. On
     * success, nextFlag is dropped and later pages are never fetched. On failure, the callback
     * gets a null list with nextFlag and the code.
     */
    public void queryRoomMemberList(String roomID, UserInfoCallback callback) {
        LogUtils.INSTANCE.debug("queryRoomMemberList");
        if (zim != null) {
            ZIMRoomMemberQueryConfig queryConfig = new ZIMRoomMemberQueryConfig();
            queryConfig.count = 2000;
            zim.queryRoomMemberList(roomID, queryConfig, new ZIMRoomMemberQueriedCallback() {
                @Override
                public void onRoomMemberQueried(String roomID, ArrayList<ZIMUserInfo> memberList, String nextFlag, ZIMError errorInfo) {
                    if (errorInfo.code.value() == 0) {
                        ArrayList userIDs = new ArrayList();
                        for (ZIMUserInfo info : memberList
                        ) {
                            userIDs.add(info.userID);
                            LogUtils.INSTANCE.debug("queryRoomMemberList code = " + errorInfo.code + " ： userID = " + info.userID + " : userName = " + info.userName);
                        }
                        // The profile callback reports the profile query's code, not the member
                        // query's code.
                        queryUsersInfo(userIDs, callback);
                    } else {
                        if (callback != null) {
                            callback.onResult(null, nextFlag, errorInfo.code.value());
                        }
                    }
                }
            });
        }
    }

    /**
     * Like queryRoomMemberList, but returns only the member IDs of the first page of up to 2000,
     * together with nextFlag and the code.
     */
    public void queryRoomMemberListInRoom(String roomID, RoomMemberListCallback callback) {
        LogUtils.INSTANCE.debug("queryRoomMemberListInRoom");
        if (zim != null) {
            ZIMRoomMemberQueryConfig queryConfig = new ZIMRoomMemberQueryConfig();
            queryConfig.count = 2000;
            zim.queryRoomMemberList(roomID, queryConfig, new ZIMRoomMemberQueriedCallback() {
                @Override
                public void onRoomMemberQueried(String roomID, ArrayList<ZIMUserInfo> memberList, String nextFlag, ZIMError errorInfo) {
                    LogUtils.INSTANCE.debug("queryRoomMemberListInRoom code = " + errorInfo.code);
                    if (errorInfo.code.value() == 0) {
                        ArrayList userIDs = new ArrayList();
                        for (ZIMUserInfo info : memberList
                        ) {
                            userIDs.add(info.userID);
                            LogUtils.INSTANCE.debug("queryRoomMemberListInRoom code = " + errorInfo.code + " ： userID = " + info.userID + " : userName = " + info.userName);
                        }
                        if (callback != null) {
                            callback.onResult(userIDs, nextFlag, errorInfo.code.value());
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(null, nextFlag, errorInfo.code.value());
                        }
                    }
                }
            });
        }
    }

    public CallbackHub getCallbackHub() {
        return this.callbackHub;
    }

    /**
     * Returns true only when the client is not connected and the last connection event was
     * KICKED_OUT. For example, DISCONNECTED with KICKED_OUT gives true, and a later CONNECTED
     * gives false whatever the event.
     */
    public boolean isKickedOut() {
        if (connectionState == ZIMConnectionState.CONNECTED) {
            return false;
        }
        return connectionEvent == ZIMConnectionEvent.KICKED_OUT;
    }

    public boolean isConnected() {
        return connectionState == ZIMConnectionState.CONNECTED;
    }

    /**
     * Notifies only the hub, with null event and extended data. The connectionState field and the
     * plugin are left unchanged.
     */
    public final void updateConnectionState(ZIMConnectionState state) {
        callbackHub.onConnectionStateChanged(zim, state, null, null);
    }

    /**
     * Despite its name, this requests the room user count for the ID it is given and passes the
     * result to the hub's setUserBalance with 0 as the second argument. An error response leaves
     * the hub untouched.
     */
    public void fetchAndRenewToken(String userId) {
        RoomApi.getRoomUserCount(userId, new ApiCallback<Integer>() {
            @Override
            public void onError(int i, @Nullable String str) {
            }

            @Override
            public void onSuccess(Integer num) {
                callbackHub.setUserBalance(num, 0);
            }
        });
    }
}
