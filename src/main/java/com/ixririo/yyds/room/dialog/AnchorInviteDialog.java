/*
 * Shows a centered invitation prompt with agree and reject text buttons and a message built from a
 * string resource, sized to the screen width minus 120 dp. onPostInit looks up the three views
 * through getView and starts a countdown that dismisses the dialog on its own. The setters return
 * silently while their view field is still null, so callers must use them after onPostInit has
 * filled the fields.
 */
package com.ixririo.yyds.room.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixririo.yyds.core.Env;
import com.ixririo.yyds.room.R;

import app.dialog.CenterDialog;

import app.util.ScreenUtils;

public class AnchorInviteDialog extends CenterDialog {
    public AnchorInviteDialog(@NonNull Context context) {
        super((context), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rm_dialog_anchor_invite;
    }

    @Override
    public void onPostInit() {
        setSize(ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 120), ViewGroup.LayoutParams.MATCH_PARENT);
        rejectView = (TextView) getView(R.id.tv_reject);
        agreeView = (TextView) getView(R.id.tv_agree);
        contentView3 = (TextView) getView(R.id.tv_content);
        // The timer runs for 1000 * 15 = 15000 ms with 1 s ticks; the ticks do nothing and only
        // onFinish acts, calling dismiss once the 15 s have passed, whether or not a button was
        // pressed.
        new CountDownTimer(1000 * 15, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    public void setInviteText(String string) {
        if (contentView3 == null) {
            return;
        }
        // The argument is formatted into rm_anchor_invite_you_up_seat using the application from
        // Env rather than the dialog's own context, so the text does not depend on the dialog's
        // context.
        String inviteText = Env.Companion.getLazyInstance().getApplication().getString(R.string.rm_anchor_invite_you_up_seat, string);
        contentView3.setText(inviteText);
    }

    public void setAgreeListener(View.OnClickListener listener) {
        if (agreeView == null) {
            return;
        }
        agreeView.setOnClickListener(listener);
    }

    public void setRejectListener(View.OnClickListener listener) {
        if (rejectView == null) {
            return;
        }
        rejectView.setOnClickListener(listener);
    }

    /**
     * 拒绝按钮视图
     */
    public TextView rejectView;
    /**
     * 同意按钮视图
     */
    public TextView agreeView;
    public TextView contentView3;
}
