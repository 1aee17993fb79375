/*
 * Shows a tribe's details and, based on the current user's role, which editing rows appear. The
 * data comes from a TribeDetailFragment2 found with findFragment: on every onResume, bindTribeData
 * copies its tribeDetail and tribeId and refreshes the views. Click listeners pass an index to
 * TribeInfoClickListener, and two EventBus registrations hand tribe pushes to TribeEventHandler.
 * The companion's fetchTribeInfo saves an avatar URL for the tribe in tribeId.
 */
package app.tribe

import android.view.LayoutInflater
import android.view.View
import app.api.GiftApi
import app.api.RoomApi
import app.common.base.ViewProvider
import app.gift.RoomBinder
import app.parcel.CompanionFactory
import app.title.TitleBarHelper
import app.ui.BindingFragment
import app.ui.TitleBars
import app.ui.binding.FragmentTribeInfoBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.TribeDetailBean
import net.ellazo.ResponseCallbacks
import topic.bus.EventBus
import topic.bus.EventBus2
import util.ResourceUtils

class TribeDetailFragment : BindingFragment<FragmentTribeInfoBinding>() {

    /**
     * Copied from TribeDetailFragment2 in bindTribeData; fetchTribeInfo sends it as the tribe to
     * update.
     */
    @JvmField
    var tribeId = 0
    /**
     * The path of the avatar image just picked (TribeInfoUpdater kind 2); uploadFamilyAvatar
     * uploads it.
     */
    @JvmField
    var tribeName: String? = null

    /**
     * Stays null until bindTribeData finds a TribeDetailFragment2.
     */
    @JvmField
    var viewModel: TribeDetailFragment2? = null
    @JvmField
    var tribeDetail: TribeDetailBean? = null

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        return FragmentTribeInfoBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        TitleBars.of(this)?.let { TitleBarHelper.setup(it, 1, 2131887851, null) }
        binding.apply {
            // 0 edits the bulletin, 1 the name, 2 the join mode, 3 opens the members, 4 toggles the
            // major tribe, 5 leaves (after a confirmation), 6 picks a new avatar.
            lyEditBoard.setOnClickListener(TribeInfoClickListener(this@TribeDetailFragment, 0))
            lyEditName.setOnClickListener(TribeInfoClickListener(this@TribeDetailFragment, 1))
            lyJoinMode.setOnClickListener(TribeInfoClickListener(this@TribeDetailFragment, 2))
            lyMember.setOnClickListener(TribeInfoClickListener(this@TribeDetailFragment, 3))
            switchToggle.setOnClickListener(TribeInfoClickListener(this@TribeDetailFragment, 4))
            btnDisbandTribe.setOnClickListener(TribeInfoClickListener(this@TribeDetailFragment, 5))
            lyHeader.setOnClickListener(TribeInfoClickListener(this@TribeDetailFragment, 6))
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Rebinding on each resume refreshes the views from whatever TribeDetailFragment2 holds at
        // that moment.
        bindTribeData()
    }

    fun bindTribeData() {
        // If no TribeDetailFragment2 is found, the method returns before touching any view, so the
        // values from the last bind stay on screen.
        var selfViewModel =
            findFragment<TribeDetailFragment2>(TribeDetailFragment2::class.java) ?: return

        viewModel = selfViewModel
        tribeDetail = selfViewModel.tribeDetail
        tribeId = selfViewModel.tribeId
        // A count of 0 or less hides the badge, but its text is still set.
        binding.tvApplyCount.visibility = if (selfViewModel.applyCount > 0) View.VISIBLE else View.GONE
        binding.tvApplyCount.text = selfViewModel.applyCount.toString()
        binding.tvTribeName.text = tribeDetail?.family_info?.family_name
        // review_auth 1 shows the approval-required text; any other value, or missing family_info,
        // shows the no-approval text.
        binding.tvText.text = ResourceUtils.getString(
            if (tribeDetail?.family_info?.review_auth == 1) R.string.approval_required
            else R.string.no_approval, null
        )
        binding.tvBoardContent.text = tribeDetail?.family_info?.family_introduction
        binding.tvBoardContent.visibility = if (tribeDetail?.family_info?.family_introduction.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.switchToggle.setChecked(tribeDetail?.family_info?.isMajor ?: false)
        // All role-gated rows are hidden first, so a role change between resumes cannot leave rows
        // visible from an earlier bind.
        binding.lyMember.visibility = View.GONE
        binding.lyJoinMode.visibility = View.GONE
        binding.lyEditName.visibility = View.GONE
        binding.lyEditBoard.visibility = View.GONE
        binding.lyHeader.visibility = View.GONE
        var user = CompanionFactory.get()
        // The current user is matched by userId; with no user or no match, member is null and
        // every gated row stays hidden.
        var member = tribeDetail?.member_list?.find { it.userId() == user?.id }
        // Role 1 gets all five rows, role 2 only the member row, and any other role none.
        if (member?.role == 1) {
            binding.lyMember.visibility = View.VISIBLE
            binding.lyJoinMode.visibility = View.VISIBLE
            binding.lyEditName.visibility = View.VISIBLE
            binding.lyEditBoard.visibility = View.VISIBLE
            binding.lyHeader.visibility = View.VISIBLE
        } else if (member?.role == 2) {
            binding.lyMember.visibility = View.VISIBLE
        }
        // Hidden only when family_info.role is 1; shown otherwise, including when family_info is
        // missing.
        binding.btnDisbandTribe.visibility =
            if (tribeDetail?.family_info?.role == 1) View.GONE else View.VISIBLE
        RoomBinder.bindFamilyAvatar(binding.ivHeader, null, tribeDetail?.family_info?.family_avatar, null)
    }

    override fun initEventBus() {
        // A push that removes the current user from this tribe (2) or takes the admin role (3)
        // closes the page.
        EventBus.register(EventBus2.get("TRIBE_REMOVE_USER"), this, TribeEventHandler(this, 2))
        EventBus.register(EventBus2.get("TRIBE_CANCEL_ADMIN"), this, TribeEventHandler(this, 3))
    }

    companion object {
        /**
         * Saves url as the tribe's avatar (update_family type 1); true when the server accepted
         * it.
         */
        @JvmStatic
        suspend fun fetchTribeInfo(fragment: TribeDetailFragment, url: String?): Boolean {
            // ok becomes true only inside onSuccess, when the response is an ApiResponse;
            // otherwise it stays false.
            var ok = false
            GiftApi.instance.execute(RoomApi.updateFamily(fragment.tribeId, 1, url)) { callbacks: ResponseCallbacks ->
                callbacks.onSuccess = { response: Any? -> ok = response is ApiResponse<*>; Unit }
                Unit
            }
            return ok
        }
    }
}
