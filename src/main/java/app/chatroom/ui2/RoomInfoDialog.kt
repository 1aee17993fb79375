/*
 * Shows a side panel for the current chat room: a title or game logo, a share row, the mic request
 * queue, the speakers and the online members in one scrolling list. All data is read from the
 * shared RoomFragment.roomState. The request, speaker and member-count views are header views
 * placed above the online-member rows of headerAdapter. initView wires the adapters and clicks,
 * initData fills them, and each update or refresh method redraws its part from the current state
 * whenever it is called. Member paging goes through loadMore to the host's RoomFragment, which is
 * only known when the activity is a ChatRoomHost.
 */
package app.chatroom.ui2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.RoomApi
import app.chatroom.ui.RoomRequestAdapter
import app.chatroom.ui.RoomUserAdapter
import app.chatroom.ui.RoomUserAdminAdapter
import core.AppContext
import androidx.core.content.ContextCompat as DrawableLoader
import image.ImageLoader
import refresh.RefreshListener
import request.RequestLauncher
import app.result.ItemHeaderBinding
import app.room.ChatRoomHost
import app.room.RoomEventHandler
import app.room.RoomFragment
import app.ui.BaseDialogFragment
import app.ui.binding.RecyclerListBinding
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.RoomInfoBinding2
import app.ui.binding.TextFrameBinding
import util.JsonUtils
import com.prilevio.app.R
import util.ResourceUtils
import app.liveroom.isGameRoomModel

class RoomInfoDialog : BaseDialogFragment<RoomInfoBinding2>(), RefreshListener {

    /**
     * Set in initView only when the host activity is a ChatRoomHost; while it is null, loadMore
     * does nothing and updateOnlineList clears the member list.
     */
    @JvmField var viewModel: RoomFragment? = null

    /** Runs when the dialog's view goes (RoomFragment clears its reference). */
    @JvmField var callback: Function0<*>? = null

    init {
        // The lambda reads callback when it is invoked, so a callback assigned after construction
        // still runs.
        destroyCallback = { callback?.invoke() }
    }

    /**
     * Guards the three addHeaderView calls, because the adapters live as long as the dialog and
     * would otherwise collect duplicate headers if initView ran again.
     */
    private var headersAdded = false

    /**
     * Each lazy value is built once, on first use, by BindingFactory with its own index, and is
     * then kept for the dialog's lifetime.
     */
    val listAdapter by lazy { BindingFactory(this, 0).invoke() as RoomRequestAdapter }
    val headerAdapter by lazy { BindingFactory(this, 1).invoke() as RoomUserAdapter }
    /** The admin list's adapter, as UserItemClick reads it. */
    @JvmField val adminAdapter = lazy { BindingFactory(this, 2).invoke() as RoomUserAdminAdapter }
    /**
     * Delegates to the same Lazy as adminAdapter, so both names refer to one adapter instance.
     */
    private val speakerAdapter by adminAdapter
    val requestBinding by lazy { BindingFactory(this, 3).invoke() as RecyclerListBinding }
    val speakerBinding by lazy { BindingFactory(this, 4).invoke() as RecyclerPanelBinding }
    private val memberBinding by lazy { BindingFactory(this, 5).invoke() as TextFrameBinding }

    /**
     * Shown only while micListeners has entries; the count is online_number minus the seat count,
     * shown as "0" when negative, e.g. 10 online with 3 seats gives 7, and 2 online with 5 seats
     * gives "0".
     */
    fun updateMemberCount() {
        val listenerList = RoomFragment.roomState?.micListeners
        val memberTextView = memberBinding.tvMember

        if (listenerList.isNullOrEmpty()) {
            memberTextView.visibility = View.GONE
        } else {
            memberTextView.visibility = View.VISIBLE
            val onlineNumber = RoomFragment.roomState?.roomDetail?.online_number ?: 0
            val speakerNumber = RoomFragment.roomState?.micSeatSet?.size ?: 0
            val memberNumber = onlineNumber - speakerNumber
            memberTextView.text = ResourceUtils.getString(
                R.string.member_number,
                if (memberNumber < 0) "0" else memberNumber.toString()
            )
        }
    }

