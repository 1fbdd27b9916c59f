package com.ixririo.yyds.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.ixririo.yyds.ApplicationHelper;
import com.ixririo.yyds.MainActivity;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.activities.ActivityTracker;
import app.zim.ZimManager;
import backend.BackendServer;
import bus.MessageBus;
import boost.FlutterEngineHolder;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Plays the Flutter side of the room for the tests and the start example: consent and the home
 * screen, then Pigeon messages on the shared engine (NativeUserApi, RoomChannelApi), and opens the
 * room page that ARouter started. Two users in one process: {@link #login} of another user keeps
 * the current user's ZimManager and RoomManager aside and gives the new one fresh ones (logging the
 * first user in again brings theirs back); the in-process ZIM and RTC servers are shared, so each
 * user sees the other's events.
 */
public final class RoomDriver {
    private static final Map<String, Object[]> sessions = new HashMap<>();
    private static String current;

    private RoomDriver() {
    }

    /** The backend stand-in on a free port, with yyds.baseUrl pointed at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = new BackendServer();
        server.start(0);
        System.setProperty("yyds.baseUrl", server.baseUrl());
        return server;
    }

    /**
     * The SDKs started as after consent, and the home screen, where the room plugin sets up. Each
     * test starts with no user: ARouter (static, bound to the first test's Application) is started
     * again on this test's Application, and the room managers are fresh. The in-process ZIM and RTC
     * servers keep their rooms for the JVM, so each test uses room IDs of its own. Robolectric never
     * destroys the activities of earlier tests: they are ended, so that their observers of the
     * app's bus are gone.
     */
    public static MainActivity startHome() {
        for (Activity earlier : ActivityTracker.INSTANCE.getActivities()) {
            if (earlier instanceof ComponentActivity) {
                ((LifecycleRegistry) ((ComponentActivity) earlier).getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
            }
        }
        // The IM server keeps its logins for the JVM: the users of earlier tests sign out, or a
        // later login of the same user would kick their sessions out.
        for (Object[] session : sessions.values()) {
            ((ZimManager) session[0]).logout();
        }
        if (ZimManager.instance != null) {
            ZimManager.instance.logout();
        }
        ShadowLooper.idleMainLooper();
        // the bus keeps a channel's last value for the JVM: an earlier test's account events go
        for (String key : new String[]{"userKickout", "userKickout2", "serverBlockUser"}) {
            MessageBus.getInstance().remove(key);
        }
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notStartedYet) {
        }
        sessions.clear();
        current = null;
        ZimManager.instance = null;
        RoomManager.instance = null;
        ApplicationHelper.Companion.getInstance().initWithActivity(Robolectric.buildActivity(Activity.class).get());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Sends one Pigeon call from the Flutter side and lets the main thread run what follows. */
    public static void call(String api, String method, Object... args) {
        FlutterEngineHolder.getInstance().getFlutterEngine().getDartExecutor()
                .send("dev.flutter.pigeon." + api + "." + method, StandardMessageCodec.INSTANCE.encodeMessage(new ArrayList<>(Arrays.asList(args))), null);
        ShadowLooper.idleMainLooper();
    }

    /** Logs the user in as Flutter does after its login page (the backend stand-in's token). */
    public static void login(String userId, String nickName) {
        switchTo(userId);
        HashMap<String, Object> user = new HashMap<>();
        user.put("userId", Long.parseLong(userId));
        user.put("nickName", nickName);
        user.put("avatar", "avatar/" + userId + ".png");
        call("NativeUserApi", "loginSuccess", "token-" + userId, user);
    }

    /** The room info that Flutter hands over, as the backend stand-in knows the room. */
    public static String roomJson(String roomId, String roomName, String ownerId) {
        return "{\"id\":" + roomId + ",\"roomId\":\"" + roomId + "\",\"showId\":\"" + roomId + "\",\"roomName\":\""
                + roomName + "\",\"roomDescription\":\"" + roomName + "\",\"userId\":\"" + ownerId + "\",\"roomNotice\":\"欢迎\"}";
    }

    /** Builds the room page that the last room call started. */
    public static ChatRoomActivity openRoomScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return room;
    }

    /**
     * Makes userId the process's user. The first user takes the managers the home screen set up;
     * another gets fresh ones with ZIM set up as its own home screen would (the RTC engine is one
     * for the process); a user seen before gets theirs back.
     */
    private static void switchTo(String userId) {
        if (current == null || current.equals(userId)) {
            current = userId;
            return;
        }
        sessions.put(current, new Object[]{ZimManager.instance, RoomManager.instance});
        Object[] saved = sessions.remove(userId);
        ZimManager.instance = saved == null ? null : (ZimManager) saved[0];
        RoomManager.instance = saved == null ? null : (RoomManager) saved[1];
        if (saved == null) {
            ZimManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        current = userId;
    }
}
