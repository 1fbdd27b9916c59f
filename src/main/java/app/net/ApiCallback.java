package app.net;

import org.jetbrains.annotations.Nullable;

/**
 * Result of one backend call: onSuccess with the response data, or onError with the HTTP or
 * business code and the server's message (-1 when the server could not be reached).
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(int code, @Nullable String message);
}
