/*
 * Shows a centered network-connection notice with a title and a quit text view. onPostInit binds
 * both views, and setQuitListener hands the listener straight to the quit view, returning without
 * effect before binding. titleView is public so that callers can set its text directly; nothing in
 * this class changes it.
 */
package com.ixririo.yyds.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixririo.yyds.room.R;

import app.dialog.CenterDialog;

public class RoomNetConnectDialog extends CenterDialog {
    public RoomNetConnectDialog(@NonNull Context context) {
        super((context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.rm_dialog_room_net_connect;
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        quitView = contentView.findViewById(R.id.tv_quit);
        titleView = contentView.findViewById(R.id.tv_title);
    }

    /**
     * Attaches the listener as given; no dismiss is added, so the listener decides whether to
     * close the dialog.
     */
    public void setQuitListener(View.OnClickListener listener) {
        if (quitView == null) {
            return;
        }
        quitView.setOnClickListener(listener);
    }


    public TextView quitView;
    public TextView titleView;
}
