package app.location

/**
 * The query put after a still picture's address: the current time, so each request is a new
 * address and the picture is fetched afresh rather than taken from Glide's cache.
 */
object UrlQuery {
    fun create(): String = System.currentTimeMillis().toString()
}
