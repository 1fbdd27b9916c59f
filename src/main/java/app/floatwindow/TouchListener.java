/*
 * Single-method callback that is handed a non-null MotionEvent.
 */
package app.floatwindow;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public interface TouchListener {
    void onTouchEvent(@NotNull MotionEvent event);
}
