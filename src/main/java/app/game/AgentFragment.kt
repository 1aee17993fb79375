package app.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.BaseFragment
import com.prilevio.common.net.bean.UserBean

/**
 * The agent's coin transfer page (the wallet opens it: ActionClickListener2 case 14). Only what the start cycle's
 * callers use is here: the amount typed (TextInputWatcher case 12 sets coinAmount, then updateTransferButton), the
 * user the coins go to and the transfer button's state. The page's layout (AgentBinding) is not in the tree, so its
 * view is an empty frame.
 */
class AgentFragment : BaseFragment() {
    @JvmField
    var coinAmount = 0

    @JvmField
    var user: UserBean? = null

    /** Transfer is offered once a user is picked and an amount typed. */
    var transferEnabled = false

    fun updateTransferButton() {
        transferEnabled = user != null && coinAmount > 0
    }

    override fun initView() {}

    override fun setContentView(inflater: LayoutInflater, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)
}
