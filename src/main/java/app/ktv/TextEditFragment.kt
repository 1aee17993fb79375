package app.ktv

import com.prilevio.app.R
import android.view.LayoutInflater
import app.level.TextInputWatcher
import app.ui.BindingFragment
import app.ui.binding.FragmentTextEditBinding
import titlebar.TitleBarExt
import util.ResourceUtils
import app.ui.TitleBars

/**
 * Adds a KTV video by its link (the add menu of the song picker): the link is typed or pasted, OK sends it.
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
        // ActionButtonListener: a tap beside the fields hides the keyboard, OK adds the link's video (add_video), the copy
        // button pastes the clipboard into the field, Back clears it and goes back.
        binding.root.setOnClickListener(ActionButtonListener(this, 0))
        binding.tvOK.setOnClickListener(ActionButtonListener(this, 1))
        binding.ivCopy.setOnClickListener(ActionButtonListener(this, 2))
        binding.etContent.addTextChangedListener(TextInputWatcher(this,17))
        binding.tvBack.setOnClickListener(ActionButtonListener(this, 3))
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
