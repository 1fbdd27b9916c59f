package app.callback;

/**
 * Hands a per-room component to the caller while it exists.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
