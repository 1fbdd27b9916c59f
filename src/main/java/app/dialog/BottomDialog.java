/*
 * Places a dialog at the bottom of the window with the bottom animation style on the shared dialog
 * theme, and lets a back press or an outside touch cancel it.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.ixririo.yyds.core.R;

/**
 *
 * 底部显示的Dialog
 */

public abstract class BottomDialog extends BaseDialog {

    public BottomDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Style);
        // 设置按返回键是否可以取消
        setCancelable(true);
        // 设置触摸弹窗外是否可以取消
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BottomDialog_Anim;
    }
}
