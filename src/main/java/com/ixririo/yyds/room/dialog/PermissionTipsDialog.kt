/*
 * Centered dialog that asks a yes-or-no question and reports the answer through onResult: true for
 * confirm and false for cancel. In both cases the callback runs first, then the dialog is
 * dismissed.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.dialog.CenterDialog
import app.util.ScreenUtils
import com.ixririo.yyds.room.R

class PermissionTipsDialog(context: Context) : CenterDialog(context, false) {

    var onResult: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int =
        R.layout.rm_dialog_perm_tips

    override fun initialize() {
        super.initialize()
        // Back presses and outside taps cannot close it, so the user can leave only through the
        // two buttons, and each button reports to onResult when it is set.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val w = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 120f)
        setSize(w, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<Button>(R.id.confirm).setOnClickListener { view->
            onConfirmClicked(view)
        }
        findViewById<Button>(R.id.cancel).setOnClickListener { view->
            onCancelClicked(view)
        }
    }

    private fun onConfirmClicked(view: View?) {
        if (onResult!=null) {
            onResult!!(true)
        }
        dismiss()
    }

    private fun onCancelClicked(view: View?) {
        if (onResult!=null) {
            onResult!!(false)
        }
        dismiss()
    }
}