    /**
     * An empty or missing queue hides the label; for users who are neither creator nor admin, a
     * non-empty queue leaves the visibility unchanged.
     */
    fun updateRequestView() {
        val requestList = RoomFragment.roomState?.micQueueSet
        if (requestList.isNullOrEmpty()) {
            requestBinding.tvRequest.isVisible = false
        } else if (RoomFragment.roomState?.isCreatorOrAdmin() == true) {
            requestBinding.tvRequest.isVisible = true
            requestBinding.tvRequest.text = ResourceUtils.getString(
                R.string.room_request_number,
                RoomFragment.roomState?.micQueueSet?.size.toString()
            )
        }
    }

    fun updateSpeakerView() {
        // Absorbs any failure, such as requireContext throwing while the dialog is detached,
        // leaving the label unchanged.
        runCatching {
            if (RoomFragment.roomState?.roomDetail?.isGameRoomModel() == true) {
                speakerBinding.tvSpeaker.isVisible = true
                val icon =
                    DrawableLoader.getDrawable(requireContext(), R.drawable.ic_game_speaker)
                speakerBinding.tvSpeaker
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                speakerBinding.tvSpeaker.text = ResourceUtils.getString(
                    R.string.room_announcer_number,
                    RoomFragment.roomState?.roomGameCmd?.user?.size.toString()
                )
            } else {
                speakerBinding.tvSpeaker.isVisible =
                    RoomFragment.roomState?.micSeatSet.isNullOrEmpty()
                val icon =
                    DrawableLoader.getDrawable(requireContext(), R.drawable.ic_room_speaker)
                speakerBinding.tvSpeaker
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                speakerBinding.tvSpeaker.text = ResourceUtils.getString(
                    R.string.room_speaker_number,
                    RoomFragment.roomState?.micSeatSet?.size.toString()
                )
                // This final assignment decides visibility: the label shows only when the seat set
                // has entries.
                speakerBinding.tvSpeaker.isVisible =
                    RoomFragment.roomState?.micSeatSet.isNullOrEmpty().not()
            }
        }
    }

    /**
     * Game rooms list the game's users; other rooms list the mic seats.
     */
    fun refreshSpeakerList() {
        val value = if ((RoomFragment.roomState?.roomDetail?.isGameRoomModel()) == true) {
            RoomFragment.roomState?.roomGameCmd?.user
        } else {
            RoomFragment.roomState?.micSeatSet
        }

        speakerAdapter.setList(value)
        updateSpeakerView()

        // Refreshing speakers also redraws the online list, whose member count depends on the seat
        // count.
        updateOnlineList()
    }

    fun updateOnlineList() {
        // Skipped until the dialog is added: the member request answers while its window is still
        // being attached, and nothing asks for the list again once it shows.
        if (isAdded) {
            // With no viewModel the list is set to null, which shows the empty view.
            val onlineMembers = if (viewModel != null) {
                RoomFragment.getOnlineMembers()
            } else {
                null
            }

            val onlineList = onlineMembers?.let {
                // sortedWith returns a new list, so the order of the shared member list is
                // untouched.
                it.sortedWith(VipLevelComparator())
            }

            headerAdapter.setList(onlineList)
            updateMemberCount()
        }
    }

    /**
     * Asks for page pageIndex + 1 of room users through the fragment, with RoomEventHandler 9
     * handling the reply; pageIndex is not advanced here.
     */
    override fun loadMore() {
        viewModel?.apply {
            val page = pageIndex.plus(1)
            requestPending = true
            RequestLauncher.launch(RoomApi.request(RoomApi.getRoomUser(roomId, page), RoomEventHandler(9, this)), this)
        }
    }

    /**
     * Pull-to-refresh has no action in this dialog.
     */
    override fun loadData() {

    }

    fun updateMemberList() {
        // Skipped while the dialog is hidden.
        if (isVisible) {
            listAdapter.setList(RoomFragment.roomState?.micQueueSet)
            updateRequestView()
        }
    }

