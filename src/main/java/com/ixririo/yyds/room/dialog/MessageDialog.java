/*
 * Shows a centered message dialog with a title, content text and cancel and confirm Buttons, sized
 * to the screen width minus 120 dp. onPostInit binds the four views. Unlike the other dialogs
 * here, the setters do not check for null, so they must be called after onPostInit has run or they
 * throw a NullPointerException. The click wrappers only forward the click and never dismiss,
 * leaving closing to the caller.
 */
package com.ixririo.yyds.room.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixririo.yyds.room.R;

import app.dialog.CenterDialog;

import app.util.ScreenUtils;

public class MessageDialog extends CenterDialog {
    public MessageDialog(@NonNull Context context) {
        super((context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.rm_dialog_msg;
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Same width rule as the other center dialogs: screen width minus 120 dp, with the height
        // passed as MATCH_PARENT.
        setSize(ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 120), ViewGroup.LayoutParams.MATCH_PARENT);
        titleView = contentView.findViewById(R.id.title);
        contentView5 = contentView.findViewById(R.id.content);
        cancelButton = contentView.findViewById(R.id.cancel);
        confirmButton = contentView.findViewById(R.id.confirm);
    }

    public void setConfirmText(String confirmText) {
        confirmButton.setText(confirmText);
    }

    public void setContentText(String content) {
        contentView5.setText(content);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public void setCancelText(String cancelText) {
        cancelButton.setText(cancelText);
    }

    /**
     * The listener must not be null, because the wrapper calls it unconditionally on every click;
     * the dialog stays open unless the listener closes it.
     */
    public void setCancelListener(final View.OnClickListener listener) {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Same contract as setCancelListener, applied to the confirm button.
     */
    public void setSureListener(final View.OnClickListener listener) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    /**
     * 标题视图组件
     */
    public TextView titleView;
    /**
     * 内容视图组件
     */
    public TextView contentView5;
    /**
     * 取消按钮组件
     */
    public Button cancelButton;
    /**
     * 确认按钮组件
     */
    public Button confirmButton;

}
