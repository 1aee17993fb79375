package app.dialog3

import androidx.lifecycle.lifecycleScope
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.RewardBean
import kotlinx.coroutines.launch
import net.ellazo.ResponseCallbacks
import util.ErrorToast

/**
 * The sign-in request of SignInFragment (RewardClickListener), picked by [kind]: 0 sets up the
 * request's callbacks; 1 (the answer, the rewards won) runs the highlight round over the day
 * cells, stopping on the day of the first reward, then shows the result; 2 (an error) restores
 * the sign-in button and shows the error.
 */
class RewardCallback(val fragment: SignInFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val callbacks = p1 as ResponseCallbacks
                callbacks.onSuccess = RewardCallback(fragment, 1)
                callbacks.onError = RewardCallback(fragment, 2)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val rewards = (p1 as ApiResponse<*>?)?.data as List<RewardBean>?
                val reward = rewards?.firstOrNull()
                fragment.selectedReward = reward
                val days = fragment.prizeListBean?.list
                val target = days?.indexOfFirst { it.id == reward?.id }?.takeIf { it >= 0 } ?: 0
                fragment.lifecycleScope.launch {
                    pollLoop(fragment, target, { position ->
                        fragment.lifecycleScope.launch { SignInResultCoroutine(fragment, position)() }
                    }, { position -> fragment.highlightItem(position) })
                }
            }
            else -> {
                fragment.resetLoadingState()
                ErrorToast.show(p1 as Throwable)
            }
        }
    }
}
