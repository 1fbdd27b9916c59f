/*
 * Provides a reusable centered dialog with a title, content text and a bottom bar holding cancel
 * and confirm buttons. onPostInit binds the views, and the setters return this so calls can be
 * chained; each setter returns without effect if its view is missing. show recomputes the bottom
 * bar from the buttons' current visibility before displaying, so visibility changes made
 * beforehand take effect. Both button wrappers notify the optional listener and then dismiss the
 * dialog.
 */
package com.ixririo.yyds.room.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixririo.yyds.room.R;

import app.dialog.CenterDialog;

import app.util.ScreenUtils;

public class CommonDialog extends CenterDialog {

    /**
     * 标题文本视图
     */
    public TextView titleView;
    /**
     * 内容文本视图
     */
    public TextView contentView2;
    /**
     * 取消按钮
     */
    public TextView cancelView;
    /**
     * 确认按钮
     */
    public TextView confirmView;
    /**
     * 底部布局
     */
    public LinearLayout bottomLayout;

    public CommonDialog(@NonNull Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rm_dialog_common;
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Width is the screen width minus 120 dp; for example, if dpToPx returns 360 on a
        // 1080-pixel-wide screen, the dialog is 720 pixels wide.
        setSize(ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 120), ViewGroup.LayoutParams.MATCH_PARENT);
        titleView = contentView.findViewById(R.id.tv_title);
        contentView2 = contentView.findViewById(R.id.tv_content);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        confirmView = contentView.findViewById(R.id.tv_confirm);
        bottomLayout = contentView.findViewById(R.id.ll_bottom);
    }

    /**
     * The listener may be null, in which case the button still dismisses; when present, it
     * receives this dialog and the clicked view before dismiss runs, so it can still read the
     * dialog's views.
     */
    public CommonDialog setCancelClickListener(final DialogClickListener listener) {
        if (cancelView == null) {
            return this;
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this, v);
                }
                dismiss();
            }
        });
        return this;
    }

    public CommonDialog setConfirmClickListener(final DialogClickListener listener) {
        if (confirmView == null) {
            return this;
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this, v);
                }
                dismiss();
            }
        });
        return this;
    }

    public CommonDialog setContentText(CharSequence text) {
        if (contentView2 == null) {
            return this;
        }
        contentView2.setText(text);
        return this;
    }

    public CommonDialog setTitleText(CharSequence title) {
        if (titleView == null) {
            return this;
        }
        titleView.setText(title);
        return this;
    }

    public CommonDialog setTitleVisibility(int visibility) {
        if (titleView == null) {
            return this;
        }
        titleView.setVisibility(visibility);
        return this;
    }

    /**
     * 更新底部布局的可见性
     * <p>
     * 根据取消按钮和确认按钮的可见性来调整底部布局和分割线的可见性，
     * 如果两个按钮都不可见，则隐藏整个底部布局，
     * 如果只有一个按钮可见，则隐藏分割线，否则显示底部布局和分割线。
     */
    public final void updateButtonsVisibility() {
        if (bottomLayout == null) {
            return;
        }
        // A missing view counts as not visible, so a layout without one of the buttons is treated
        // like a hidden button.
        boolean confirmVisibility = confirmView != null && confirmView.getVisibility() == View.VISIBLE;
        boolean cancelVisibility = cancelView != null && cancelView.getVisibility() == View.VISIBLE;
        // Example: cancel GONE and confirm VISIBLE reaches the else branch, which shows the bar
        // but hides the split_view2 divider; both hidden removes the bar entirely.
        if (!confirmVisibility && !cancelVisibility) {
            bottomLayout.setVisibility(View.GONE);
        } else if (confirmVisibility && cancelVisibility) {
            bottomLayout.setVisibility(View.VISIBLE);
            getView(R.id.split_view2).setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            getView(R.id.split_view2).setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Must run before super.show so the bar reflects whatever visibility callers set after
        // building the dialog.
        updateButtonsVisibility();
        super.show();
    }

    /**
     * Plain holder for a title, content and the two click listeners; nothing in this class reads
     * it.
     */
    public static class DialogParams {
        public String title;
        public String content;
        public DialogClickListener cancelListener;
        public DialogClickListener confirmListener;

    }
}
