/*
 * Drives the chat room screen end to end under Robolectric: each test logs a user in through
 * RoomDriver, enters a room over the RoomChannelApi channel, builds ChatRoomActivity from the
 * intent that call started, and then taps the room's views and dialogs. Backend answers and dialog
 * work are posted to the main looper, so the helpers idle it, either once or until a condition
 * holds. Results are read from the shown dialogs, started intents, the RoomManager and RtcManager
 * singletons and the Flutter engine's message channels. Several tests change the access token in
 * UserData so that later backend calls fail with a chosen answer.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.ixririo.yyds.core.RouterHelper;
import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.dialog.ClearGiftDialog;
import com.ixririo.yyds.room.dialog.MoreFuncDialog;
import com.ixririo.yyds.room.dialog.PermissionTipsDialog;
import com.ixririo.yyds.room.dialog.UserKickoutDialog;
import com.ixririo.yyds.room.dialog.VolumeDialog;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.GiftListModel;
import com.ixririo.yyds.room.model.RoomInfo;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.dialog.MessageDialog;
import app.room.BackendTestBase.Result;
import app.room.RoomApi;
import app.room2.RoomDialogController;
import app.rtc.RtcManager;
import boost.FlutterEngineHolder;
import bus.MessageBus;
import io.flutter.plugin.common.StandardMessageCodec;

@RunWith(RobolectricTestRunner.class)
public class RoomExtrasTest extends HomeTestBase {
    /**
     * Set by enter so that a test can drive the page's lifecycle after entering; each call to
     * enter replaces it with the newest page.
     */
    private ActivityController<ChatRoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Granted before every test so the room can open the microphone without the permission
        // tips; the permission test denies it again as its first step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Alice creates her room (an id of the test's own) over the channel. */
    private ChatRoomActivity aliceInHerRoom(String roomId) {
        // Alice is user 10001, the same id that enter passes as the room's owner, so she enters as
        // the host.
        RoomDriver.login("10001", "Alice");
        return enter("createAndJoinRoom", roomId);
    }

    /** The logged-in user enters Alice's room over the channel; its page is built from the started intent. */
    private ChatRoomActivity enter(String method, String roomId) {
        RoomDriver.call("RoomChannelApi", method, RoomDriver.roomJson(roomId, "Alice的房间", "10001"));
        // The channel call only starts the activity; getNextStartedActivity takes that intent off
        // Robolectric's queue, so a later read returns a newer start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        // Runs the work the page posted while it was being created, such as its first dialogs and
        // backend requests.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Idles the main looper, where the backend's answers arrive, until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline; each round runs what is queued on the main looper and then sleeps 5
        // ms so answers from other threads can arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // Asserting after the loop fails the test with "timed out" when the deadline passes first.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static RoomDialogController dialogs() {
        // A one-element array lets the lambda store the controller; if withDialogController has
        // not called back before the return, the result is null.
        RoomDialogController[] controller = new RoomDialogController[1];
        RoomManager.getInstance().withDialogController(dialogController -> controller[0] = dialogController);
        return controller[0];
    }

    private static void clickItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so the
        // click then ends in a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the drawer's slide frame by frame: nothing draws under Robolectric to drive it. */
    private static void slideDrawer(ChatRoomActivity room) {
        // Sixty frames of 16 ms move the clock about 960 ms; computeScroll is called by hand after
        // each frame to step the drawer's scroller.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            room.binding.drawerLayout.computeScroll();
        }
    }

    private static String startedFlutterPage() {
        // Consumes the next started intent and returns the page address it carries under
        // FlutterBoostActivity's URL extra.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getStringExtra(FlutterBoostActivity.EXTRA_URL);
    }

    @Test
    public void theHotRoomsDrawerListsTheOtherRoomsAndAnItemSwitchesToIt() throws Exception {
        ChatRoomActivity room = aliceInHerRoom("20001"); // the backend lists it among the hot rooms

        // Opening the drawer is what makes the page ask the backend for hot rooms, so the adapter
        // fills only after the answer is idled in.
        room.binding.roomMoreIcon.performClick();
        slideDrawer(room);
        until(() -> room.hotAdapter.getItemCount() > 0);
        assertTrue(room.binding.drawerLayout.isDrawerOpen(Gravity.END));
        List<RoomInfo> rooms = room.hotAdapter.getItems();
        // The current room 20001 is not among the listed items; only 20002 remains.
        assertEquals(1, rooms.size());
        assertEquals("20002", rooms.get(0).getRoomId());

        clickItem(room.binding.hotRoomList, 0);
        // Tapping a hot room does not switch at once; it shows a confirmation whose confirm button
        // does.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertTrue(room.isFinishing());
        // The new page is started after the answer arrives, so peekNextStartedActivity is polled
        // without consuming the intent that the next line reads.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20002", next.getStringExtra("room_id"));
    }

    @Test
    public void theMoreMenuEntriesDoWhatTheRoomDoesForTheirType() {
        ChatRoomActivity room = aliceInHerRoom("21202");

        room.binding.roomMoreFuncIcon.performClick();
        ShadowLooper.idleMainLooper();
        MoreFuncDialog menu = (MoreFuncDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.rv_func);
        // the host's entries: settings, people, gift effects, clear charm, boss seat, clean screen, feedback, volume
        clickItem(items, 0);
        assertFalse(menu.isShowing());
        assertEquals(RouterHelper.INSTANCE.getRoomSettingUrl(), startedFlutterPage());

        // The menu is reopened before each entry because choosing an entry closes it.
        room.binding.roomMoreFuncIcon.performClick();
        ShadowLooper.idleMainLooper();
        clickItem(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_func), 3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClearGiftDialog);
        // Dismissed so the clear-charm dialog is not left on screen while the next entries are
        // tried.
        ShadowDialog.getLatestDialog().dismiss();

        room.binding.roomMoreFuncIcon.performClick();
        ShadowLooper.idleMainLooper();
        // Index 6 is feedback, which opens the report page; index 7 is volume.
        clickItem(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_func), 6);
        assertEquals(RouterHelper.INSTANCE.getReportViolationsUrl(), startedFlutterPage());

        room.binding.roomMoreFuncIcon.performClick();
        ShadowLooper.idleMainLooper();
        clickItem(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_func), 7);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VolumeDialog);
    }

    @Test
    public void theMicButtonOpensAndMutesTheMicrophoneAndTheVolumeDialogSetsVolumesAndEarMonitoring() {
        aliceInHerRoom("21203");
        // Bob joins Alice's room as a guest, so his menu holds the guest's shorter list and his
        // microphone starts muted.
        RoomDriver.login("10002", "Bob");
        ChatRoomActivity room = enter("joinRoom", "21203");
        assertTrue(RtcManager.getInstance().isMicMuted());

        // Each tap toggles the microphone: opening sets the record volume to 100 and the open
        // icon, muting sets it to 0 and the closed icon.
        room.binding.roomCloseVoice.performClick();
        assertFalse(RtcManager.getInstance().isMicMuted());
        assertEquals(100, RoomManager.getInstance().getRecordVolume());
        assertEquals(R.mipmap.rm_icon_micro_open, shadowOf(room.binding.roomCloseVoice.getDrawable()).getCreatedFromResId());
        room.binding.roomCloseVoice.performClick();
        assertTrue(RtcManager.getInstance().isMicMuted());
        assertEquals(0, RoomManager.getInstance().getRecordVolume());
        assertEquals(R.mipmap.rm_icon_micro_close, shadowOf(room.binding.roomCloseVoice.getDrawable()).getCreatedFromResId());

        room.binding.roomMoreFuncIcon.performClick();
        ShadowLooper.idleMainLooper();
        // a guest's entries: share, clean screen, feedback, gift effects, volume
        clickItem(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_func), 4);
        // Index 4 of the guest's list is the volume entry.
        VolumeDialog volume = (VolumeDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) volume.findViewById(R.id.captureVolume)).setProgress(40);
        // Moving the capture slider to 40 sets the record volume to 40 and keeps the microphone
        // open, so the mic button keeps its open icon.
        assertEquals(40, RoomManager.getInstance().getRecordVolume());
        assertFalse(RtcManager.getInstance().isMicMuted());
        assertEquals(R.mipmap.rm_icon_micro_open, shadowOf(room.binding.roomCloseVoice.getDrawable()).getCreatedFromResId());
        ((SeekBar) volume.findViewById(R.id.playVolume)).setProgress(70);
        assertEquals(70, RoomManager.getInstance().getPlayVolume());
        // The starting state is read first so the test holds whichever way ear_func toggles it;
        // when it was on, the ear icon changes to the closed one.
        boolean ear = RoomManager.getInstance().isMicOn();
        volume.findViewById(R.id.ear_func).performClick();
        assertEquals(!ear, RoomManager.getInstance().isMicOn());
        assertEquals(ear ? R.mipmap.rm_icon_ear_close : R.mipmap.rm_icon_ear_open,
                shadowOf(((ImageView) volume.findViewById(R.id.ear_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theNoticeButtonShowsTheRoomsNotice() {
        ChatRoomActivity room = aliceInHerRoom("21204");
        // The notice popup already shows right after entering, so it is dismissed before the
        // button is tested.
        assertTrue(dialogs().tipPopup.isShowing());
        dialogs().tipPopup.dismiss();

        room.binding.roomTipsText.performClick();
        assertTrue(dialogs().tipPopup.isShowing());
        // The popup's tv_notice shows the room's notice text, checked here against the expected
        // greeting.
        assertEquals("欢迎", ((TextView) dialogs().tipPopup.getContentView().findViewById(R.id.tv_notice)).getText().toString());
    }

    @Test
    public void theShareButtonSharesTheRoomAndTheLotteryButtonOpensTheLotteryPageThatItsCloseButtonHides() {
        ChatRoomActivity room = aliceInHerRoom("21205");
        List<Map<String, Object>> shared = new ArrayList<>();
        // Replacing the Dart handler on the FlutterShare pigeon channel records each share request
        // instead of passing it on to Dart.
        FlutterEngineHolder.getInstance().getFlutterEngine().getDartExecutor().setMessageHandler(
                "dev.flutter.pigeon.FlutterShare.share", (message, reply) -> {
                    // The message decodes to a list of arguments; its first element is the map of
                    // share fields, such as the title.
                    shared.add((Map<String, Object>) ((List<?>) StandardMessageCodec.INSTANCE.decodeMessage(message)).get(0));
                    // Replying null completes the native caller's pending call.
                    reply.reply(null);
                });

        room.binding.topShareText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shared.size());
        assertEquals("快来Alice的房间一起聊天吧~", shared.get(0).get("title"));
        // The lottery panel starts hidden.
        assertEquals(View.GONE, room.binding.lotteryContainer.getVisibility());

        room.binding.roomLotteryIcon.performClick();
        assertEquals(View.VISIBLE, room.binding.lotteryContainer.getVisibility());
        Fragment lottery = room.getSupportFragmentManager().findFragmentById(R.id.fl_lottery);
        // The fragment in fl_lottery is a TextView naming its Flutter page, so the page address is
        // read from its text.
        assertEquals("Flutter page so://flutter/lotteryPage", ((TextView) lottery.getView()).getText().toString());
        // Still one share, so the lottery button sent no share request.
        assertEquals(1, shared.size());

        room.binding.closeLotteryButton.performClick();
        assertEquals(View.GONE, room.binding.lotteryContainer.getVisibility());
    }

    @Test
    public void thePeerChatPageAddsItsFlutterPageOnce() {
        ChatRoomActivity room = aliceInHerRoom("21206");

        room.binding.roomMsgContainer.performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag("msgList");
        // Cycling the page through pause, stop, start and resume must not add a second Flutter
        // page to the sheet's children.
        controller.pause().stop().start().resume();
        ShadowLooper.idleMainLooper();
        List<Fragment> pages = sheet.getChildFragmentManager().getFragments();
        assertEquals(1, pages.size());
        assertEquals("Flutter page so://flutter/messageListPage", ((TextView) pages.get(0).getView()).getText().toString());
    }

    @Test
    public void anHttp401InTheRoomShowsTheKickOutDialogWhoseConfirmLeavesTheRoom() throws Exception {
        RoomDriver.login("10001", "Alice");
        // An expired token makes the signIn call get an HTTP 401, which puts a value on the
        // userKickout bus before any room is open.
        UserData.Companion.getInstance().setAccessToken("expired");
        RoomApi.signIn(3);
        until(() -> MessageBus.getInstance().channel("userKickout").getValue() != null);
        // With a good token again the room opens normally; the loop below checks that the earlier
        // bus value produced no kick-out dialog.
        UserData.Companion.getInstance().setAccessToken("token-10001");
        ChatRoomActivity room = enter("createAndJoinRoom", "21207");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a 401 before the room opened is not the room's", dialog instanceof UserKickoutDialog);
        }

        // From here the room's own requests fail; opening the drawer sends the hot-room request
        // that gets the 401.
        UserData.Companion.getInstance().setAccessToken("expired");

        room.binding.roomMoreIcon.performClick();
        slideDrawer(room);
        until(() -> ShadowDialog.getLatestDialog() instanceof UserKickoutDialog);
        Dialog kickout = ShadowDialog.getLatestDialog();
        // The kick-out dialog cannot be cancelled, so only its confirm button closes it.
        assertFalse(shadowOf(kickout).isCancelable());
        // The message is the first child of the confirm button's parent view.
        assertEquals("登录已失效，您已被踢下线", ((TextView) ((ViewGroup) kickout.findViewById(R.id.tv_sure).getParent()).getChildAt(0)).getText().toString());
        assertEquals("确定", ((TextView) kickout.findViewById(R.id.tv_sure)).getText().toString());
        assertFalse(room.isFinishing());

        kickout.findViewById(R.id.tv_sure).performClick();
        assertFalse(kickout.isShowing());
        assertTrue(room.isFinishing());
        // Leaving resets the current room id to the empty string.
        assertEquals("", RoomManager.getInstance().getCurrentRoomId());
    }

    @Test
    public void anExpiredLoginAndABlockedAccountShowTheirMessagesWhoseConfirmLeavesTheRoom() throws Exception {
        ChatRoomActivity room = aliceInHerRoom("21210");

        // The channel call alone shows the expired-login dialog; no backend request is involved.
        RoomDriver.call("NativeUserApi", "tokenExpired");
        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期，请重新登录", ((TextView) expired.findViewById(R.id.content)).getText().toString());
        expired.findViewById(R.id.confirm).performClick();
        assertFalse(expired.isShowing());
        assertTrue(room.isFinishing());
        assertEquals("", RoomManager.getInstance().getCurrentRoomId());

        // The same user enters a new room; the token for user 10004 then makes the drawer's
        // request answer that the account is blocked.
        ChatRoomActivity again = enter("createAndJoinRoom", "21211");
        UserData.Companion.getInstance().setAccessToken("token-10004"); // Dave, whom the backend blocks
        again.binding.roomMoreIcon.performClick();
        slideDrawer(again);
        until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        Dialog blocked = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 2; i++) { // more 40101 answers while it shows
            Result<GiftListModel> more = new Result<>();
            // Each extra gift-list request gets the same blocked answer while the dialog shows;
            // finish and idling let each answer reach the page.
            RoomApi.getGiftList(more);
            more.finish();
            ShadowLooper.idleMainLooper();
        }
        // Exactly one MessageDialog among all shown dialogs, so the repeated answers did not stack
        // further copies.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof MessageDialog).count());
        assertEquals("您的账号已被封禁", ((TextView) blocked.findViewById(R.id.tv_content)).getText().toString());
        blocked.findViewById(R.id.tv_confirm).performClick();
        assertFalse(blocked.isShowing());
        assertTrue(again.isFinishing());
        assertEquals("", RoomManager.getInstance().getCurrentRoomId());
    }

    @Test
    public void withoutTheMicPermissionTheRoomExplainsBeforeItAsks() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ChatRoomActivity room = aliceInHerRoom("21208");
        PermissionTipsDialog tips = null;
        // The loop keeps the last shown PermissionTipsDialog; if none was shown, tips stays null
        // and the next line fails.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PermissionTipsDialog) tips = (PermissionTipsDialog) dialog;
        }
        assertTrue(tips.isShowing());
        assertFalse(shadowOf(tips).isCancelable());
        // The tips dialog comes before any permission request; cancelling it also requests
        // nothing.
        assertNull(shadowOf(room).getLastRequestedPermission());

        tips.findViewById(R.id.cancel).performClick();
        assertNull(shadowOf(room).getLastRequestedPermission());

        // Tapping the mic button without the permission shows the tips again, and only its confirm
        // button asks for RECORD_AUDIO.
        room.binding.roomCloseVoice.performClick();
        PermissionTipsDialog again = (PermissionTipsDialog) ShadowDialog.getLatestDialog();
        again.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(room).getLastRequestedPermission().requestedPermissions[0]);
    }
}
