/*
 * Shows a centered seat request with accept and reject text buttons and a message formatted from
 * rm_apply_seat_with_you. Unlike the invitation dialog, no timer starts during init; the caller
 * starts one with startCountdown and picks the duration, and the dialog dismisses when it ends.
 * The text and listener setters return silently until onPostInit has bound their views.
 * applicantName is only stored and returned; nothing here reads it.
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

public class MicSeatApplyDialog extends CenterDialog {
    public MicSeatApplyDialog(@NonNull Context context) {
        super((context), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rm_dialog_micseat_apply;
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        setSize(ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 120), ViewGroup.LayoutParams.MATCH_PARENT);
        contentView4 = contentView.findViewById(R.id.tv_content);
        rejectView = contentView.findViewById(R.id.tv_reject);
        agreeView = contentView.findViewById(R.id.tv_agree);
    }

    /**
     * Each call creates a new, independent timer. For example, startCountdown(10000) dismisses
     * after 10 s, and calling it twice leaves two timers running, so the earlier one to finish
     * dismisses the dialog.
     */
    public void startCountdown(long millisInFuture) {
        new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    public void setApplyText(String string) {
        if (contentView4 == null) {
            return;
        }
        // Formats the argument into the resource string through the application from Env, the same
        // way AnchorInviteDialog builds its text.
        String applyText = Env.Companion.getLazyInstance().getApplication().getString(R.string.rm_apply_seat_with_you, string);
        contentView4.setText(applyText);
    }

    public void setAcceptListener(View.OnClickListener listener) {
        if (agreeView == null) {
            return;
        }
        agreeView.setOnClickListener(listener);
    }

    /**
     * Despite the name, this attaches the listener to the reject view.
     */
    public void setCancelListener(View.OnClickListener listener) {
        if (rejectView == null) {
            return;
        }
        rejectView.setOnClickListener(listener);
    }

    public TextView contentView4;
    /**
     * 拒绝按钮
     */
    public TextView rejectView;
    /**
     * 同意按钮
     */
    public TextView agreeView;

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    /**
     * Kept only through the getter and setter; setApplyText takes its own argument and does not
     * use this field.
     */
    public String applicantName;
}
