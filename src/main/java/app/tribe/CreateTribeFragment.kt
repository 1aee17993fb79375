package app.tribe

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.BindingFragment
import app.ui.binding.FragmentCreateTribeBinding
import kotlinx.coroutines.launch
import titlebar.setupTitle
import util.ResourceUtils
import app.ui.TitleBars

class CreateTribeFragment : BindingFragment<FragmentCreateTribeBinding>() {

    var name: String? = null
    var content: String? = null
    var title: String? = null
    var type = 0
    var avatarUrl: String? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentCreateTribeBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        TitleBars.of(this)?.setupTitle(1, 2131886695, null)
        binding.apply {
            btnCreate.visibility = View.VISIBLE
            ivPhoto.setOnSafeClickListener {
                // 检查是否拥有读取外部存储的权限
                PermissionUtils.checkPermissions(
                    requireContext(),
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                ) { isGranted ->
                    if (isGranted) {
                        val options = PrimeOption()
                        // A new launcher is registered on every click after permission is granted.
                        val resultLauncher = registerForActivityResult(
                            ActivityResultContracts.StartActivityForResult()
                        ) { result: ActivityResult ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                handle(requireContext(), result.data) { imgUri ->
                                    imgUri?.let { uri ->
                                        ivPhoto.setImageURI(uri)
                                        updateCreateButton()
                                        // Stores the path, not the uri, because createFamily
                                        // uploads from this value.
                                        content = uri.path ?: ""
                                    }
                                }
                            }
                        }
                        resultLauncher.launchPrime(requireContext(), options)
                    }
                }
            }
            etName.addTextChangedListener(InputTextWatcher(etName, onTextChanged = { chars, start, before, count ->
                name = chars?.toString()
                updateCreateButton()
            }))
            btnCreate.setOnSafeClickListener {
                lifecycleScope.launch {
                    createFamily()
                }
            }
            lyContent.setOnSafeClickListener {
                Navigator.toSelect(
                    requireContext(),
                    Bundle().apply {
                        tribeType = type
                    }, startActivity = { intent ->
                        startActivityForResult(intent, REQUEST_CODE_TEXT_TYPE)
                    })
            }
            etContent.addTextChangedListener(InputTextWatcher(etContent, onTextChanged = { chars, start, before, count ->
                chars?.let {
                    // title is only replaced on non-null text, so a null change keeps the previous
                    // value.
                    title = chars?.toString()
                }
                updateCreateButton()
            }))

            lyNeedApproval.setOnSafeClickListener {
                selectType(0)
            }
            lyNoApproval.setOnSafeClickListener {
                selectType(1)
            }

            ResourceUtils.observeKeyboard(requireActivity().window, { keyboardHeight ->
                if (!isAdded) return@observeKeyboard
                lifecycleScope.launch {
                    scrollToFocus(keyboardHeight)
                }
            })
            updateCreateButton()
            selectType(1);
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // requireActivity can throw while tearing down, so removal failures are ignored.
        runCatching {
            ResourceUtils.removeKeyboardObserver(requireActivity().window)
        }
    }

    /**
     * Type 0 selects ivCasual and type 1 ivongoing; any other value clears both and keeps the old
     * type.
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
        // Both a name and a picked image are required; title is not checked.
        if (name.isNullOrEmpty() || content.isNullOrEmpty()) {
            binding.btnCreate.setEnabled(false)
            binding.btnCreate.setTextColor(ResourceUtils.getColor(2131100022));
        } else {
            binding.btnCreate.setEnabled(true)
            binding.btnCreate.setTextColor(ResourceUtils.getColor(2131099685));
        }
    }
}
