/*
 * Centered message dialog with a title, content, and cancel and confirm buttons. onPostInit sizes
 * it and looks up the views once during construction; the setters return this for chaining and do
 * nothing if their view was not found. Before each show, updateButtonLayout hides the button row
 * when neither button is visible and shows the divider only when both are.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixririo.yyds.core.R;

import app.util.ScreenUtils;

public class MessageDialog extends CenterDialog {
    public LinearLayout buttonLayout;
    public TextView contentTextView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView titleView;

    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_dialog_common;
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Width is the screen width minus 100dp; MATCH_PARENT is -1, so setSize turns the height
        // into WRAP_CONTENT.
        setSize(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 100.0F), WindowManager.LayoutParams.MATCH_PARENT);
        //标题
        titleView = contentView.findViewById(R.id.tv_title);
        //内容
        contentTextView = contentView.findViewById(R.id.tv_content);
        //取消按钮
        cancelView = contentView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(view -> MessageDialog.this.dismiss());
        //确定按钮
        confirmView = contentView.findViewById(R.id.tv_confirm);
        // By default both buttons only dismiss; setConfirmListener replaces this handler.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.this.dismiss();
            }
        });
        buttonLayout = contentView.findViewById(R.id.ll_bottom);
    }

    public MessageDialog setCancelVisibility(int visibility) {
        if (cancelView == null) {
            return this;
        }
        cancelView.setVisibility(visibility);
        return this;
    }

    /**
     * Replaces the default confirm handler: the listener runs first if it is not null, and the
     * dialog then dismisses either way.
     */
    public MessageDialog setConfirmListener(ConfirmListener listener) {
        if (confirmView == null) {
            return this;
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm(MessageDialog.this, view);
                }
                MessageDialog.this.dismiss();
            }
        });
        return this;
    }


    public MessageDialog setContent(CharSequence content) {
        if (contentTextView == null) {
            return this;
        }
        contentTextView.setText(content);
        return this;
    }


    /**
     * Reads the buttons' visibility at call time, so it must run after setCancelVisibility; if a
     * button is visible and the layout has no split_view2, getView throws.
     */
    public final void updateButtonLayout() {
        if (buttonLayout == null) {
            return;
        }
        boolean isShowConfirm = confirmView != null && confirmView.getVisibility() == View.VISIBLE;
        boolean isShowCancel = cancelView != null && cancelView.getVisibility() == View.VISIBLE;

        if (!isShowConfirm && !isShowCancel) {
            buttonLayout.setVisibility(View.GONE);
        } else if (isShowConfirm && isShowCancel) {
            buttonLayout.setVisibility(View.VISIBLE);
            getView(R.id.split_view2).setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            getView(R.id.split_view2).setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Button row and divider visibility are settled before the window is shown.
        updateButtonLayout();
        super.show();
    }

    /**
     * Called with the dialog and the clicked view, before the dialog dismisses itself.
     */
    public interface ConfirmListener {
        void onConfirm(MessageDialog dialog, View view);
    }
}
