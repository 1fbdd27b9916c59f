package app.request;

/**
 * Answer of a periodic room request: code, message and the data (null when there is none).
 */
public abstract class RequestCallback {
    public void onResponse(int code, String message, Object data) {
    }
}
