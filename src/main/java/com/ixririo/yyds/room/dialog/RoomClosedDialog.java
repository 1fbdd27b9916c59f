/*
 * Shows a centered notice that the room has closed, with a single confirm text view. onPostInit
 * binds that view, and setConfirmListener attaches the caller's listener only after binding;
 * before then it returns silently. No dismiss is attached here, so the listener decides what
 * happens on tap.
 */
package com.ixririo.yyds.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixririo.yyds.room.R;

import app.dialog.CenterDialog;

public class RoomClosedDialog extends CenterDialog {
    public RoomClosedDialog(@NonNull Context context) {
        super((context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.rm_dialog_room_already_closed;
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        confirmView = contentView.findViewById(R.id.tv_confirm);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        if (confirmView == null) {
            return;
        }
        confirmView.setOnClickListener(listener);
    }

    public TextView confirmView;
}
