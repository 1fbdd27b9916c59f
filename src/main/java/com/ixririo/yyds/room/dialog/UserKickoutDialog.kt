/*
 * Modal notice that can only be closed through its confirm button. initialize turns off outside
 * touch, cancelling and the back key. The button dismisses the dialog and then runs onConfirm if
 * one is set.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.view.KeyEvent
import android.widget.TextView
import app.dialog.CenterDialog
import app.util.ScreenUtils
import com.ixririo.yyds.room.R

class UserKickoutDialog(context: Context) : CenterDialog(context, false) {
    override fun initialize() {
        super.initialize()
        // Width is the screen width less 120 dp; height is the full screen height.
        setSize((ScreenUtils.getScreenWidth(context) - ScreenUtils.dp(context, 120f)).toInt(), ScreenUtils.getScreenHeight(context))
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Returning true for the back key consumes it. Every other key returns false and is
        // handled normally.
        setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK } //屏蔽返回键
    }
    override fun onPostInit() {
        super.onPostInit()
        findViewById<TextView>(R.id.tv_sure).setOnClickListener { v ->
            dismiss()
            if (onConfirm != null) onConfirm?.invoke()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.rm_dialog_user_kickout
    }

    var onConfirm: (() -> Unit)? = null
}
