package app.connection;

import com.ixririo.yyds.room.constants.ConnectionState;

/**
 * Told when the RTC room connection changes after the first login.
 */
public interface ConnectionStateListener {
    void onConnectionChanged(ConnectionState state);
}
