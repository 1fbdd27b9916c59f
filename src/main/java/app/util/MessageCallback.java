package app.util;

/**
 * Handed to ToastCompat's toast handler along with the toast; nothing is called on it.
 */
public interface MessageCallback {
}
