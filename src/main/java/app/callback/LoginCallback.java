package app.callback;

/**
 * Result of an RTC room login: 0 is success, anything else the error code.
 */
public interface LoginCallback {
    void onResult(int code);
}
