/*
 * Single-method callback that is handed a View.
 */
package app.floatwindow;

import android.view.View;

public interface ViewCallback {
    void onViewReady(View view);
}
