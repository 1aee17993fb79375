/*
 * After 100 ms, adds a barrage item anchored to the loader's root view, with its type chosen by
 * orientation, and requests an animation-frame redraw so the view draws it.
 */
package app.gift

import kotlinx.coroutines.delay
import util.isLandscape
import util.viewAnchor

internal class PostGiftOverlayTask(private val holder: GroupMessageLoader, private val other: GroupMessageLoader) {
    suspend fun run() {
        delay(100L)
        val barrage = holder.barrage
        val item = BarrageItem()
        item.type = 1000
        item.style = 1002
        val msg = other.currentMsg
        item.anchor = viewAnchor(holder.binding.root)
        item.type = if (isLandscape()) 2000 else 1001
        item.time = 0L
        barrage.buffer.items.add(item)
        barrage.view.postInvalidateOnAnimation()
    }
}
