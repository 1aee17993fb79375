package app.ktv

import com.prilevio.app.R
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import app.level.TextInputWatcher
import app.ui.BindingFragment
import app.ui.binding.FragmentTextEditBinding
import titlebar.TitleBarExt
import toast.ToastUtils
import util.ResourceUtils
import app.ui.TitleBars

/**
 * Edits a text and returns it to the calling activity as the "content" result extra.
 */
class TextEditFragment : BindingFragment<FragmentTextEditBinding>() {

    @JvmField var content: String? = null

    override fun initData() {
    }

    override fun initView() {
        // The title is set only if p returns a non-null value.
        TitleBars.of(this)?.let {
            TitleBarExt.setTitle(it, 1, R.string.text_edit, null)
        }
        // A tap on the root view goes back, so tapping outside the fields dismisses the screen.
        binding.root.setOnClickListener {
            activitySafe?.let {
                it.onBackPressed()
            }
        }
        binding.tvOK.setOnClickListener {
            fragmentActivitySafe?.let {
                it.setResult(Activity.RESULT_OK, Intent().apply {
                    // Puts the field's CharSequence as the extra, not the content property, so
                    // edits are returned.
                    putExtra("content", binding.etContent.text)
                })
                it.finish()
            }
        }
        binding.ivCopy.setOnClickListener {
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE).let {
                if (it is ClipboardManager) {
                    // Copies the content property, not the live field text.
                    it.setPrimaryClip(ClipData.newPlainText("", content))
                    ToastUtils.show("复制成功")
                }
            }
        }
        binding.etContent.addTextChangedListener(TextInputWatcher(this,17))
        binding.tvBack.setOnClickListener {
            // Resets the field to the content property before going back.
            binding.etContent.setText(content)
            activitySafe?.onBackPressed()
        }
        updateConfirmState()
    }

    override fun isUseDefaultTitleBar() = true

    override fun createBinding(inflater: LayoutInflater) = FragmentTextEditBinding.inflate(inflater)

    /**
     * 更新确认按钮状态
     */
    fun updateConfirmState() {
        // The confirm button is disabled and grey while content is null or empty.
        if (content.isNullOrEmpty()) {
            binding.tvOK.isEnabled = false
            binding.tvOK.setTextColor(ResourceUtils.getColor(R.color.color_999999))
        } else {
            binding.tvOK.isEnabled = true
            binding.tvOK.setTextColor(ResourceUtils.getColor(R.color.color_1DFFFB))
        }
    }


}
