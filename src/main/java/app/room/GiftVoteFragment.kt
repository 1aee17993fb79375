/*
 * Builds the gift-vote form: a four-column gift grid on top, a horizontal row of chosen users with
 * an add-user footer below, and rows for duration, person count and submit. Taps go to
 * VotePageClickListener by type number and gift picks go to ItemClickHandler. Users picked
 * elsewhere come back through SelectionCallback into selectedUsers. selectedUsers, selectedGift,
 * giftNumber and totalTime are the form state the submit step reads. Every change to the user or
 * gift selection should end in updateConfirmButton so that the button's enabled state matches it.
 */
package app.room

import com.prilevio.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewProvider as ViewBinding
import app.animation2.GridSpacingItemDecoration
import app.core.AppServiceLocator
import app.ui.BindingFragment
import app.ui.binding.GiftVoteBinding
import app.ui.binding.ImagePairBinding
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.UserBean
import util.ResourceUtils
import app.ui.TitleBars

class GiftVoteFragment : BindingFragment<GiftVoteBinding>() {
    /**
     * Built lazily, so both adapters and the footer are made on first use in initView or initData
     * rather than when the fragment is constructed.
     */
    private val userAdapterLazy = lazy {
        GiftItemAdapter()
    }
    private val giftAdapterLazy = lazy {
        SelectedUserAdapter()
    }

    /**
     * The footer binding comes from ActionDispatcher2 and is cast to ImagePairBinding; it holds
     * the add and remove icons shown after the last selected user.
     */
    private val footerLazy = lazy {
        app.level.ActionDispatcher2(this, 8).invoke() as ImagePairBinding
    }

    /**
     * Users chosen for the vote, in the same order as the rows of mGiftAdapter; the delete
     * handlers remove an entry from both at the same position.
     */
    @JvmField
    var selectedUsers: ArrayList<UserBean>? = null
    /**
     * The gift picked in the grid; while it is null, updateConfirmButton keeps submit disabled.
     */
    @JvmField
    var selectedGift: GiftBean? = null

    /** The accessor form SelectionCallback uses for [selectedUsers]. */
    fun getSelectedUsers(): ArrayList<UserBean>? = selectedUsers
    fun setSelectedUsers(users: ArrayList<UserBean>?) {
        selectedUsers = users
    }
    /**
     * Both start at 0 and are sent unchanged as gift_number and total_time when the vote is
     * submitted.
     */
    @JvmField
    var giftNumber = 0
    var totalTime = 0
    override fun initData() {
        // Fills the gift grid with the list that copyDeselectedGiftsA returns from the service
        // locator.
        mUserAdapter.setList(AppServiceLocator.getInstance().copyDeselectedGiftsA())
    }

