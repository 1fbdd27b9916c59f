package boost

/**
 * A Flutter page to open: its url, the id of this opening, and the page's params.
 */
data class PageRequest(val url: String, val uniqueId: String, val params: MutableMap<String, Any>?)
