package app.listener;

/**
 * Progress of a room message sent from the room page.
 */
public interface SendCallback {
    void onStart();

    void onAttached();

    void onSent();

    void onFailed(int code, String message);
}
