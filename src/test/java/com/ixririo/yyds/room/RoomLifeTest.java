/*
 * Drives the room's lifecycle with two or three users taking turns in one process: RoomDriver logs
 * each user in, the RoomChannelApi channel enters rooms, and the IRoomComponentService found
 * through ARouter opens room links. Events that the test cannot cause by other means are fed
 * straight to the handlers the managers hold, reaching RtcManager's private Express handler by
 * reflection and ZimManager's eventHandler directly. Results are read from RoomManager's session
 * and member state, dialogs, toasts and started or stopped services. The users map records every
 * login so that tearDown can log each user out of the IM after every test.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixririo.yyds.core.RouterHelper;
import com.ixririo.yyds.core.service.IRoomComponentService;
import com.ixririo.yyds.room.dialog.CommonDialog;
import com.ixririo.yyds.room.dialog.RoomClosedDialog;
import com.ixririo.yyds.room.dialog.RoomNetConnectDialog;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.MsgExtendedData;
import com.ixririo.yyds.room.model.RoomInfo;
import com.ixririo.yyds.room.service.RoomService;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.room.BackendTestBase;
import app.room.RoomApi;
import app.rtc.RtcManager;
import app.util.JsonUtils;
import app.zim.ZimEventHandler;
import app.zim.ZimManager;
import bus.MessageBus;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

/**
 * Room life (issue 8): join a room not open yet, switch, refusal, leave, the room service,
 * reconnect, closed and kicked out, each from its start, with the room's other user in the same
 * process. Rooms the backend knows (20001 Alice's, 20002 Bob's) only where the job asks the
 * backend; else rooms of this test's own, as the in-process IM keeps rooms for the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomLifeTest extends HomeTestBase {
    /**
     * User ids; ALICE is also the owner id used for the backend's room 20001.
     */
    private static final String ALICE = "10001";
    private static final String BOB = "10002";
    private static final String CAROL = "10003";

    /**
     * Insertion order is kept and a repeated login overwrites its entry, so tearDown logs each
     * user out once, in first-login order.
     */
    private final Map<String, String> users = new LinkedHashMap<>();
    /** Every user of the test goes offline, so the in-process IM keeps none of them in a room. */
    @After
    public void tearDown() {
        // Each user is logged in again first because the IM logout acts on whoever is logged in at
        // the time.
        users.forEach((userId, name) -> {
            RoomDriver.login(userId, name);
            ZimManager.getInstance().logout();
            // Runs the logout's queued work before the next user logs in.
            ShadowLooper.idleMainLooper();
        });
    }

    private void login(String userId, String name) {
        users.put(userId, name);
        RoomDriver.login(userId, name);
    }

    /** The user enters the owner's room over RoomChannelApi (createAndJoinRoom or joinRoom). */
    private ChatRoomActivity enter(String userId, String name, String call, String roomId, String ownerId) {
        login(userId, name);
        // The room name is the owner id followed by a fixed suffix; the owner id decides who is
        // host.
        RoomDriver.call("RoomChannelApi", call, RoomDriver.roomJson(roomId, ownerId + "的房间", ownerId));
        return RoomDriver.openRoomScreen();
    }

    private static IRoomComponentService roomService() {
        // Looks the service up by its router path and casts it to the interface; the path comes
        // from RouterHelper.
        return (IRoomComponentService) ARouter.getInstance().build(RouterHelper.INSTANCE.getRoomServicePath()).navigation();
    }

    /** Lets the main thread run until the backend's answer has done its work. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Same ten-second polling as elsewhere, but a timeout returns quietly and the assertions
        // that follow report the failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    private static List<String> memberIds() {
        List<String> ids = new ArrayList<>();
        // Reads the member list RoomManager holds for the logged-in user; tests switch to Alice
        // before calling it, so her view of the room is checked.
        RoomManager.getInstance().withMemberManager(members -> members.getUserList().forEach(user -> ids.add(user.getId())));
        return ids;
    }

    /** Express's events to RtcManager, for what the stand-in can't cause: a lost network, a kick. */
    private static IZegoEventHandler rtcEvents() throws Exception {
        // Reads RtcManager's private field by name; renaming that field makes this throw
        // NoSuchFieldException.
        Field field = RtcManager.class.getDeclaredField("eventHandler");
        field.setAccessible(true);
        return (IZegoEventHandler) field.get(RtcManager.getInstance());
    }

    @Test
    public void joiningARoomThatIsNotOpenYetCreatesIt() {
        // Bob joins room 20801, which nobody created, naming himself owner; the join creates it
        // and completes the init state.
        ChatRoomActivity bob = enter(BOB, "Bob", "joinRoom", "20801", BOB);

        assertEquals("20801", bob.getRoomId2());
        assertEquals(RoomManager.RoomInitState.INIT_COMPLETED, RoomManager.getInstance().getInitState());
        ChatRoomActivity alice = enter(ALICE, "Alice", "joinRoom", "20801", BOB);
        // Alice joining later sees Bob in the anchor seat, so the room Bob's join made is the one
        // she enters.
        assertEquals("Bob", alice.binding.micSeatView.anchorName.getText().toString());
    }

    @Test
    public void openingAnotherRoomsLinkLeavesTheCurrentRoomFirst() throws Exception {
        enter(ALICE, "Alice", "joinRoom", "20001", ALICE);
        // Bob is now in his own room 20802 when the link to Alice's backend room arrives.
        enter(BOB, "Bob", "createAndJoinRoom", "20802", BOB);

        roomService().openRoomLink("20001");
        // Both conditions are needed: the current id changes before the new room finishes loading.
        await(() -> "20001".equals(RoomManager.getInstance().currentRoomId)
                && RoomManager.getInstance().getInitState() == RoomManager.RoomInitState.INIT_COMPLETED);
        ChatRoomActivity bob = RoomDriver.openRoomScreen();

        assertEquals("20001", bob.getRoomId2());
        // The old room's session was removed, so Bob left it before joining 20001.
        assertFalse(RoomManager.getInstance().roomSessions.containsKey("20802"));
        login(ALICE, "Alice");
        assertTrue(memberIds().contains(BOB));
    }

    @Test
    public void aBlacklistedUserIsRefusedWithItsToastAndStaysOut() throws Exception {
        login(ALICE, "Alice");
        BackendTestBase.Result<Boolean> blacklisted = new BackendTestBase.Result<>();
        // Alice, as owner of 20001, blacklists Bob there; await blocks until the backend answered.
        RoomApi.operateBlacklist(BOB, "20001", blacklisted);
        blacklisted.await();

        login(BOB, "Bob");
        roomService().openRoomLink("20001");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("你已被拉黑，不能加入该房间", ShadowToast.getTextOfLatestToast());
        assertEquals("", RoomManager.getInstance().getCurrentRoomId());
        // Refused before any page was started, and no room id was kept.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void leavingThroughTheExitConfirmationLogsOutAndTheOthersSeeTheMemberLeave() throws Exception {
        ChatRoomActivity alice = enter(ALICE, "Alice", "createAndJoinRoom", "20803", ALICE);
        ChatRoomActivity bob = enter(BOB, "Bob", "joinRoom", "20803", ALICE);
        login(ALICE, "Alice");
        // Alice's member list shows Bob before he leaves, so the later absence comes from his
        // leaving.
        assertTrue(memberIds().contains(BOB));

        login(BOB, "Bob");
        // The exit button only asks; leaving happens on the CommonDialog's confirm button.
        bob.binding.topExitText.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(bob.isFinishing());
        assertNull(RoomManager.getInstance().getCurrentSession());
        login(ALICE, "Alice");
        assertFalse(memberIds().contains(BOB));
        // The people count updates when the member-left event arrives, which may take more than
        // one idle.
        await(() -> "1".equals(alice.binding.roomPeopleText.getText().toString()));
        assertEquals("1", alice.binding.roomPeopleText.getText().toString());
    }

    @Test
    public void theRoomServiceShowsItsNotificationWhileInTheRoomAndStopsOnLeaving() throws Exception {
        login(ALICE, "Alice");
        RoomDriver.call("RoomChannelApi", "createAndJoinRoom", RoomDriver.roomJson("20804", "Alice的房间", ALICE));
        Application app = RuntimeEnvironment.getApplication();
        // The room page must exist before RoomService starts; that service's intent is read next
        // from the same queue.
        ActivityController<ChatRoomActivity> page = Robolectric.buildActivity(ChatRoomActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        Intent started = shadowOf(app).getNextStartedService();
        RoomService service = Robolectric.buildService(RoomService.class, started).create().get();
        // The service is declared with the microphone foreground type, checked through the package
        // manager.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, app.getPackageManager().getServiceInfo(started.getComponent(), 0).getForegroundServiceType());
        assertEquals(app.getString(R.string.rm_playing), shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());

        // Exiting the room and destroying the page makes the service stop.
        page.get().exitRoom(true);
        page.pause().stop().destroy();
        assertEquals(RoomService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aLostConnectionShowsTheReconnectDialogAndReconnectingRestoresTheRoom() throws Exception {
        ChatRoomActivity alice = enter(ALICE, "Alice", "createAndJoinRoom", "20805", ALICE);

        // CONNECTING with error code 1000 stands for a lost connection here and brings up the
        // reconnect dialog.
        rtcEvents().onRoomStateUpdate("20805", ZegoRoomState.CONNECTING, 1000, new JSONObject());
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RoomNetConnectDialog);
        assertTrue(dialog.isShowing());

        // CONNECTED with code 0 hides the dialog and leaves the page and session in place.
        rtcEvents().onRoomStateUpdate("20805", ZegoRoomState.CONNECTED, 0, new JSONObject());
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(alice.isFinishing());
        assertNotNull(RoomManager.getInstance().getCurrentSession());
    }

    @Test
    public void aRoomClosedByTheServerClosesThePageAndItsDialogs() throws Exception {
        ChatRoomActivity alice = enter(ALICE, "Alice", "createAndJoinRoom", "20806", ALICE);
        rtcEvents().onRoomStateUpdate("20806", ZegoRoomState.CONNECTING, 1000, new JSONObject());
        ShadowLooper.idleMainLooper();
        Dialog reconnect = ShadowDialog.getLatestDialog();

        // A KICK_OUT reason while the reconnect dialog shows must close that dialog together with
        // the page.
        rtcEvents().onRoomStateChanged("20806", ZegoRoomStateChangedReason.KICK_OUT, 0, new JSONObject());
        ShadowLooper.idleMainLooper();

        assertTrue(alice.isFinishing());
        assertNull(RoomManager.getInstance().getCurrentSession());
        assertFalse(reconnect.isShowing());
    }

    @Test
    public void aRoomThatIsGoneShowsTheClosedDialogToTheAudience() {
        enter(ALICE, "Alice", "createAndJoinRoom", "20807", ALICE);
        ChatRoomActivity bob = enter(BOB, "Bob", "joinRoom", "20807", ALICE);

        ZimManager zim = ZimManager.getInstance();
        // The IM reports the room no longer exists; Bob, as audience, gets the closed dialog.
        zim.eventHandler.onRoomStateChanged(zim.zim, ZIMRoomState.DISCONNECTED, ZIMRoomEvent.ROOM_NOT_EXIST, new JSONObject(), "20807");
        ShadowLooper.idleMainLooper();

        RoomClosedDialog closed = (RoomClosedDialog) ShadowDialog.getLatestDialog();
        assertTrue(closed.isShowing());
        // The page only finishes once the closed dialog is confirmed.
        closed.confirmView.performClick();
        assertTrue(bob.isFinishing());
    }

    @Test
    public void signingInOnAnotherDeviceTakesTheUserOutOfTheRoom() {
        enter(ALICE, "Alice", "createAndJoinRoom", "20808", ALICE);
        ChatRoomActivity bob = enter(BOB, "Bob", "joinRoom", "20808", ALICE);
        List<Object> kickouts = new ArrayList<>();
        MessageBus.getInstance().channel("userKickout").observeForever(kickouts::add);
        int earlier = kickouts.size(); // a value an earlier test left on the bus comes at once

        // A second ZIM instance logging in with Bob's user id ends the first instance's session,
        // which is what takes Bob out.
        ZIM otherDevice = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        ZIMUserInfo sameUser = new ZIMUserInfo();
        sameUser.userID = BOB;
        otherDevice.login(sameUser, null, error -> { });
        ShadowLooper.idleMainLooper();

        assertTrue(bob.isFinishing());
        assertNull(RoomManager.getInstance().getCurrentSession());
        // Exactly one new kick-out value reached the bus.
        assertEquals(earlier + 1, kickouts.size());
        // Logged out so the second instance does not keep Bob online for later tests.
        otherDevice.logout();
        login(ALICE, "Alice");
        assertFalse(memberIds().contains(BOB));
    }

    @Test
    public void aSilenceCancelledOnFlutterIsAnnouncedToTheRoom() {
        enter(ALICE, "Alice", "createAndJoinRoom", "20809", ALICE);
        enter(BOB, "Bob", "joinRoom", "20809", ALICE);
        List<String> bobGets = new ArrayList<>();
        // Registered while Bob is the logged-in user, so it collects what Bob receives in room
        // 20809, as command text plus its receiver.
        ZimManager.getInstance().getCallbackHub().addHandler(new ZimEventHandler("20809", 3000) {
            @Override
            public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messages, String roomId) {
                for (ZIMMessage message : messages) {
                    bobGets.add(new String(((ZIMCommandMessage) message).message) + " to " + MsgExtendedData.Companion.fromJson(message.extendedData).getReceiver());
                }
            }
        });

        login(ALICE, "Alice");
        // Alice cancels Bob's silence as Flutter would, passing both ids as longs.
        RoomDriver.call("RoomChannelApi", "onCancelSilence", Long.parseLong(BOB), 20809L);

        // A list of exactly one entry: one unsilence command, addressed to Bob.
        assertEquals(List.of("cmd_unsilence to " + BOB), bobGets);
    }

    /** The IM session dropped and the RTC engine never started: one report, the IM's. */
    @Test
    public void aJoinThatFailsOnBothSidesReportsItsErrorOnce() throws Exception {
        login(CAROL, "Carol");
        // Logging the IM client out directly drops its session without tearDown's bookkeeping.
        ZimManager.getInstance().zim.logout();
        Field engine = RtcManager.class.getDeclaredField("engine");
        engine.setAccessible(true);
        Object started = engine.get(RtcManager.getInstance());
        // With the engine cleared, the RTC side of the join fails as well; the finally block puts
        // the saved engine back so later tests have it.
        engine.set(RtcManager.getInstance(), null);
        List<Integer> reports = new ArrayList<>();
        try {
            RoomInfo room = JsonUtils.INSTANCE.fromJson(RoomDriver.roomJson("20810", "Carol的房间", CAROL), RoomInfo.class);
            // The callback collects every error code the join reports.
            RoomManager.getInstance().roomLoader.joinRoomInner(room, null, reports::add);
            ShadowLooper.idleMainLooper();
        } finally {
            engine.set(RtcManager.getInstance(), started);
        }
        // One code only, the IM's, so the second failure added no report of its own.
        assertEquals(List.of(6000121), reports);
    }
}
