/*
 * Keeps one ImagePreloader, created once with this object, and returns it to callers.
 */
package image

import preload.ImagePreloader

/** The shared image preloader. */
object ImagePreloaderHolder {
    private val preloader = ImagePreloader()

    /**
     * JvmStatic lets Java call getInstance directly, without going through INSTANCE.
     */
    @JvmStatic
    fun getInstance(): ImagePreloader = preloader
}
