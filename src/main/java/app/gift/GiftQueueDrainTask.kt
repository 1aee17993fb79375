package app.gift

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

internal class GiftQueueDrainTask(private val controller: GiftAnimController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend fun run() {
        // Clearing the job reference on an empty queue lets a later caller start a new drain.
        if (controller.queue.isEmpty()) {
            controller.queueJob = null
            return
        }
        delay(controller.animDurationMs)
        while (true) {
            val msg = controller.queue.firstOrNull()
            if (msg != null) {
                runCatching {
                    // A null batch throws inside runCatching and is ignored, so the same head is
                    // retried on the next tick.
                    val batch = msg.takeBatch()!! as List<com.prilevio.common.im.cmd.RoomGiftCmd>
                    val next = batch.firstOrNull()
                    if (next == null) {
                        // The head leaves the queue only once its batch is empty, so one message
                        // can feed several combos.
                        controller.queue.pollFirst()
                    } else {
                        // A batch shares one queue id (same sender, room, animation and receivers),
                        // so it is shown as one combo step counting every gift in it.
                        controller.showCombo(next, batch.sumOf { it.gift_number })
                    }
                }
            }
            if (controller.queue.isEmpty()) {
                controller.queueJob = null
                return
            }
            delay(controller.animDurationMs)
        }
    }

    /** Runs [run] as the coroutine body when a Java launcher starts this object. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
