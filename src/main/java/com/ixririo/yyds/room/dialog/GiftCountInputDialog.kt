/*
 * Bottom dialog where the user types a gift count; the keyboard opens with it, and the parsed
 * number goes to onCountConfirm. onPostInit makes the window focusable, fills the screen, focuses
 * the edit field, shows the keyboard, and wires the confirm and background taps. Both taps end in
 * the overridden dismiss, which hides the keyboard first.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.dialog.BottomDialog
import com.ixririo.yyds.room.R
import app.util.NumberParser

/**
 * 输入数字文本的对话框
 */
class GiftCountInputDialog(context: Context) : BottomDialog(context) {
    /**
     * Assigned in onPostInit; reading it or llInputCount before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etContent: AppCompatEditText
    lateinit var llInputCount: LinearLayout
    var onCountConfirm: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int =
        R.layout.rm_dialog_gift_count_input

    override fun onPostInit() {
        super.onPostInit()
        val window = window
        window?.run {
            // Clearing these two flags lets the window take focus and talk to the input method;
            // without this, the edit field could not receive typed text.
            clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM

            )
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Asks the system to keep the keyboard shown while this window has focus, alongside
            // the explicit showSoftInput call below.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            decorView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onLayoutChanged(
                    v,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
        }

        etContent = findViewById<AppCompatEditText>(R.id.et_content)!!
        // The field must hold focus before showSoftInput, because the keyboard attaches to the
        // focused view.
        etContent.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(etContent, 0)
        findViewById<TextView>(R.id.tv_sure)!!.setOnClickListener { view: View ->
            onConfirmClicked(
                view
            )
        }
        // The background view may be missing from the layout, hence the safe call. When it is
        // present, tapping it closes the dialog without calling onCountConfirm.
        findViewById<View?>(R.id.bg_view)?.setOnClickListener { view: View ->
            onCancelClicked(
                view
            )
        }
        llInputCount = findViewById<LinearLayout>(R.id.ll_input_count)!!
    }

    private fun onLayoutChanged(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

    }

    private fun onConfirmClicked(view: View) {
        // The typed text is parsed by NumberParser, and the callback runs before the dialog
        // closes.
        val count: Int = NumberParser.parseCount(etContent.getText())
        if (onCountConfirm != null) {
            onCountConfirm!!.invoke(count)
        }
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun dismiss() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Every close path passes here. The keyboard shown on open is hidden before closing.
        imm.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
        super.dismiss()

    }
}
