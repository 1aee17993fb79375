package app.tribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.api.GiftApi
import app.api.RoomApi
import app.gift.RoomBinder
import app.ui.BindingFragment
import app.ui.binding.FragmentTribeDetailBinding
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.TribeInfoBean
import com.tencent.qcloud.tuikit.tuichat.R
import topic.bus.EventBus
import topic.bus.EventBus2
import kotlinx.coroutines.launch
import titlebar.setupTitle
import util.ResourceUtils
import app.ui.TitleBars

/**
 * Shows and edits the details of one tribe. State is copied from the TribeDetailFragment2 instance
 * on every resume, so the fields below are stale until bindTribeData runs.
 */
class TribeDetailFragment : BindingFragment<FragmentTribeDetailBinding>() {

    private var tribeId = 0
    /**
     * Never assigned here, so it stays null and the TRIBE_CANCEL_ADMIN handler only acts when the
     * event carries null data.
     */
    private var tribeName: String? = null

    var viewModel: TribeDetailFragment2? = null
    private var tribeDetail: TribeDetailBean? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentTribeDetailBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        TitleBars.of(this)?.setupTitle(1, 2131887851, null)
        binding.apply {
            lyEditBoard.setOnSafeClickListener {
                var bundle = Bundle()
                // Built fresh on each click so the dialog sees the latest tribeDetail; missing
                // fields fall back to role 0 and empty strings.
                var dataBean =
                    TribeInfoBean(
                        tribeId = tribeId,
                        role = tribeDetail?.family_info?.role ?: 0,
                        familyName = tribeDetail?.family_info?.family_name ?: "",
                        boadcast = tribeDetail?.family_info?.family_introduction ?: ""
                    )

                // The dialog receives role and broadcast twice: as plain extras and inside the
                // serialized bean under PARAM2.
                bundle.putInt(Argu.PARAM0, dataBean?.role ?: 0)
                bundle.putString(Argu.PARAM1, dataBean?.boadcast)
                bundle.putSerializable(Argu.PARAM2, dataBean)

                val setting = TribeEditDialog()
                setting.arguments = bundle
                setting.showAllowingLoss(
                    requireActivity().supportFragmentManager, TribeEditDialog.TAG
                )
            }
            lyEditName.setOnSafeClickListener {
                var bundle = Bundle()
                var dataBean =
                    TribeInfoBean(
                        tribeId = tribeId,
                        role = tribeDetail?.family_info?.role ?: 0,
                        familyName = tribeDetail?.family_info?.family_name ?: "",
                        boadcast = tribeDetail?.family_info?.family_introduction ?: ""
                    )

                bundle.putInt(Argu.PARAM0, dataBean?.role ?: 0)
                bundle.putString(Argu.PARAM1, dataBean?.boadcast)
                bundle.putSerializable(Argu.PARAM2, dataBean)

                val setting = TribeEditNameDialog()
                setting.arguments = bundle
                setting.showAllowingLoss(
                    requireActivity().supportFragmentManager, TribeEditNameDialog.TAG
                )
            }
            lyJoinMode.setOnSafeClickListener {
                Navigator.toTribeJoinSetting(requireContext(), tribeId = tribeId)
            }
            lyMember.setOnSafeClickListener {
                Navigator.toTribeMember(requireContext())
            }
            lyCheck.setOnSafeClickListener {
                val bundle = Bundle()
                bundle.putInt(Argu.PARAM0, tribeId)
                Navigator.toTribeCheckHistory(requireContext(), bundle)
            }
            btnDisbandTribe.setOnSafeClickListener {
                lifecycleScope.launch {
                    var dialog =
                        ConfirmDialog.getInstance(
                            title = ResourceUtils.getString(R.string._remind),
                            msg = ResourceUtils.getString(R.string.disband_tribe),
                            okText = ResourceUtils.getString(R.string._confirm),
                            cancelText = ResourceUtils.getString(R.string._cancel)
                        )
                    // show suspends until the user answers; only a confirm leaves the tribe and
                    // closes the page. finishPage does not wait for exitTribe to complete.
                    if (dialog.show(requireActivity())) {
                        viewModel?.exitTribe()
                        finishPage()
                    }
                }
            }
            lyHeader.setOnSafeClickListener {
                val bundle = Bundle()
                var dataBean =
                    TribeInfoBean(
                        tribeId = tribeId,
                        role = tribeDetail?.family_info?.role ?: 0,
                        url = tribeDetail?.family_info?.family_avatar ?: "",
                    )

                // Wallpaper edit gets the avatar url in the bean but no name or broadcast, which
                // stay at the bean defaults.
                bundle.putInt(Argu.PARAM0, dataBean.role ?: 0)
                bundle.putSerializable(Argu.PARAM2, dataBean)
                Navigator.toTribeModifyWallpaper(requireContext(), bundle)
            }
        }
    }

    override fun initData() {

    }

    /**
     * Rebinding on every resume picks up changes made by the edit dialogs and pages opened from
     * here.
     */
    override fun onResume() {
        super.onResume()
        bindTribeData()
    }

    /**
     * Returns without touching the views when no TribeDetailFragment2 is found, leaving viewModel
     * and tribeId at their previous values.
     */
    fun bindTribeData() {
        var selfViewModel =
            findFragment<TribeDetailFragment2>(TribeDetailFragment2::class.java) ?: return

        viewModel = selfViewModel
        tribeDetail = selfViewModel.tribeDetail
        tribeId = selfViewModel.tribeId
        // The badge hides at zero and below, so a count of 0 never shows as "0".
        binding.tvApplyCount.visibility = if (selfViewModel.applyCount > 0) View.VISIBLE else View.GONE
        binding.tvApplyCount.text = selfViewModel.applyCount.toString()
        binding.tvTribeName.text = tribeDetail?.family_info?.family_name
        binding.tvJoinMode.text = ResourceUtils.getString(
            if (tribeDetail?.family_info?.review_auth == 1) R.string.approval_required
            else R.string.no_approval
        )
        binding.tvBoardContent.text = tribeDetail?.family_info?.family_introduction
        binding.tvBoardContent.visibility = if (tribeDetail?.family_info?.family_introduction.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tbMajor.isChecked = tribeDetail?.family_info?.isMajor() ?: false
        // All admin rows are hidden first so a role change between resumes cannot leave a stale
        // row visible.
        binding.lyMember.visibility = View.GONE
        binding.lyJoinMode.visibility = View.GONE
        binding.lyEditName.visibility = View.GONE
        binding.lyEditBoard.visibility = View.GONE
        binding.lyHeader.visibility = View.GONE
        var user = LoginUserBean.peekItem()
        // Role comes from the current user's entry in member_list; a missing login or no match
        // gives null and keeps every admin row hidden.
        var member = tribeDetail?.member_list?.find { it.userId() == user?.id }
        // Role 1 sees every edit row, role 2 only the member list, anyone else none.
        if (member?.role == 1) {
            binding.lyMember.visibility = View.VISIBLE
            binding.lyJoinMode.visibility = View.VISIBLE
            binding.lyEditName.visibility = View.VISIBLE
            binding.lyEditBoard.visibility = View.VISIBLE
            binding.lyHeader.visibility = View.VISIBLE
        } else if (member?.role == 2) {
            binding.lyMember.visibility = View.VISIBLE
        }
        // This check uses family_info.role, not the member role above, so the two sources can
        // disagree.
        binding.btnDisbandTribe.visibility =
            if (tribeDetail?.family_info?.role == 1) View.GONE else View.VISIBLE
        RoomBinder.bindFamilyAvatar(binding.ivHeader, familyUrl = tribeDetail?.family_info?.family_avatar)
    }

    // 更新部落资料，返回接口结果
    private suspend fun updateFamily(content: String): ApiResponse? {
        var result: ApiResponse? = null
        // result stays null when the callback never fires, which the caller treats as failure.
        GiftApi.instance.execute(RoomApi.updateFamily(tribeId, 1, content)) { result = it }
        return result
    }

    override fun initEventBus() {
        EventBus.register(
            EventBus2.get("TRIBE_REMOVE_USER"),
            this,
            object : TribeEventHandler<Int>({ message ->
                if (message.data == tribeId) {
                    requireActivity().finish()
                }
            }) {
            },
        )
        EventBus.register(
            EventBus2.get("TRIBE_CANCEL_ADMIN"),
            this,
            object : TribeEventHandler<String>({ message ->
                lifecycleScope.launch {
                    if (message.data == tribeName) {
                        var item = updateFamily(message.data)
                        // Detail is refetched before rebinding; bindTribeData reads the view
                        // model's cached copy, which may still be old if getFamilyDetail is
                        // asynchronous.
                        if (item?.isOk() == true) {
                            viewModel?.getFamilyDetail()
                            bindTribeData()
                        }
                    }
                }
            }) {
            },
        )
    }
}
