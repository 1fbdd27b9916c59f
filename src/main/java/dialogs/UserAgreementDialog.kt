/*
 * Shows the user agreement in a non-cancelable centered dialog that embeds a SoWebView loading the
 * agreement overview page. Its WebViewClient catches link navigations to the app's own web pages
 * and opens them in BrowserActivity instead. All other links load inside the embedded view. The
 * confirm and cancel buttons dismiss the dialog before calling their optional callbacks.
 */
package dialogs

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dialog.CenterDialog
import app.util.ScreenUtils
import com.ixririo.yyds.core.R
import com.ixririo.yyds.core.ui.activiy.BrowserActivity
import com.ixririo.yyds.core.widget.SoWebView
import density.DensityUtils

class UserAgreementDialog (context: Context) : CenterDialog(context) {

    /**
     * The view is assigned in onPostCreate. Reading it, or calling setupWebView, before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var wbContent: SoWebView

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun getLayoutId(): Int = R.layout.user_agreement_dialog

    override fun onPostCreate() {
        super.onPostCreate()
        setSize(ScreenUtils.getScreenWidth(context) - DensityUtils.dp(36), 0)
        wbContent = findViewById(R.id.wb_content)
        // The clients must be installed before loadUrl so that link taps on the first page already
        // go through dispatchLink.
        setupWebView()
        findViewById<View>(R.id.btn_confirm).setOnClickListener { dismiss(); onConfirm?.invoke() }
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss(); onCancel?.invoke() }
        wbContent.loadUrl("https://app.voicechat.example/h5/protocol/app/overview")
    }

    fun setupWebView() {
        wbContent.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true cancels the WebView's own navigation. A null request or a URL
                // that isn't matched falls through to super, which returns false and lets the
                // WebView load the page itself.
                if (request != null && dispatchLink(request.url.toString())) return true
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        wbContent.webChromeClient = ChromeClient()
    }

    // Links on the app's own pages open in BrowserActivity instead of inside this dialog
    private fun dispatchLink(url: String): Boolean {
        // This is a plain prefix test on the URL text. Any URL that begins with the app's web
        // base, whatever its path or query, is handed off to BrowserActivity.
        if (url.startsWith("https://app.voicechat.example/h5")) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * A nested rather than inner class, so it holds no reference to the dialog. Its only override
     * delegates to super, so window creation keeps the default behavior.
     */
    class ChromeClient : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }

    /**
     * Declared as a public field with an explicit setter, the same way as in the privacy dialog,
     * so Java callers can use either form.
     */
    @JvmField
    var onConfirm: (() -> Unit)? = null
    fun setOnConfirm(onConfirm: (() -> Unit)?) { this.onConfirm = onConfirm }

    @JvmField
    var onCancel: (() -> Unit)? = null
    fun setOnCancel(onCancel: (() -> Unit)?) { this.onCancel = onCancel }
}
