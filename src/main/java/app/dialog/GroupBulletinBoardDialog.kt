package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.base.ViewProvider
import app.ui.BottomDialogFragment
import app.ui.binding.CounterItemBinding
import com.prilevio.common.net.bean.LoginUserBean
import util.ApiEnvHolder

/**
 * Bottom dialog showing a tribe group's bulletin (arguments "content" and "groupId"; DispatchHandler kind 20 opens it
 * after a group-info load). The "don't show again" row stores `groupId_content` in the logged-in user's
 * "GroupBulletinBoardDialog-<id>" preferences, which DispatchHandler reads before showing it again.
 */
class GroupBulletinBoardDialog : BottomDialogFragment<CounterItemBinding>() {
    var groupId: String? = null
    var content: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewProvider {
        return CounterItemBinding.inflate(inflater)
    }

    override fun initView() {
        val bundle = arguments
        if (bundle != null) {
            content = bundle.getString("content")
            groupId = bundle.getString("groupId")
        }
        binding.titleLabel.text = content
        binding.rightIcon.setOnClickListener { dismiss() }
        binding.container.setOnClickListener {
            val notShowAgain = !binding.leftIcon.isSelected
            binding.leftIcon.isSelected = notShowAgain
            prefs().edit().putBoolean(groupId + "_" + content, notShowAgain).apply()
        }
    }

    override fun initData() {
        binding.leftIcon.isSelected = prefs().getBoolean(groupId + "_" + content, false)
    }

    private fun prefs() = ApiEnvHolder.getInstance("GroupBulletinBoardDialog-" + LoginUserBean.getLoginUser()?.id).prefs
}
