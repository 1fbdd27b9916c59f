/*
 * Each instance serves one room. init registers connectionHandler at priority 1000 with
 * RtcManager's listener, and release removes it and clears the listeners, so listeners hear state
 * changes between those two calls.
 */
package app.room2;

import com.ixririo.yyds.room.constants.ConnectionState;

import java.util.ArrayList;
import java.util.List;

import app.connection.ConnectionStateListener;
import app.rtc.RtcEventHandler;
import app.rtc.RtcManager;

/**
 * Relays the room's RTC connection state (after the first login: reconnecting, reconnected,
 * lost) to its listeners while the session runs.
 */
public class MicManager {
    public final List<ConnectionStateListener> listeners = new ArrayList<>();
    public final RtcEventHandler connectionHandler;

    public MicManager(String roomId) {
        connectionHandler = new RtcEventHandler(roomId, 1000) {
            @Override
            public void onConnectionStateChanged(ConnectionState state) {
                // A copy is walked so that a listener which adds another listener while it runs
                // does not break the loop.
                for (ConnectionStateListener listener : new ArrayList<>(listeners)) {
                    listener.onConnectionChanged(state);
                }
            }
        };
    }

    public void init() {
        RtcManager.getInstance().getListener().addHandler(connectionHandler);
    }

    public void release() {
        RtcManager.getInstance().getListener().removeHandler(connectionHandler);
        listeners.clear();
    }

    public void addStateListener(ConnectionStateListener listener) {
        // Null is ignored but duplicates are not, so a listener added twice is told twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
