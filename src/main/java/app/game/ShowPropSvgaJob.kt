/*
 * After a 500 ms suspend, plays the item's prop_svga on the main activity, or does nothing when no
 * activity is available.
 */
package app.game

import com.prilevio.app.ui.MainActivity
import com.prilevio.common.net.bean.BackpackBean
import kotlinx.coroutines.delay
import core.AppContext

suspend fun showPropSvg(bean: BackpackBean) {
    delay(500)
    val activity: MainActivity? = AppContext.getMainActivity()
    activity?.playScreenGiftAnim(bean.prop_svga)
}
