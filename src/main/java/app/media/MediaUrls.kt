package app.media

/**
 * Tells animation files (SVGA, played by MediaLoader) from still images by their URL.
 */
object MediaUrls {
    @JvmStatic
    fun isAnimationUrl(url: String?): Boolean = url != null && url.endsWith("svga")

    @JvmStatic
    fun isMediaUrl(url: String?): Boolean = isAnimationUrl(url)
}
