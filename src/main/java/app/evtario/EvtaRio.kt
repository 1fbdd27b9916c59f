/*
 * Plugs room features into the app lifecycle. At app start it installs an HTTP response cache,
 * configures networking, routes system memory callbacks to Glide's image cache and logs each
 * destroyed activity. Once the home activity exists it binds a Flutter channel handler that
 * forwards Dart room requests to the room component service, initialises the room SDK, and shows a
 * floating room when the "showRoomFloat" channel fires. onHomeActivityCreate reads the engine from
 * FlutterEngineHolder, so that engine must already be built. onTrimMemory separately drops the
 * room drawable cache under heavier memory pressure.
 */
package app.evtario

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.net.http.HttpResponseCache
import androidx.lifecycle.LifecycleOwner
import config.NetworkConfig
import bus.MessageBus as EventBus
import boost.FlutterEngineHolder
import module.AppPlugin
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.util.LogUtils
import app.zim.ZimManager
import com.ixririo.yyds.core.RouterHelper
import com.ixririo.yyds.core.service.IRoomComponentService
import com.velvotor.yyds.flutterchannel.RoomChannelApi
import com.ixririo.yyds.room.manager.RoomManager
import java.io.File

class EvtaRio : AppPlugin {

    override fun onAppCreate(app: Application, isBackground: Boolean) {
        // 128 MB HTTP response cache
        HttpResponseCache.install(File(app.applicationContext.cacheDir, "http"), 134217728L)
        NetworkConfig.configure(false)
        // Glide gets the exact trim level so it can decide how much to drop, while onLowMemory
        // empties its memory cache completely.
        app.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onLowMemory() {
                android.util.Log.e("EvtaRio","onLowMemory")
                com.bumptech.glide.Glide.get(app).clearMemory()
            }

            override fun onTrimMemory(level: Int) {
                android.util.Log.e("EvtaRio","onTrimMemory")
                com.bumptech.glide.Glide.get(app).trimMemory(level)
            }
            override fun onConfigurationChanged(newConfig: Configuration) {}
        })
        // Of all the activity callbacks, only onActivityDestroyed does anything, and it only logs.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
            override fun onActivityDestroyed(activity: android.app.Activity) {
                LogUtils.debug("onActivityDestroyed Activity=$activity");
            }
            override fun onActivityStarted(activity: android.app.Activity) {}
            override fun onActivityResumed(activity: android.app.Activity) {}
            override fun onActivityPaused(activity: android.app.Activity) {}
            override fun onActivityStopped(activity: android.app.Activity) {}
            override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
        })
    }

    override fun onHomeActivityCreate(homeActivity: Activity) {
        LogUtils.debug("onHomeActivityCreate Activity=$homeActivity");
        // The handler is bound to this engine's messenger, so only room calls coming from Dart
        // code running on this engine reach it.
        val messenger = FlutterEngineHolder.instance().engine.dartExecutor.binaryMessenger
        RoomChannelApi.setUp(messenger, object : RoomChannelApi {
            override fun createAndJoinRoom(str: String) {
                // Each call looks up the room service by router path at call time and passes a
                // null callback, so no success or error is sent back to Dart.
                val navigation = Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation()
                (navigation as IRoomComponentService).createAndJoinRoom(str, null)
            }

            override fun joinRoom(str: String) {
                // a kicked-out user is told so instead of joining
                if(ZimManager.getInstance().isKickedOut()) {
                    LogUtils.debug("isKickout")
                    EventBus.getInstance().post("userKickout", "")
                    return
                }
                val navigation = Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation()
                (navigation as IRoomComponentService).joinRoom(str, null)
            }

            // Closing the lottery tells RoomManager to restore the room view.
            override fun onCloseLottery() {
                RoomManager.getInstance().notifyRoomRecover();
            }
            // These three handlers pass userId and streamId on unchanged and in the same order,
            // and RoomService2 receives them as uid and roomId.
            override fun onCancelBlacklist(userId: Long, streamId: Long) {
                val navigation = Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation()
                (navigation as IRoomComponentService).updateSeatState(userId, streamId)
            }
            override fun onCancelSilence(userId: Long, streamId: Long) {
                val navigation = Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation()
                (navigation as IRoomComponentService).updateUserState(userId, streamId)
            }

            override fun onCancelManager(userId: Long, streamId: Long) {
                val navigation = Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation()
                (navigation as IRoomComponentService).updateRoomState(userId, streamId)
            }
        })

        // Every room SDK event code is passed to onRoomEvent.
        RoomManager.getInstance().initRoomSdk(homeActivity.application) { onRoomEvent(it) }

        // A room minimised (ChatRoomActivity.leaveRoom posts "showRoomFloat") floats over the home
        // screen; a value posted before the home was created is not shown.
        val roomFloat = EventBus.getInstance().channel("showRoomFloat")
        // If the channel already held a value, the first callback after observing is skipped, so
        // only later posts start the room.
        var postedBefore = roomFloat.value != null
        // The cast makes the home activity the lifecycle owner, which ties observation to its
        // lifecycle.
        roomFloat.observe(homeActivity as LifecycleOwner) {
            if (postedBefore) postedBefore = false
            else (Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation() as IRoomComponentService).startRoomActivity(homeActivity)
        }
    }

    override fun onTrimMemory(level: Int) {
        // Only TRIM_MEMORY_MODERATE (60) and higher, such as TRIM_MEMORY_COMPLETE (80), clear the
        // cache, so level 40 (TRIM_MEMORY_BACKGROUND) keeps it.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            RoomManager.getInstance().clearDrawableCache()
        }
    }

    companion object {
        // room SDK events are not handled here
        fun onRoomEvent(eventCode:Int){
        }
    }

}
