/*
 * Process-wide startup coordinator. attachBase records the base context and whether the current
 * process is the app's main process. initModules then loads saved user data, dispatches app-create
 * to Starter, registers activity tracking and brings up the Flutter engine with its user channel.
 * Routing, the HTTP client and third-party SDKs are configured through initSdks, which initModules
 * skips while SafeMode is enabled and initWithActivity can run later. attachBase must run before
 * initModules, because isMainProcess and the base context used for the version header both come
 * from it.
 */
package com.ixririo.yyds

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import boost.FlutterEngineHolder
import boost.PageListener
import boost.PageRequest
import com.alipay.face.api.ZIMFacade
import com.baidu.mobads.action.BaiduAction
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.fenvalor.oknet.INetInterceptor
import com.fenvalor.oknet.NetRequest
import com.fenvalor.oknet.OkNet
import com.fenvalor.oknet.RawResponse
import com.fenvalor.oknet.converter.gson.NetGsonConverterFactory
import com.fenvalor.oknet.worker.okhttp3.OkHttpWorkerFactory
import com.mob.MobSDK
import com.velvotor.yyds.flutterchannel.NativeUserApi
import com.ixririo.yyds.core.Env
import com.ixririo.yyds.core.RouterHelper
import com.ixririo.yyds.core.datacentral.UserData
import com.ixririo.yyds.core.service.IRoomComponentService
import com.ixririo.yyds.core.start.Starter
import com.umeng.commonsdk.UMConfigure
import bus.MessageBus as EventBus
import io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode
import app.activities.ActivityTracker
import entity.InfoItem as PersonalizedDress
import entity.RoomSession
import oaid.OaidHelper
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.evtario.RoomRoutes
import app.util.ApiConfig
import app.util.DeviceUtils
import app.util.LogUtils
import app.util.ProcessUtils
import util.SafeMode

/**
 * Reached only through the companion's lazy instance; the private constructor means no other
 * instance is created.
 */
class ApplicationHelper private constructor() {

    /**
     * Null until attachBase runs; the network interceptor reads it to build the version header on
     * every request.
     */
    private var baseContext: Context? = null
    var processName: String? = ""
    var isMainProcess: Boolean = true

    fun attachBase(base: Context) {
        this.baseContext = base
        this.processName = ProcessUtils.getProcessName(base)
        // The main process is named after the package, so a process "com.ixririo.yyds" gives true
        // while "com.ixririo.yyds:push" gives false; before attachBase the flag stays at its
        // default of true.
        isMainProcess = TextUtils.equals(processName, base.packageName)
    }

    /**
     * Reads UMENG_CHANNEL from this package's manifest meta-data. If the package lookup throws
     * NameNotFoundException, it logs and returns an empty string; if the key is absent, getString
     * yields null.
     */
    fun getUmengChannel(context: Application): String? {
        try {
            val packageManager = context.packageManager
            val appInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val channelNumber = appInfo.metaData.getString("UMENG_CHANNEL")
            Log.e("----->", "--------->data=$channelNumber")
            return channelNumber
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("----->", "--------->e=" + e.message)
            e.printStackTrace()
        }
        return ""
    }

