/*
 * Callback that receives the dialog and the view that was clicked, as used by CommonDialog's
 * button wrappers.
 */
package com.ixririo.yyds.room.dialog;

import android.app.Dialog;
import android.view.View;

public interface DialogClickListener {
    void onClick(Dialog dialog, View view);
}
