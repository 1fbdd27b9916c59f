/*
 * Shows a centered confirmation dialog. Confirm closes it and then runs the onConfirm callback,
 * while cancel only closes it. The width is set when the base class calls initialize.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.CenterDialog
import app.util.ScreenUtils
import com.ixririo.yyds.room.R

class ClearGiftDialog(context: Context) : CenterDialog(context) {

    var onConfirm: (() -> Unit)? = null

    override fun getLayoutId(): Int =
        R.layout.rm_dialog_sure_clear_gift_value

    override fun initialize() {
        super.initialize()
        // The width is the screen width minus 130dp of margin. On a 1080px screen where dp2px
        // gives 390px, the dialog is 690px wide.
        val w = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 130f)
        setSize(w, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { view->
            onConfirmClicked(view)
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {view->
            onCancelClicked(view)
        }
    }

    private fun onConfirmClicked(view: View) {
        // The dialog is dismissed first, so onConfirm runs after it has already closed.
        dismiss()
        onConfirm?.invoke()
    }

    private fun onCancelClicked(view: View) {
        dismiss()

    }
}
