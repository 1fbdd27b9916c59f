package module

import app.evtario.EvtaRio

/**
 * The app's plugins, created once, that Starter dispatches to.
 */
object ModuleLoader {

    private val plugins = listOf<AppPlugin>(EvtaRio())

    fun <T> load(type: Class<T>): List<T>? = plugins.filterIsInstance(type)
}