    override fun initView() {
        arguments
        // Gives a transparent title bar with a white icon and subtitle; its right-side click opens
        // the vote history list for the room id in RoomFragment.roomState.
        TitleBars.of(this)?.apply {
            setMode(1)
            setIconResource(R.drawable.ic_play)
            setSubtitleText(ResourceUtils.getString(R.string.club_rank, null))
            setBackgroundColorRes(ResourceUtils.color(R.color.color_00000000))
            setSubtitleColor(ResourceUtils.color(R.color.color_ffffffff))
            setIconTint(ResourceUtils.color(R.color.color_ffffffff))
            setRightClickListener {
                rootStart(RoomUserListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("roomId", RoomFragment.roomState!!.roomId)
                    }
                })
            }
        }
        // VotePageClickListener picks the action by type: 0 hides the soft keyboard when the
        // background is tapped, and 1 expands the gift grid.
        binding.root.setOnClickListener(VotePageClickListener(this,0))
        binding.lySelGift.setOnClickListener(VotePageClickListener(this,1))
        //init top reycler view
        binding.giftRv.layoutManager = GridLayoutManager(context, 4)
        binding.giftRv.adapter = mUserAdapter
        binding.giftRv.setHasFixedSize(true)
        binding.giftRv.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                ResourceUtils.px2(6f),
                ResourceUtils.px2(6f),
            )
        )
        // Registering the child id lets the adapter route clicks on iv_user_select; the item click
        // below selects the gift (ItemClickHandler 0).
        mUserAdapter.addChildClickViewIds(R.id.iv_user_select)
        mUserAdapter.setOnItemClickListener { adapter, view, position ->
            ItemClickHandler(this, 0).onItemChildLongClick(mUserAdapter, view, position)
        }
        //init bottom reycler view
        binding.rvSelectedUsers.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvSelectedUsers.adapter = mGiftAdapter
        mGiftAdapter.addFooterView(mFooterViewBinding.root, -1, LinearLayout.HORIZONTAL)
        mGiftAdapter.addChildClickViewIds(R.id.iv_gift_del)
        // Tapping a selected user, or its delete icon in the handler below, drops that user from
        // the row and from selectedUsers at the same position so the two lists stay in step. The
        // button is rechecked afterwards because the list may now be empty.
        mGiftAdapter.setOnItemClickListener { adapter, view, position ->
            mGiftAdapter.data.removeAt(position)
            mGiftAdapter.notifyItemRemoved(position)
            mGiftAdapter.notifyItemRangeChanged(position, adapter.data.size - position)
            selectedUsers?.removeAt(position)
            adapter.notifyDataSetChanged()
            updateConfirmButton()
        }
        mGiftAdapter.setOnItemChildClickListener { adapter, _, position ->
            mGiftAdapter.data.removeAt(position)
            mGiftAdapter.notifyItemRemoved(position)
            mGiftAdapter.notifyItemRangeChanged(position, adapter.data.size - position)
            selectedUsers?.removeAt(position)
            adapter.notifyDataSetChanged()
            updateConfirmButton()
        }

        // The footer shows only the add icon; tapping it (type 2) opens the user picker.
        mFooterViewBinding.ivRemoveUser.isVisible=false
        mFooterViewBinding.ivAddUser.isVisible=true
        mFooterViewBinding.ivAddUser.setOnClickListener(VotePageClickListener(this,2))
        // Types 3, 4 and 5 open the duration dialog, open the person-count dialog and submit the
        // vote.
        binding.lyTime.setOnClickListener(VotePageClickListener(this,3))
        binding.lyPerson.setOnClickListener(VotePageClickListener(this,4))
        binding.btnOK.setOnClickListener(VotePageClickListener(this,5))
        // Runs once at setup, so the button starts disabled while nothing is selected.
        updateConfirmButton()
    }

    override fun isUseDefaultTitleBar() = true

    override fun isTitleBarFlow() = true

    override fun createBinding(inflater: LayoutInflater): ViewBinding = GiftVoteBinding.inflate(inflater)

    /**
     * Enables submit only when at least one user and a gift are chosen; otherwise it is disabled
     * and its text is set to the dimmed color.
     */
    fun updateConfirmButton() {
        if (selectedUsers.isNullOrEmpty() || selectedGift == null) {
            binding.btnOK.isEnabled = false
            binding.btnOK.setTextColor(ResourceUtils.color(R.color.color_40ffffff))
        } else {
            binding.btnOK.isEnabled = true
            binding.btnOK.setTextColor(ResourceUtils.color(R.color.color_ffffffff))
        }
    }

    private val mFooterViewBinding: ImagePairBinding by footerLazy
    val mGiftAdapter: SelectedUserAdapter by giftAdapterLazy
    val mUserAdapter: GiftItemAdapter by userAdapterLazy

    /** The adapters under the crossed names ItemClickHandler reads them by (see userAdapterLazy). */
    fun getUserAdapter(): GiftItemAdapter = mUserAdapter
    fun getGiftAdapter(): SelectedUserAdapter = mGiftAdapter
}
