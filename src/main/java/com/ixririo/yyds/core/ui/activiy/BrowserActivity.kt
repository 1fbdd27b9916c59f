/*
 * Shows the page named by the "url" intent extra in a WebView, with a progress bar, the page title
 * in the header and an error view that offers a retry. onCreate binds the views, installs the
 * WebView callbacks and then loads the page. The callbacks drive the progress, the title and the
 * error state.
 */
package com.ixririo.yyds.core.ui.activiy

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixririo.yyds.core.BaseActivity
import com.ixririo.yyds.core.R

/**
 *  描述：浏览器
 *
 */
class BrowserActivity : BaseActivity() {

  private lateinit var wbContent: WebView
  private lateinit var tvTitle: TextView
  private lateinit var pbProgress: ProgressBar
  private lateinit var llError: LinearLayout
  private var url: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val intent = intent
    // The extra may be null, and loadPage then shows the error view instead of loading.
    url = intent.getStringExtra("url")

    setContentView(R.layout.activity_browser)
    tvTitle = findViewById(R.id.tv_center_title)
    wbContent = findViewById(R.id.wb_webview)
    pbProgress = findViewById(R.id.pb_progress)
    llError = findViewById(R.id.ll_error)
    findViewById<View>(R.id.tv_retry).setOnClickListener { loadPage() }
    // Back steps through the WebView history first and closes the activity only when there is no
    // history left.
    findViewById<View>(R.id.iv_back).setOnClickListener {
      if (wbContent.canGoBack()) {
        wbContent.goBack()
      } else {
        finish()
      }
    }
    // initWebView runs before loadPage so that the first load already reports its progress, title
    // and errors.
    initWebView()
    loadPage()
  }

  private fun showError() {
    llError.visibility = View.VISIBLE
    wbContent.visibility = View.GONE
  }

  private fun showContent() {
    llError.visibility = View.GONE
    wbContent.visibility = View.VISIBLE
  }

  private fun initWebView() {
    val webSetting = wbContent.settings
    // Pages are fetched without the WebView cache, so a retry requests the page again rather than
    // reusing a stored copy.
    webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
    wbContent.setWebViewClient(object : WebViewClient() {
      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pbProgress.visibility = View.VISIBLE
      }

      override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The page stays hidden behind the error view until retry calls loadPage again. Errors of
        // the page's sub-resources leave it shown.
        if (request?.isForMainFrame == true) showError()
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
      }
    }
    )
    wbContent.setWebChromeClient(object : WebChromeClient() {
      override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        pbProgress.progress = newProgress
        // The bar is hidden once progress reaches 95, not only at 100, and onPageStarted shows it
        // again for the next page.
        if (newProgress >= 95) {
          pbProgress.visibility = View.GONE
        }
      }

      override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        tvTitle.text = title
      }
    }
    )
  }

  private fun loadPage() {
    // loadPage is called from onCreate and from the retry button. showContent first clears any
    // earlier error, and an empty or null url goes straight back to the error view.
    showContent()
    if (TextUtils.isEmpty(url)) {
      showError()
    } else {
      wbContent.loadUrl(url!!)
      pbProgress.visibility = View.VISIBLE
      pbProgress.progress = 0
    }
  }
}
