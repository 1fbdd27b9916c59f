/*
 * A WebView that turns on JavaScript and multiple-window support. The one- and two-argument
 * constructors chain to the three-argument one, which applies these settings.
 */
package com.ixririo.yyds.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class SoWebView : WebView {

  constructor(context: Context) : this(context, null)

  @SuppressLint("SetJavaScriptEnabled")
  private fun initSettings() {
    this.settings.apply {
      javaScriptEnabled = true
      setSupportMultipleWindows(true)
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    initSettings()
  }
}
