package room.enteranim;

import androidx.annotation.Nullable;

import com.ixririo.yyds.room.model.RoomHotValueInfo;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiCallback;
import app.request.RequestCallback;
import app.room.RoomApi;
import app.util.LogUtils;
import app.util.UiHandler;

/**
 * The room page's background work: the room's hot value, fetched from the backend at once and
 * then every HOT_VALUE_INTERVAL_MS while the page shows the room, and failed room writes.
 */
public final class RoomErrorHandler {
    public static final long HOT_VALUE_INTERVAL_MS = 10_000L;
    private static final Map<String, Runnable> hotValuePolls = new HashMap<>();
    private static final Map<String, RequestCallback> hotValueCallbacks = new HashMap<>();

    private RoomErrorHandler() {
    }

    /** A write of the room attributes failed; the next update or re-query sets them again. */
    public static void handleError() {
        LogUtils.INSTANCE.error("room attributes update failed");
    }

    /** Forgets what an earlier visit to the room left running. */
    public static void resetRoom(String roomId) {
        stopHotValue(roomId);
    }

    public static void startHotValue(String roomId, RequestCallback callback) {
        stopHotValue(roomId);
        hotValueCallbacks.put(roomId, callback);
        Runnable poll = new Runnable() {
            @Override
            public void run() {
                RoomApi.getRoomHotValue(roomId, new ApiCallback<RoomHotValueInfo>() {
                    @Override
                    public void onSuccess(RoomHotValueInfo info) {
                        RequestCallback target = hotValueCallbacks.get(roomId);
                        if (target != null && info != null) {
                            target.onResponse(0, null, info.hotValue);
                        }
                    }

                    @Override
                    public void onError(int code, @Nullable String message) {
                        RequestCallback target = hotValueCallbacks.get(roomId);
                        if (target != null) {
                            target.onResponse(code, message, null);
                        }
                    }
                });
                UiHandler.INSTANCE.postDelayed(this, HOT_VALUE_INTERVAL_MS);
            }
        };
        hotValuePolls.put(roomId, poll);
        poll.run();
    }

    public static void stopHotValue(String roomId) {
        Runnable poll = hotValuePolls.remove(roomId);
        if (poll != null) {
            UiHandler.INSTANCE.getMainHandler().removeCallbacks(poll);
        }
    }

    /** The room was left. */
    public static void cleanupRoom(String roomId) {
        stopHotValue(roomId);
    }

    /** The room page is gone. */
    public static void release(String roomId) {
        stopHotValue(roomId);
    }

    public static void releaseListeners(String roomId) {
        hotValueCallbacks.remove(roomId);
    }
}
