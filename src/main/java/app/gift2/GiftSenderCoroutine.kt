/*
 * Switches a gift wall's sender list and tip text by the gift's count after a short pause, and
 * wraps that suspend call in a plain function object that starts it as a coroutine body with a
 * caller-supplied continuation.
 */
package app.gift2

import android.view.View
import com.prilevio.app.R
import com.prilevio.common.net.bean.GiftBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import util.ResourceUtils

/**
 * Example: gift_number 3 shows the list under the senders heading, while 0 or any negative count
 * hides it and shows the no-senders text.
 */
suspend fun GiftWallFragment.updateSenderVisibility(gift: GiftBean) {
    delay(200)
    if (gift.gift_number > 0) {
        binding.tipText.text = ResourceUtils.getString(R.string.senders, null)
        binding.senderList.visibility = View.VISIBLE
    } else {
        binding.senderList.visibility = View.GONE
        binding.tipText.text = ResourceUtils.getString(R.string.str_no_senders, null)
    }
}

/** [updateSenderVisibility] as a coroutine body object, for Java launchers. */
class GiftSenderCoroutine(
    private val gift: GiftBean,
    private val fragment: GiftWallFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The body runs on the calling thread with no dispatcher; delay(200) suspends it, so this
     * returns the suspended marker and completion is resumed with Unit later.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { fragment.updateSenderVisibility(gift) }).startCoroutineUninterceptedOrReturn(completion)
}
