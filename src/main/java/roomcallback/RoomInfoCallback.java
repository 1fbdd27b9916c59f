package roomcallback;

/**
 * Outcome of joining a room from its room info: its ID, or the error code.
 */
public interface RoomInfoCallback {
    void onSuccess(String roomId);

    void onError(int code);
}
