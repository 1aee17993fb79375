/*
 * Holds the create-tribe form, whose public fields are the state the create flow reads.
 * createFamily sends name, photoPath, title and type, and stores the uploaded key in avatarUrl.
 * updateCreateButton enables the create button only when name and photoPath are both non-empty.
 * Click listeners and text watchers get this fragment plus an index that picks their action. A
 * keyboard observer registered in initView runs scrollToFocus and is removed in onDestroyView.
 */
package app.tribe

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.base.ViewProvider
import app.title.TitleBarHelper
import app.ui.BindingFragment
import app.ui.binding.FragmentCreateTribeBinding
import kotlinx.coroutines.launch
import util.ResourceUtils
import app.ui.TitleBars

class CreateTribeFragment : BindingFragment<FragmentCreateTribeBinding>() {

    @JvmField
    var name: String? = null
    /** Path of the picked avatar image; createFamily uploads from it. */
    @JvmField
    var photoPath: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var type = 0
    /**
     * Holds the upload key set by createFamily, not a full URL; the request builds the URL from it
     * with CosUploader.getUrl.
     */
    var avatarUrl: String? = null

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        return FragmentCreateTribeBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        TitleBars.of(this)?.let { TitleBarHelper.setup(it, 1, 2131886695, null) }
        binding.apply {
            btnCreate.visibility = View.VISIBLE
            // 0 picks the avatar image (its callback stores photoPath), 1 creates the tribe, 2
            // hides the keyboard, 3 and 4 pick the no-approval / approval join mode.
            ivPhoto.setOnClickListener(TribeDetailClickListener(this@CreateTribeFragment, 0))
            etName.addTextChangedListener(InputTextWatcher(this@CreateTribeFragment, 0))
            btnCreate.setOnClickListener(TribeDetailClickListener(this@CreateTribeFragment, 1))
            root.setOnClickListener(TribeDetailClickListener(this@CreateTribeFragment, 2))
            etContent.addTextChangedListener(InputTextWatcher(this@CreateTribeFragment, 1))

            lyNeedApproval.setOnClickListener(TribeDetailClickListener(this@CreateTribeFragment, 4))
            lyNoApproval.setOnClickListener(TribeDetailClickListener(this@CreateTribeFragment, 3))

            // Runs on each keyboard height change; the isAdded check drops callbacks that come
            // while the fragment is not attached.
            ResourceUtils.observeKeyboard(requireActivity().window, { keyboardHeight ->
                if (!isAdded) return@observeKeyboard
                lifecycleScope.launch {
                    scrollToFocus(keyboardHeight)
                }
            })
            // Both name and photoPath are null on a new view, so the button starts disabled.
            updateCreateButton()
            // The default join type is 1, which selects the ivongoing indicator.
            selectType(1);
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // runCatching absorbs the exception requireActivity throws when the fragment is no longer
        // attached to an activity.
        runCatching {
            ResourceUtils.removeKeyboardObserver(requireActivity().window)
        }
    }

    /**
     * Both indicators are cleared first, so for 0 or 1 exactly one ends up selected; any other
     * value leaves both cleared and keeps the previous type field.
     */
    fun selectType(type: Int) {
        binding.ivongoing.setSelected(false)
        binding.ivCasual.setSelected(false)
        when (type) {
            0 -> {
                this.type = 0
                binding.ivCasual.setSelected(true)
            }

            1 -> {
                this.type = 1
                binding.ivongoing.setSelected(true)
            }
        }
    }

    fun updateCreateButton() {
        // Empty strings count the same as null, so the button stays disabled until both values
        // have content.
        if (name.isNullOrEmpty() || photoPath.isNullOrEmpty()) {
            binding.btnCreate.setEnabled(false)
            binding.btnCreate.setTextColor(ResourceUtils.getColor(2131100022));
        } else {
            binding.btnCreate.setEnabled(true)
            binding.btnCreate.setTextColor(ResourceUtils.getColor(2131099685));
        }
    }
}
