/*
 * Single-method callback that computes an integer offset from a context.
 */
package app.floatwindow;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface FloatOffsetProvider {
    int computeOffset(@NotNull Context context);
}
