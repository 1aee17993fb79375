package app.resources

import util.ResourceUtils

/** Resource look-ups: strings, colours and the screen size (ResourceUtils). */
object AppResources {
    fun string(id: Int, args: Array<Any?>?): String = ResourceUtils.getString(id, *(args ?: emptyArray()))

    fun color(id: Int): Int = ResourceUtils.getColor(id)

    val screenWidth: Int
        get() = ResourceUtils.getScreenWidth()

    val screenHeight: Int
        get() = ResourceUtils.getScreenHeight()
}

/** The resource helper, as the screens call it. */
val res: AppResources
    get() = AppResources
