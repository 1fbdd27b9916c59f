package boost

import android.app.Activity
import android.app.Application
import app.activities.ActivityTracker
import io.flutter.embedding.engine.FlutterEngine
import navigation.FlutterRoute
import java.util.UUID

/**
 * The app's one Flutter engine, shared by every Flutter screen, and the routing of its pages: a
 * page asked for from native code (router.pushRoute) goes to the PageListener, which opens the
 * screen for it.
 */
class FlutterEngineHolder private constructor() {

    lateinit var engine: FlutterEngine
        private set

    private var pageListener: PageListener? = null

    /** The activity in front, from which pages are opened. */
    val currentActivity: Activity
        get() = ActivityTracker.currentActivity!!

    fun init(application: Application, listener: PageListener, callback: () -> Unit) {
        engine = FlutterEngine(application)
        pageListener = listener
        callback()
    }

    fun getFlutterEngine(): FlutterEngine = engine

    class Router {
        @Suppress("UNCHECKED_CAST")
        fun pushRoute(route: FlutterRoute) {
            val params = route.params?.toMutableMap() as MutableMap<String, Any>?
            holder.pageListener?.openPage(PageRequest(route.page, UUID.randomUUID().toString(), params))
        }
    }

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FlutterEngineHolder() }

        @JvmField
        val router = Router()

        @JvmStatic
        fun instance(): FlutterEngineHolder = holder

        @JvmStatic
        fun getInstance(): FlutterEngineHolder = holder
    }
}