    override fun initData() {
        val detail = RoomFragment.roomState?.roomDetail

        // Game rooms show the game's logo and name as the title; other rooms show the room name.
        if (RoomFragment.roomState != null && detail != null && detail.isGameRoomModel()) {
            binding.ivGameLogo.isVisible = true
            ImageLoader.loadImage(
                AppContext.getImageLoader(),
                RoomFragment.roomState?.roomGameCmd?.game_logo, binding.ivGameLogo
            )
            binding.tvTitle.text = RoomFragment.roomState?.roomGameCmd?.game_name
        } else {
            binding.tvTitle.text = RoomFragment.roomState?.roomDetail?.room_name
        }

        // Room type 1 always shows the share row, and type 2 shows it only to the creator or an
        // admin; any other type keeps the layout's default visibility.
        if (RoomFragment.roomState != null && detail != null && detail.room_type == 1) {
            binding.lylyShare.visibility = View.VISIBLE
        } else if (RoomFragment.roomState?.roomDetail?.room_type == 2) {
            if (RoomFragment.roomState?.isCreatorOrAdmin() == true) {
                binding.lylyShare.isVisible = true
            }
        }

        updateRequestView()
        listAdapter.setList(RoomFragment.roomState?.micQueueSet)
        updateSpeakerView()
        // refreshSpeakerList calls updateSpeakerView again and then rebuilds the online list.
        refreshSpeakerList()
    }

    override fun initView() {
        // Any exception thrown by this lookup is absorbed, leaving viewModel null.
        runCatching {
            // The fragment is fetched only when the host is a ChatRoomHost; any exception is
            // absorbed by runCatching, leaving viewModel null.
            if (requireActivity() is ChatRoomHost) {
                viewModel = (requireActivity() as ChatRoomHost).getRoomFragment()
            }
        }

        binding.ivDismiss.setOnClickListener(RoomDetailClick(this, 0))

        // Loading more happens only on an explicit pull, never automatically and never when the
        // rows do not fill the view; that pull reaches loadMore through this dialog.
        binding.refreshRecyclerView.apply {
            refreshLayout.setEnableAutoLoadMore(false)
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
            refreshLayout.setEnableLoadMore(true)
            setEmptyView(ItemHeaderBinding.inflate(layoutInflater).rootLayout)
            setAdapter(headerAdapter)
            setRefreshListener(this@RoomInfoDialog)
            dataCallback = UserCallback()
        }

        // The headers stack as request queue, speakers, then member count, above the online-member
        // rows.
        if (!headersAdded) {
            headersAdded = true
            headerAdapter.addHeaderView(requestBinding.root)
            headerAdapter.addHeaderView(speakerBinding.root)
            headerAdapter.addHeaderView(memberBinding.root)
        }

        // Registers the send-message button in member rows for child clicks.
        headerAdapter.addChildClickViewIds(R.id.button_send_mesg)
        headerAdapter.setOnItemChildClickListener(UserItemClick(this, 1))

        requestBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        requestBinding.recyclerView.adapter = listAdapter

        listAdapter.addChildClickViewIds(R.id.button_reject, R.id.button_accept)
        listAdapter.setOnItemChildClickListener(UserItemClick(this, 2))
        listAdapter.setOnItemClickListener(UserItemClick(this, 3))

        speakerAdapter.setOnItemClickListener(UserItemClick(this, 4))
        headerAdapter.setOnItemClickListener(UserItemClick(this, 0))

        speakerBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        speakerBinding.recyclerView.adapter = speakerAdapter

        binding.ivShare.setOnClickListener(RoomDetailClick(this, 1))

        binding.lyShare.setOnClickListener(RoomDetailClick(this, 2))

        // Hidden only when isCreatorOrAdmin returns false; a null roomState leaves the request
        // section visible.
        if (RoomFragment.roomState?.isCreatorOrAdmin() == false) {
            requestBinding.root.isVisible = false
        }
    }

    override fun onStart() {
        super.onStart()
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)

        dialog?.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = attributes
            // For example, a 1080-pixel-wide screen gives a panel 864 pixels wide, full height,
            // pinned to the end edge, or to the start edge in right-to-left layouts.
            lp.width = (ResourceUtils.getScreenWidth() * 0.8f).toInt()
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (JsonUtils.isRtl()) {
                setWindowAnimations(R.style.DialogAnimationStart)
                setGravity(Gravity.START)
            } else {
                setWindowAnimations(R.style.DialogAnimationEnd)
                setGravity(Gravity.END)
            }

            // Assigning attributes back makes the window apply the changed width and height.
            attributes = lp
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        arguments: Bundle?
    ): RoomInfoBinding2 {
        // Inflated without a parent, so the size and placement come from the window settings made
        // in onStart.
        return RoomInfoBinding2.inflate(inflater, null, false)
    }

}
