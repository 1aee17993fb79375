package app.dialog3

import kotlinx.coroutines.delay

// Cycles through the items; once four rounds are done and the target is hit, every step
// gets slower, and the loop stops on the target when the delay has reached its maximum.
suspend fun pollLoop(fragment: SignInFragment, target: Int, onDone: (Int) -> Unit, onTick: (Int) -> Unit) {
    var tick = 60L
    val maxTick = 480
    val step = 40
    var pass = 0
    var slowing = false
    var size = fragment.itemViews.size
    var idx = 0
    while (idx >= size) {
        size = fragment.itemViews.size
        idx = 0
    }
    while (!(tick >= maxTick && idx == target)) {
        onTick.invoke(idx)
        delay(tick)
        // Slowing can begin only after four full rounds, and only once idx reaches target. After
        // that it stays on.
        if (pass >= fragment.itemViews.size * 4) {
            if (idx == target) {
                slowing = true
            }
            if (slowing) {
                // Each slowed step adds 68 ms (40 × 1.7). Starting from 60 ms, seven steps reach
                // 536 ms, which passes the 480 cap.
                tick += ((step * 1.7f).toInt()).toLong()
            }
        }
        ++pass
        ++idx
        while (idx >= size) {
            size = fragment.itemViews.size
            idx = 0
        }
    }
    onDone.invoke(idx)
}
