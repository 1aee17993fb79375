package app.game

import app.ui.BindingFragment
import app.ui.binding.AgentBinding
import com.prilevio.common.net.bean.UserBean
import core.AppContext

/**
 * The agent's top-up page under the name its first-commit callbacks use (ActionClickListener, UserInfoCallback): the
 * state they read and write. The page itself is [AgentFragment].
 */
abstract class MainFragment : BindingFragment<AgentBinding>() {
    @JvmField
    var coinAmount = 0

    @JvmField
    var user: UserBean? = null

    /** Transfer is offered once a user is picked and an amount typed. */
    var transferEnabled = false

    fun updateTransferButton() {
        transferEnabled = user != null && coinAmount > 0
        binding.tvTransfer.isEnabled = transferEnabled
    }

    companion object {
        /** Shows the user the coins go to: avatar, nickname and ID. */
        @JvmStatic
        fun showUserInfo(fragment: MainFragment, user: UserBean) {
            val binding = fragment.binding
            AppContext.imageLoader.displayImage(user.avatar, binding.ivAvatar)
            binding.tvNickname.text = user.nickname
            binding.tvUserId.text = "ID:" + user.gama_number
        }
    }
}
