package app.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.common.base.ViewProvider
import app.level.TextInputWatcher
import app.ui.BaseDialogFragment
import app.ui.binding.JoinDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ResourceUtils
import com.prilevio.app.R

class SendCommentFragment : BaseDialogFragment<JoinDialogBinding>() {

    @JvmField
    var userId = 0

    var pendingText: String? = null

    @JvmField
    var hintText = ResourceUtils.getString(R.string.nb_11663043649860306182, null)

    /** The typed text (kept by TextInputWatcher kind 24); the send button sends it to userId. */
    @JvmField
    var message: String? = null

    /** Told of the sent message (CallbackAdapter 17). */
    @JvmField
    var successCallback: Function1<Any?, Any?>? = null

    /** Told of a failed send (CallbackAdapter 17). */
    @JvmField
    var failureCallback: Function1<Any?, Any?>? = null

    /** FriendInfoFragment's names for the two callbacks above. */
    var sendHandler: Function1<Any?, Any?>?
        get() = successCallback
        set(value) { successCallback = value }

    var cancelHandler: Function1<Any?, Any?>?
        get() = failureCallback
        set(value) { failureCallback = value }

    override fun initView() {
        arguments?.run {
            userId = getInt("userId")
        }
        // The field shows hintText; the input box itself starts empty, so send stays disabled
        // until text is typed.
        binding.tvTitle.setText(hintText)
        binding.etContent.addTextChangedListener(TextInputWatcher(this, 24))
        // Setting null after the watcher is attached fires it once, so the send button starts
        // disabled.
        binding.etContent.setText(null)

        // 0 closes the dialog, 1 sends the message as a C2C text to userId.
        binding.btnCancel.setOnClickListener(InviteClickListener(this, 0))
        binding.btnSend.setOnClickListener(InviteClickListener(this, 1))
        // Waits 200 ms so the keyboard is shown after the dialog has settled.
        lifecycleScope.launch {
            delay(200L)
            ResourceUtils.showKeyboard(binding.etContent)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewProvider {
        return JoinDialogBinding.inflate(inflater)
    }

    override fun initData() {

    }

}
