/*
 * Shows a group notice in a bottom sheet, taking content and groupId from the fragment arguments.
 * initView wires the close icon and the toggle row. initData renders the notice text and reads a
 * boolean preference keyed by the bare groupId to set the check mark. When that flag is set, it
 * also writes a second flag whose key joins groupId and content.
 */
package app.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.base.ViewProvider
import app.ui.BottomDialogFragment
import app.ui.binding.CounterItemBinding
import com.prilevio.app.App
import com.blankj.utilcode.util.SpanUtils
import util.ApiEnvHolder

class GroupNoticeDialogFragment : BottomDialogFragment<CounterItemBinding>() {
    @JvmField
    var content: String? = null
    /**
     * This is assigned only when arguments exist. Without them, initData throws
     * UninitializedPropertyAccessException when it reads groupId.
     */
    lateinit var groupId: String

    override fun initView() {
        binding.subtitleLabel.typeface = App.typefaceRegular
        arguments?.let {
            content = it.getString("content")
            groupId = it.getString("groupId") ?: ""
        }
        // The close icon dismisses; the row flips the "don't show again" check and stores it
        // under the group id, where initData reads it.
        binding.leftIcon.setOnClickListener(ToggleClickListener(this, 0))
        binding.container.setOnClickListener(ToggleClickListener(this, 1))
    }

    override fun initData() {
        // A null content is rendered as the text "null".
        SpanUtils.with(binding.titleLabel).append(content.toString()).create()
        // 获取弹出窗的显示标识
        val isChecked =
            ApiEnvHolder.of("").prefs.getBoolean(groupId, false)
        binding.rightIcon.isSelected = isChecked
        // For groupId "g1" and content "Hi", a true value under "g1" leads to true being written
        // under "g1_Hi".
        if (isChecked) {
            content?.let {
                saveDismissFlag(groupId, it, true)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewProvider {
        return CounterItemBinding.inflate(inflater)
    }

    companion object {

        @JvmStatic
        fun saveDismissFlag(groupId: String, content: String, value: Boolean) {
            // The key is groupId, an underscore, then the full notice text, so each distinct
            // notice text gets its own flag.
            ApiEnvHolder.of("").prefs.edit().putBoolean("${groupId}" + "_$content", value)
                .apply()
        }
    }
}
