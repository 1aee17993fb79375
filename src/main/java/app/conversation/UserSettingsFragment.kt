package app.conversation

import android.os.Bundle
import android.view.LayoutInflater
import app.callbacks.CallbackAdapter
import app.ui.BindingFragment
import app.ui.binding.UserSettingsBinding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import util.ResourceUtils
import app.ui.TitleBars
import com.prilevio.app.R

/**
 * Settings screen for one direct-chat peer: mute toggle, history clearing, report notice and a
 * jump back into the chat.
 */
class UserSettingsFragment : BindingFragment<UserSettingsBinding>() {
    lateinit var userId: String
    @JvmField
    var userInfo: V2TIMUserFullInfo? = null
    override fun createBinding(inflater: LayoutInflater) = UserSettingsBinding.inflate(inflater)
    override fun isUseDefaultTitleBar() = true
    override fun initView() {
        arguments?.run {
            // A missing "userId" argument throws here, so every navigation to this screen must
            // supply it.
            userId = getString("userId")!!
        }

        TitleBars.of(this)?.run {
            subTitle = ResourceUtils.getString(R.string.room_settings, null)
            setMode(1)
        }
        // a tap on the row toggles the switch as a tap on the switch does; the toggle, once done, applies it
        binding.lyBlock.setOnClickListener { binding.switchBlock.toggle() }
        binding.switchBlock.setOnCheckedChangeListener { _, _ -> blockUser() }
        binding.lyDelRecord.setOnClickListener { clearMessages() }
        binding.lyReport.setOnClickListener {
            newBuilder2(it.context).setMessage(it.resources.getString(R.string.reported2)).create().show()
        }
        binding.lyCheck.setOnClickListener { toChat() }

    }

    override fun initData() {
        V2TIMManager.getInstance()
            .getUsersInfo(arrayListOf(userId), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(allUserList: List<V2TIMUserFullInfo>) {
                    // Only the first entry is read because exactly one id was requested; userInfo
                    // stays null until this returns or if it fails.
                    userInfo = allUserList[0]
                }

                override fun onError(code: Int, desc: String?) {}
            })
        V2TIMManager.getMessageManager()
            .getC2CReceiveMessageOpt(arrayListOf(userId), object : V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> {
                override fun onSuccess(receiveMsgOptList: List<V2TIMReceiveMessageOptInfo>) {
                    // The switch shows checked only for the receive-but-don't-notify option; any
                    // other option leaves it unchecked.
                    binding.switchBlock.setChecked(
                        receiveMsgOptList[0].getC2CReceiveMessageOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE
                    )
                }

                override fun onError(code: Int, desc: String?) {}
            })
    }

    private fun blockUser() {
        // The switch state is read after its toggle, so checked means mute and unchecked restores
        // normal delivery; failures are not reported.
        if (binding.switchBlock.isChecked()) {
            V2TIMManager.getMessageManager()
                .setC2CReceiveMessageOpt(arrayListOf(userId), V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, null)
        } else {
            V2TIMManager.getMessageManager()
                .setC2CReceiveMessageOpt(arrayListOf(userId), V2TIMMessage.V2TIM_RECEIVE_MESSAGE, null)
        }
    }

    private fun clearMessages() {
        showLoadingDialog("clearing")
        V2TIMManager.getMessageManager()
            .clearC2CHistoryMessage(userId, LoadingCallback(this) {
                // Success toast only; the loading dialog is left to CallbackAdapter.
                Toast.showToast("清理消息成功")
            })
    }

    private fun toChat() {
        val bundle = Bundle().apply {
            putSerializable(Constants.CHAT_INFO, userInfo)
            // Before getUsersInfo returns, the info is null in the bundle; the chat id falls back to userId.
            putString(Constants.CHAT_ID, userInfo?.userID ?: userId)
            putInt(Constants.CHAT_TYPE, 1)
        }
        // The destination check stops a second navigate when a double tap fires after the first
        // one already left this screen.
        val nav = findNavControllerOrNull()
        if (nav != null) {
            if (nav.currentDestination?.id == R.id.user_settings) nav.navigate(R.id.chatDetail, bundle)
        } else {
            // no navigation graph here: the chat this page was opened from lies under its activity
            activity?.finish()
        }
    }
}
