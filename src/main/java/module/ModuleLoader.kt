package module

/**
 * The app's plugins, created once, that Starter dispatches to.
 */
object ModuleLoader {

    // The room's plugin (app.evtario.EvtaRio) joins this list when the room joins the build.
    private val plugins = listOf<AppPlugin>()

    fun <T> load(type: Class<T>): List<T>? = plugins.filterIsInstance(type)
}
