/*
 * Each method forwards one ZimManager event to the matching ZimEventHandler method through each(),
 * over a snapshot of the handlers taken when the event starts. The three add and remove pairs all
 * reduce to addHandler and removeHandler. A handler added through one pair can be removed through
 * any, and adding it through two pairs still registers it once. Some methods reuse another event:
 * setRoomAttributes reports as an update, onMemberInfoUpdated as joined members and
 * notifyMembersUpdated as a recovered room, so handlers get these in the same form as the live
 * events.
 */
package app.zim;

import java.util.ArrayList;

import org.json.JSONObject;

import app.room2.PriorityHandlers;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageSentStatusChangeInfo;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

/**
 * Hands ZimManager's events on to the registered room handlers, in ascending priority: the seat
 * and member state (1000) first, what is built on it (1500) next, the room page (2000) last.
 */
public class CallbackHub extends PriorityHandlers<ZimEventHandler> {
    public CallbackHub() {
        // A handler's priority and room ID are read from its own fields; clearRoom drops every
        // handler whose roomId equals the room given.
        super(h -> h.priority, h -> h.roomId);
    }

    public void addEventHandler(ZimEventHandler handler) {
        // Null and already registered handlers are ignored. Any other goes after every handler of
        // lower or equal priority, so a 1500 handler added after 2000 ones still runs before them.
        addHandler(handler);
    }

    public void removeEventHandler(ZimEventHandler handler) {
        removeHandler(handler);
    }

    public void addListener(ZimEventHandler handler) {
        // Registers exactly as addEventHandler does.
        addHandler(handler);
    }

    public void removeListener(ZimEventHandler handler) {
        removeHandler(handler);
    }

    public void addCallback(ZimEventHandler handler) {
        // Registers exactly as addEventHandler does; removeEventHandler and removeListener undo it
        // too.
        addHandler(handler);
    }

    public void removeCallback(ZimEventHandler handler) {
        removeHandler(handler);
    }

    public void onCallAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) {
        // The info and call ID go on as given, in the same handler order as every other event.
        each(h -> h.onCallInvitationAccepted(zim, info, callID));
    }

    public void onCallCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) {
        each(h -> h.onCallInvitationCancelled(zim, info, callID));
    }

    public void onCallReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
        each(h -> h.onCallInvitationReceived(zim, info, callID));
    }

    public void onCallRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) {
        each(h -> h.onCallInvitationRejected(zim, info, callID));
    }

    public void onCallTimeout(ZIM zim, String callID) {
        each(h -> h.onCallInvitationTimeout(zim, callID));
    }

    public void onInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) {
        each(h -> h.onCallInviteesAnsweredTimeout(zim, invitees, callID));
    }

    /** event and extendedData are null when ZimManager reports a state of its own. */
    public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
        each(h -> h.onConnectionStateChanged(zim, state, event, extendedData));
    }

    public void onKickedOut() {
        // Each handler gets onKickedFromRoom and then onUserKickOut before the next handler gets
        // either.
        each(h -> {
            h.onKickedFromRoom();
            h.onUserKickOut();
        });
    }

    public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) {
        each(h -> h.onMessageReceiptChanged(zim, infos));
    }

    public void onMessageRevoked(ZIM zim, ArrayList<ZIMRevokeMessage> messages) {
        each(h -> h.onMessageRevokeReceived(zim, messages));
    }

    public void onMessageSentStatusChanged(ZIM zim, ArrayList<ZIMMessageSentStatusChangeInfo> infos) {
        each(h -> h.onMessageSentStatusChanged(zim, infos));
    }

    public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messages, String groupId) {
        each(h -> h.onReceiveGroupMessage(zim, messages, groupId));
    }

    public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messages, String roomId) {
        each(h -> h.onReceiveRoomMessage(zim, messages, roomId));
    }

    public void onReceivePeerMessage(ZIMTextMessage message) {
        // Peer text and command messages carry no ZIM instance, so handlers get only the message
        // or the command string.
        each(h -> h.onReceiveTextMessage(message));
    }

    public void onReceiveCommandMessage(String command) {
        each(h -> h.onReceiveCommandMessage(command));
    }

    public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomId) {
        each(h -> h.onRoomAttributesUpdated(zim, info, roomId));
    }

    /** Attributes queried again after a reconnect, handed on as an update. */
    public void setRoomAttributes(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomId) {
        // Because it goes through onRoomAttributesUpdated, a re-queried set reaches handlers in
        // the same form as a live update.
        onRoomAttributesUpdated(zim, info, roomId);
    }

    public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> members, String roomId) {
        each(h -> h.onRoomMemberJoined(zim, members, roomId));
    }

    /** Seated users that the member query missed, announced again as joined. */
    public void onMemberInfoUpdated(ZIM zim, ArrayList<ZIMUserInfo> members, String roomId) {
        // Handlers get these members through onRoomMemberJoined, the same call that a live join
        // uses.
        onRoomMemberJoined(zim, members, roomId);
    }

    public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> members, String roomId) {
        each(h -> h.onRoomMemberLeft(zim, members, roomId));
    }

    public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject extendedData, String roomId) {
        each(h -> h.onRoomStateChanged(zim, state, event, extendedData, roomId));
    }

    /** The room's people count, from the backend. */
    public void setUserBalance(Integer count, int extra) {
        // A null count tells no handler. For example, setUserBalance(null, 3) does nothing, while
        // setUserBalance(12, 3) passes 12 and 3 on as they are.
        if (count != null) {
            each(h -> h.onHotCountChanged(count, extra));
        }
    }

    /** Members' profiles were fetched: the pages showing them refresh. */
    public void notifyMembersUpdated() {
        // onRoomRecovered takes no arguments, so handlers get no member data with this event.
        each(ZimEventHandler::onRoomRecovered);
    }
}
