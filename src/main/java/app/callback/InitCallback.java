package app.callback;

/**
 * Result of an SDK step (init, login, room create/join/leave, attribute writes): 0 is success,
 * anything else the SDK's error code.
 */
public interface InitCallback {
    void onResult(int code);
}
