package com.ixririo.yyds

import android.os.Bundle
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.ixririo.yyds.core.BaseFlutterFragmentActivity
import com.ixririo.yyds.core.start.Starter
import io.flutter.embedding.android.FlutterFragment

/**
 * The home screen: the Flutter home page on the cached engine. Its creation is handed to the app's
 * plugins (Starter.dispatchActivityCreate).
 */
class MainActivity : BaseFlutterFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().add(android.R.id.content, flutterFragment!!).commitNow()
        Starter.instance.dispatchActivityCreate(this)
    }

    override fun createFlutterFragment(): FlutterFragment? =
        FlutterBoostFragment.CachedEngineFragmentBuilder().url("/").build()
}
