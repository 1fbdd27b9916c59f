package boost

/**
 * Opens the native screen for a Flutter page that is asked for, and hears when one closes.
 */
interface PageListener {
    fun openPage(request: PageRequest?)

    fun onPageClosed(request: PageRequest?)
}
