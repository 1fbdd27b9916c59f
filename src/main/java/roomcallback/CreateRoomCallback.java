package roomcallback;

/**
 * Outcome of creating and joining a room: its ID, or the error code.
 */
public interface CreateRoomCallback {
    void onSuccess(String roomId);

    void onError(int code);
}
