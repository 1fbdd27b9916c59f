package share

/**
 * What a room share shows: title, description, image and the page it links to.
 */
data class ShareParams(val title: String?, val desc: String?, val imageUrl: String?, val pageUrl: String?)
