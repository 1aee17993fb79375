package app.family.ui

import android.os.Bundle
import android.text.TextUtils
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

class SendCommentFragment : BaseDialogFragment<JoinDialogBinding>() {

    var userId = 0

    var pendingText: String? = null

    var hintText = ResourceUtils.getString(R.string.nb_11663043649860306182, null)

    var onCancel: ((String?) -> Unit)? = null

    var onSend: ((String?) -> Unit)? = null

    override fun initView() {
        arguments?.run {
            userId = getInt("userId")
        }
        // The field shows hintText; the input box itself starts empty, so send stays disabled
        // until text is typed.
        binding.f.setText(hintText)
        binding.e.addTextChangedListener(TextInputWatcher {
            // Send is enabled only while the input is non-empty; whitespace alone still enables
            // it, though the callback gets the trimmed text.
            binding.d.isEnabled = TextUtils.isEmpty(binding.e.getText()).not()
        })
        // Setting null after the watcher is attached fires it once, so the send button starts
        // disabled.
        binding.e.setText(null)

        binding.c.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the callback runs, so callbacks must not rely on this
            // dialog's views still being shown.
            onCancel?.invoke(binding.e.getText().toString().trim())
        }

        binding.d.setOnClickListener {
            dismiss()
            onSend?.invoke(binding.e.getText().toString().trim())
        }
        // Waits 200 ms so the keyboard is hidden after the dialog has settled.
        lifecycleScope.launch {
            delay(200L)
            ResourceUtils.hideKeyboard(binding.e)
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
