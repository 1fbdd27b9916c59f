package com.ixririo.yyds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvalor.oknet.OkNet;
import com.ixririo.yyds.core.R;
import com.ixririo.yyds.room.RoomDriver;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.Seat;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start command (README): runs the app under Robolectric from its launcher, with the stand-ins
 * and the backend stand-in server, consents on the first launch, walks the guide to the home
 * screen, then plays the Flutter side into a room (RoomDriver), and prints what each screen shows.
 * Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void show(String screen, Object what) {
        System.out.println("[start] " + screen + ": " + what);
    }

    /** What the room screen shows: the room's name and ID, the host seat and the seats, people. */
    private static void showRoom(String screen, ChatRoomActivity room) {
        List<String> seats = new ArrayList<>();
        for (Seat seat : room.binding.micSeatView.seatAdapter.getItems()) {
            seats.add(seat.getUser() != null ? seat.getUser().getName() : Seat.SeatStatus.values()[seat.getStatus()].name().toLowerCase());
        }
        show(screen, room.binding.anchorNameText.getText() + " (ID " + room.binding.anchorIdText.getText() + "), host seat: "
                + room.binding.micSeatView.anchorName.getText() + ", seats: " + seats + ", people: " + room.binding.roomPeopleText.getText());
    }

    @Test
    public void start() throws Exception {
        BackendServer server = RoomDriver.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            String launcherName = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
            show("launcher", launcherName);
            Activity launcher = Robolectric.buildActivity(Class.forName(launcherName).asSubclass(Activity.class), main).setup().get();

            Dialog privacy = ShadowDialog.getLatestDialog();
            show("privacy", ((TextView) privacy.findViewById(R.id.tv_privacy)).getText());
            privacy.findViewById(R.id.btn_confirm).performClick();
            Dialog agreement = ShadowDialog.getLatestDialog();
            show("agreement", shadowOf((WebView) agreement.findViewById(R.id.wb_content)).getLastLoadedUrl());
            agreement.findViewById(R.id.btn_confirm).performClick();
            show("consent given, OkNet on the backend", OkNet.Companion.getInstance().getBaseUrl());

            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
            RecyclerView pages = (RecyclerView) guide.viewBinding.viewPager.getChildAt(0);
            int count = guide.adapter.getItemCount();
            for (int page = 0; page < count; page++) {
                guide.viewBinding.viewPager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
                show("guide page " + (page + 1) + "/" + count, guide.getResources().getResourceEntryName(guide.adapter.getItem(page)));
            }
            pages.findViewHolderForAdapterPosition(count - 1).itemView.performClick();

            MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
            show("home", ((TextView) home.getFlutterFragment().getView()).getText());

            // The Flutter side's part: Alice logs in and creates her room, Bob logs in (a second
            // user, in this process) and joins it.
            RoomDriver.login("10001", "Alice");
            RoomDriver.call("RoomChannelApi", "createAndJoinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
            showRoom("Alice's room screen", RoomDriver.openRoomScreen());
            RoomDriver.login("10002", "Bob");
            RoomDriver.call("RoomChannelApi", "joinRoom", RoomDriver.roomJson("20001", "Alice的房间", "10001"));
            showRoom("Bob's room screen", RoomDriver.openRoomScreen());
            RoomDriver.login("10001", "Alice");
            List<String> members = new ArrayList<>();
            for (RoomUserInfo member : RoomManager.getInstance().getUserManager().getUserList()) {
                members.add(member.getName());
            }
            show("Alice's room, members", members);
        } finally {
            server.stop();
        }
    }
}