    private fun initDebugTools(application: Application) {
        // The debug and log switches are set before Router.init, and only once Env reports it is
        // initialized and the build is debuggable.
        if (Env.instance.isInitialized && (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Router.openDebug()
            Router.openLog()
        }
        // ARouter finds no generated route tables on this host: the room registers its own first.
        RoomRoutes.register()
        Router.init(application)
    }

    /**
     * Routing is set up first, then the HTTP client and the face SDK. OaidHelper.init runs before
     * getOaid, so the value handed to BaiduAction comes from an initialized helper.
     */
    private fun initSdks(application: Application) {
        initDebugTools(application)
        initNetwork(application)
        initFaceSdk(application)
        MobSDK.init(application)
        // Reports the policy grant as accepted unconditionally, right after MobSDK.init.
        MobSDK.submitPolicyGrantResult(true)
        UMConfigure.init(
            application,
            "YOUR_UMENG_APPKEY",
            getUmengChannel(application),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        BaiduAction.enableClip(true)
        OaidHelper.init(application)
        BaiduAction.setOaid(OaidHelper.getOaid(application))
    }

    /**
     * The engine has to exist before NativeUserApi.setUp can take its binary messenger, so init
     * comes first. Dart calls on that messenger then reach UserApiHandler, and Flutter page opens
     * go to FlutterPageListener.
     */
    private fun initFlutter(application: Application) {
        FlutterEngineHolder.instance().init(application, FlutterPageListener()) {
        }
        val flutterEngine = FlutterEngineHolder.instance().engine
        val binaryMessenger = flutterEngine.dartExecutor.binaryMessenger
        NativeUserApi.setUp(binaryMessenger, UserApiHandler())
    }

    /**
     * Configures the shared OkNet client with Gson conversion, an OkHttp worker, the ApiConfig
     * base URL and BaseModel as the wrapper for the base parser. It also installs an interceptor
     * that adds auth headers and classifies business codes.
     */
    private fun initNetwork(application: Application) {
        OkNet.getInstance()
            .init(application)
            .addConverterFactory(NetGsonConverterFactory.create())
            .addWorkerFactory(OkHttpWorkerFactory.create())
            .setBaseUrl(ApiConfig.INSTANCE.baseUrl)
            .setBaseParserModel(BaseModel::class.java)
            .setDebug(true)
            .setNetInterceptor(object : INetInterceptor.INetInterceptorAdapter() {
                // Only 200 counts as success. A 401 posts userKickout and a 40101 posts
                // serverBlockUser on the message bus, and both then return false; any other
                // non-200 code fails silently.
                override fun isSuccessBusinessCode(businessCode: Int): Boolean {
                    LogUtils.debug("request code=$businessCode")
                    when (businessCode) {
                        401 -> {
                            EventBus.getInstance().post("userKickout", "")
                        }

                        40101 -> {
                            EventBus.getInstance().post("serverBlockUser", "")
                        }

                        else -> {}
                    }
                    return businessCode == 200
                }

                override fun onInterceptParams(url: String, params: MutableMap<String, Any>) {
                }

                override fun onInterceptHeader(url: String, header: MutableMap<String, String>) {
                    // The token is read at request time, so a token stored by loginSuccess or
                    // cleared by logout affects the next request without reconfiguring the client.
                    header["Authorization"] = "Bearer ${UserData.getInstance().accessToken}"
                    header["platform"] = "android"
                    header["version"] = DeviceUtils.getVersionName(baseContext)
                }

                override fun <T : Any?> onRequestStart(request: NetRequest<T>) {
                }

                override fun <T : Any?> onRequestSuccess(
                    request: NetRequest<T>,
                    response: RawResponse
                ) {
                }
            })
            .setUseBaseParser(true)
    }

    /**
     * User data is loaded before Starter modules, activity tracking and Flutter start. When
     * SafeMode is enabled, SDK setup is skipped here, and initWithActivity is the other path into
     * initSdks.
     */
    fun initModules(application: Application) {
        UserData.getInstance().loadFromPreferences(application)
        Starter.instance.dispatchAppCreate(application, isMainProcess)
        ActivityTracker.register(application)
        initFlutter(application)
        if (!SafeMode.isEnabled) {
            initSdks(application)
        }
    }

    fun initWithActivity(activity: Activity) {
        // Runs the same SDK setup as initModules, using the activity's application.
        initSdks(activity.application)
    }

    private fun initFaceSdk(application: Application?) {
        /* 人脸sdk初始化 */
        ZIMFacade.install(application)
    }

    companion object {
        /**
         * Created on first access; the SYNCHRONIZED lazy makes concurrent first calls share one
         * instance.
         */
        val instance: ApplicationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApplicationHelper()
        }
    }

    /**
     * Opens each Flutter route as a transparent FlutterBoostActivity on the cached engine. The
     * engine is not destroyed with the activity, so later pages reuse it.
     */
    class FlutterPageListener : PageListener {
        override fun openPage(request: PageRequest?) {
            val activityBuilder =
                FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity::class.java)
                    .backgroundMode(BackgroundMode.transparent)
                    .destroyEngineWithActivity(false)
                    .url(request!!.url)
                    .uniqueId(request.uniqueId)
            val params: MutableMap<String, Any>? = request.params
            // Params are forwarded only when non-empty. openType is stripped first, but if its
            // value is not an Int the cast throws before remove, the exception is logged and
            // openType stays in the map.
            if (!params.isNullOrEmpty()) {
                /* openType 不传给 flutter 页面 */
                if (params.containsKey("openType")) {
                    try {
                        val openType = params["openType"] as Int
                        params.remove("openType")
                    } catch (e: Exception) {
                        LogUtils.logThrowable(e)
                    }
                }
                activityBuilder.urlParams(params)
            }

            // Both building the intent and starting it use the holder's current activity at the
            // moment the page is requested.
            val intent = activityBuilder.build(FlutterEngineHolder.instance().currentActivity)
            FlutterEngineHolder.instance().currentActivity.startActivity(intent)
        }

        override fun onPageClosed(request: PageRequest?) {
        }
    }

    /**
     * Receives user events from Dart. Each state change updates UserData first, then resolves the
     * room service by route path and tells it to refresh, destroy, close its page or clear data.
     */
    class UserApiHandler : NativeUserApi {
        override fun loginSuccess(token: String, user: RoomSession) {
            LogUtils.debug("user=$user")
            UserData.getInstance().accessToken = token
            UserData.getInstance().updateFromUserInfo(user)
            // The navigation result is cast directly, so the route path must resolve to an
            // IRoomComponentService or the cast throws.
            val roomService = Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation() as IRoomComponentService
            roomService.refreshRoomInfo()
        }

        override fun logout() {
            UserData.getInstance().clear()
            val roomService = Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation() as IRoomComponentService
            roomService.destroyRoom()
        }

        override fun tokenExpired() {
            // Token expiry goes to a separate userKickout2 channel via postValue, distinct from
            // the userKickout event the interceptor posts for a 401.
            EventBus.getInstance().channel("userKickout2").postValue("")
        }

        override fun serverBlockUser() {
            EventBus.getInstance().post("serverBlockUser", "")
        }

        override fun updateUserInfo(user: RoomSession) {
            UserData.getInstance().updateFromUserInfo(user)
            val roomService = Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation() as IRoomComponentService
            roomService.closeRoomPage()
        }

        override fun updatePersonalizedDressList(
            dressList: MutableList<PersonalizedDress>,
            dataVersion: Long
        ) {
            // The dress list and its dataVersion are stored together before room data is cleared.
            UserData.getInstance().setInfoItems(dressList)
            UserData.getInstance().dataVersion = dataVersion
            val roomService = Router.getInstance().build(RouterHelper.getRoomServicePath()).navigation() as IRoomComponentService
            roomService.clearRoomData()
        }
    }
}
