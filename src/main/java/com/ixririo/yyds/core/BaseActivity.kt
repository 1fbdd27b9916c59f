/*
 * Base FragmentActivity that makes the status bar transparent and immersive in onCreate, and turns
 * permission results into two overridable callbacks. A subclass skips the status bar setup by
 * overriding isStatusBarEnabled to return false. It reacts to a request made with the private
 * request code by overriding onPermissionGranted or onPermissionDenied.
 */
package com.ixririo.yyds.core

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import statusbar.StatusBarConfig
import app.statusbar.StatusBarUtils
import com.ixririo.yyds.resouce.R

open class BaseActivity : FragmentActivity() {
    private val permissionRequestCode = 0xFF01
    private var statusBarConfig: StatusBarConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isStatusBarEnabled()) {
            StatusBarUtils.setTransparentStatusBar(this)
            statusBarConfig = StatusBarConfig(this)
            statusBarConfig?.setImmersive(true)
            statusBarConfig?.setStatusBarColor(R.color.transparent)
        }
    }

    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for the private request code are dispatched, and other codes get just the
        // superclass handling.
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array counts as granted, because all() is true when there are
            // no elements.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }
    }

    open fun onPermissionGranted() {
        // 权限授予后的逻辑
    }

    open fun onPermissionDenied() {
        // 权限拒绝后的逻辑
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
