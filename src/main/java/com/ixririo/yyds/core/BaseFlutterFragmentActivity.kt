/*
 * Activity base that holds one FlutterFragment made by the subclass and forwards activity events
 * to it. onCreate runs BaseActivity's status bar setup first and then calls createFlutterFragment.
 * The fragment is null before that point and whenever the factory returns null, and every
 * forwarder below skips the fragment in that case.
 */
package com.ixririo.yyds.core

import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.android.FlutterFragment

abstract class BaseFlutterFragmentActivity : BaseActivity() {


    /**
     * FlutterFragment的实例
     */
    var flutterFragment: FlutterFragment? = null
        /**
         * Only this class assigns it, once per onCreate, from the subclass factory.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterFragment = createFlutterFragment()
    }

    /**
     * 重写以创建自定义FlutterFragment
     *
     * @return 返回FlutterFragment的实例
     */
    abstract fun createFlutterFragment(): FlutterFragment?

    /**
     * 接受 intent
     *
     * @param intent Intent值
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flutterFragment?.apply {
            onNewIntent(intent)
        }
    }

    /**
     * super is not called, so back is handed to the fragment, and with no fragment the press does
     * nothing here.
     */
    override fun onBackPressed() {
        flutterFragment?.apply {
            onBackPressed()
        }
    }


    override fun onPostResume() {
        super.onPostResume()
        flutterFragment?.apply {
            onPostResume()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>, grantResults: IntArray
    ) {
        // The superclass runs first, so BaseActivity's granted or denied callback fires before the
        // fragment sees the same result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        flutterFragment?.apply {
            onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onUserLeaveHint() {
        flutterFragment?.apply {
            onUserLeaveHint()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment?.apply {
            onTrimMemory(level)
        }
    }
}
