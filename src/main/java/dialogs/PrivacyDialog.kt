/*
 * Shows a privacy notice in a centered dialog that can't be dismissed by back press or outside
 * taps. Part of its text is a tappable link that opens the privacy policy page in BrowserActivity.
 * The confirm and cancel buttons each close the dialog and then run an optional caller-supplied
 * callback. Views are wired in onPostInit.
 */
package dialogs

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.dialog.CenterDialog
import app.util.ScreenUtils
import com.ixririo.yyds.core.R
import com.ixririo.yyds.core.ui.activiy.BrowserActivity
import density.DensityUtils

class PrivacyDialog(context: Context) : CenterDialog(context) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun getLayoutId(): Int = R.layout.privacy_dialog

    override fun onPostInit() {
        super.onPostInit()
        // The width is the screen width minus the value returned by dp(36). For example, a
        // 1080-pixel-wide screen and a result of 108 give 972.
        setSize(ScreenUtils.getScreenWidth(context) - DensityUtils.dp(36), 0)
        // The callback runs after dismiss() has been called. A null callback only closes the
        // dialog.
        findViewById<View>(R.id.btn_confirm).setOnClickListener { dismiss(); onConfirm?.invoke() }
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss(); onCancel?.invoke() }

        val tvPolicy = findViewById<TextView>(R.id.tv_privacy)
        val str = context.getString(R.string.privacy_warm)
        val spannableString = SpannableString(str)
        // The text between 《 and 》 opens the privacy policy
        val start = str.indexOf("《")
        // The span runs from the index of 《 up to, but not including, the index of 》. In "Read
        // 《Policy》 now", start is 5 and end is 12, so the span covers 《Policy.
        val end = str.indexOf("》")
        spannableString.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy()
            }

            // Drawing the link in a fixed color with no underline replaces the default link look.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF11BBFF")
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod, taps never reach the ClickableSpan and the link does
        // nothing.
        tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        tvPolicy.setHintTextColor(context.resources.getColor(android.R.color.transparent))
        tvPolicy.text = spannableString
    }

    private fun openPrivacyPolicy() {
        val intent = Intent(context, BrowserActivity::class.java)
        intent.putExtra("url", "https://app.voicechat.example/h5/protocol/app/privacy")
        context.startActivity(intent)
    }

    @JvmField
    var onConfirm: (() -> Unit)? = null
    fun setOnConfirm(onConfirm: (() -> Unit)?) { this.onConfirm = onConfirm }

    @JvmField
    var onCancel: (() -> Unit)? = null
    fun setOnCancel(onCancel: (() -> Unit)?) { this.onCancel = onCancel }
}
