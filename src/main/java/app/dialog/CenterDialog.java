/*
 * Centers a dialog with its own animation style on the shared theme; the constructors decide
 * whether a back press and an outside touch cancel it.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixririo.yyds.core.R;

/**
 * 屏幕中央显示的Dialog
 */

public abstract class CenterDialog extends BaseDialog {

    /**
     * Always cancelable, and no cancel listener is set.
     */
    public CenterDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Style);
        // 设置按返回键是否可以取消
        setCancelable(true);
        // 设置触摸弹窗外是否可以取消
        setCanceledOnTouchOutside(true);
    }

    public CenterDialog(@NonNull Context context, boolean cancel) {
        this(context, cancel, null);
    }

    /**
     * The one flag controls both back-press and outside-touch cancelling; these calls run after
     * BaseDialog has already inflated the content.
     */
    public CenterDialog(@NonNull Context context, boolean cancel, @Nullable DialogInterface.OnCancelListener listener) {
        super(context, R.style.Dialog_Style);
        // 设置按返回键是否可以取消
        setCancelable(cancel);
        // 设置触摸弹窗外是否可以取消
        setCanceledOnTouchOutside(cancel);
        // 设置取消监听
        setOnCancelListener(listener);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.CenterDialog_Anim;
    }

    @Override
    public void initialize() {
        super.initialize();
    }
}
