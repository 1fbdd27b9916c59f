/*
 * Single-method callback that receives one boolean result.
 */
package app.floatwindow;

public interface ResultCallback {
    void onResult(boolean result);
}
