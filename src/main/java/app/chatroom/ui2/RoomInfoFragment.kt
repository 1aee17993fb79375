/*
 * Shows the current room's details in a side panel dialog, reading everything from the static
 * RoomChatFragment.roomState: name, number, avatar, favorite count, notice, owner, stats and the
 * micUserSet list. initView wires the click listeners and looks up the room fragment from the host
 * activity, while initData fills the views. Most taps go through onItemClick, which hands each
 * view to a RoomMenuClickListener with a numeric action code. Other classes can refresh parts of
 * the panel through the public update and refresh methods. onStart turns the dialog into a
 * full-height panel anchored to the start edge, or to the end edge in RTL.
 */
package app.chatroom.ui2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.chatroom.ui2.RoomNumberCoroutine
import util.ViewCoroutines
import com.prilevio.app.App
import com.prilevio.app.R
import com.google.android.material.imageview.ShapeableImageView
import app.chatroom.ui.RoomInfoAdapter
import app.room.ChatRoomHost
import com.prilevio.common.net.bean.UserBean
import app.room.RoomFragment
import app.ui.BaseDialogFragment
import app.ui.binding.RoomInfoBinding
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import util.JsonUtils
import graphics.BitmapPoolProvider
import util.ResourceUtils
import app.room.RoomFragment as RoomChatFragment
import util.JsonUtils as FormatUtils

class RoomInfoFragment : BaseDialogFragment<RoomInfoBinding>() {
    @get:JvmName("adapterValue")
    private val adapter by lazy {
       RoomInfoAdapter(this)
    }
    /** The list adapter for the Java callers (MultiActionListener reads the tapped user). */
    fun getAdapter() = adapter
    /**
     * Stays null unless the host activity is a ChatRoomHost; while it is null, tapping a list row
     * does nothing.
     */
    @JvmField var roomController: RoomChatFragment? = null

    /** Runs when the dialog's view goes (RoomFragment clears its reference). */
    @JvmField var callback: Function0<*>? = null

    /**
     * The lambda reads callback only when it runs, so a callback assigned after construction is
     * still invoked; if callback is null, nothing happens.
     */
    init {
        destroyCallback = { callback?.invoke() }
    }
    var isRequesting = false
    /** The notice shows in full (RoomMenuClickListener 1 toggles it). */
    var ready = false
    override val fragmentTag: String get() = RoomInfoFragment::class.java.name

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RoomInfoBinding =
        RoomInfoBinding.inflate(inflater, null, false)

    override fun initData() {
        // Any exception while filling is printed and the remaining steps are skipped; for example,
        // if updateOwner throws, the notice and the stats are left unset.
        runCatching {
            // The "== true" checks hide these rows when roomState or roomDetail is null. Settings
            // is shown only to the creator, and tool box and invite to the creator or an admin.
            binding.lySetRoom.isVisible = RoomChatFragment.roomState?.roomDetail?.is_creator==true
            binding.lyToolBox.isVisible = RoomChatFragment.roomState?.isCreatorOrAdmin()==true
            binding.lyInvite.isVisible=RoomChatFragment.roomState?.isCreatorOrAdmin()==true
            // room_type 1 shows the share row to everyone, and room_type 2 only to the creator or
            // an admin. Any other type leaves the row as the layout set it, because nothing here
            // hides it.
            if(RoomChatFragment.roomState?.roomDetail?.room_type==1){
                binding.lylyShare.isVisible=true
            }else if (RoomChatFragment.roomState?.roomDetail?.room_type==2&&RoomChatFragment.roomState?.isCreatorOrAdmin()==true){
                binding.lylyShare.isVisible=true
            }
            binding.tvRoomName.text =RoomChatFragment.roomState?.roomDetail?.room_name
            binding.tvRoomId.text = "ID:${RoomChatFragment.roomState?.roomDetail?.room_number}"
            RoomBinder.loadImage(RoomFragment.roomState?.roomDetail?.room_avatar, binding.ivRoomPhoto, options = App.errorIcon)
            updateFavorite()
            adapter.setList(RoomChatFragment.roomState?.micUserSet?.toList())
            updateAdminCount()
            updateOwner()
           // When room_report is null or empty, the default announcement text is shown instead.
           if(RoomChatFragment.roomState?.roomDetail?.room_report.isNullOrEmpty()) binding.tvContent.text = ResourceUtils.getString(R.string.str_announcement, null)
            else binding.tvContent.text = RoomChatFragment.roomState?.roomDetail?.room_report
            // lineCount is only meaningful after layout, so this one-shot listener removes itself
            // on its first call. The more row then appears only for a wrapped notice: 3 lines show
            // it, 1 line hides it.
            binding.tvContent.viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this); val count = binding.tvContent.lineCount
                    binding.lyBoardMore.isVisible = count > 1
                }
            })
            updateRoomStats()
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun initView() {
        binding.tvRoomName.setTypeface(App.typefaceBold)
        try {
            // The fragment is fetched only when the host is a ChatRoomHost; any exception is
            // ignored here, which leaves roomController null.
            if (requireActivity() is ChatRoomHost) roomController = (requireActivity() as ChatRoomHost).getRoomFragment()
        } catch (e: Throwable) {
        }
        binding.lySetRoom.setOnClickListener { onItemClick(it) }
        binding.lyInvite.setOnClickListener { onItemClick(it) }
        binding.lyToolBox.setOnClickListener { onItemClick(it) }
        binding.ivLike.setOnClickListener { onItemClick(it) }
        binding.ivDismiss.setOnClickListener { onItemClick(it) }
        binding.rvAdmin.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RoomInfoFragment.adapter
        }
        // getOrNull tolerates a position past the end of the data, and items that are not a
        // UserBean are ignored.
        adapter.setOnItemClickListener { _, view, position ->
            (adapter.data.getOrNull(position) as? UserBean)?.let { it ->
                    roomController?.showUserCard(it.userId())
            }
        }
        binding.lyShare.setOnClickListener { onItemClick(it) }
        binding.tvShare.setOnClickListener { onItemClick(it) }
        // Taps on the room number are handled through ViewCoroutines, not through onItemClick.
        ViewCoroutines.onClick(binding.tvRoomId, RoomNumberCoroutine(3, null, 0))
        binding.layoutOwner.c.setOnClickListener { onItemClick(it) }
        binding.tvContent.setOnClickListener { onItemClick(it) }
        // The avatar gets its listener (code 9) directly instead of going through onItemClick.
        binding.ivRoomPhoto.setOnClickListener(RoomMenuClickListener(this, 9))
        binding.lyBoardMore.setOnClickListener { onItemClick(it) }
        binding.ivEditBulletin.setOnClickListener { onItemClick(it) }
        // The bulletin edit icon is shown only to the room's creator.
        binding.ivEditBulletin.isVisible =  RoomChatFragment.roomState?.roomDetail?.is_creator==true
        binding.lyGiftVal.setOnClickListener { onItemClick(it) }
    }

    /**
     * The primary text color is set before bindNameColor runs, so any color bindNameColor applies
     * takes precedence.
     */
    fun updateOwner() {
        (binding.layoutOwner.e as TextView).text = RoomChatFragment.roomState?.user?.nickname
        // Whether the avatar may animate is decided by VipLevelConfig.canShowAnimForUser for the
        // same user.
        RoomBinder.loadImage(RoomChatFragment.roomState?.user?.avatar, binding.layoutOwner.g as ShapeableImageView,
            VipLevelConfig.canShowAnimForUser(RoomFragment.roomState?.user))
        (binding.layoutOwner.e as TextView).setTextColor(ResourceUtils.getColor(R.color.color_text_primary))
        RoomBinder.bindNameColor(RoomChatFragment.roomState?.user?.vip_level, binding.layoutOwner.e as TextView)
    }

    /**
     * The level row's listener is attached here rather than in initView, so the row responds only
     * after this method has run; each call replaces the listener.
     */
    fun updateRoomStats() {
        binding.tvPopularity.text = FormatUtils.formatCount(RoomChatFragment.roomState?.roomDetail?.room_popularity)
        binding.tvCost.text = FormatUtils.formatCount(RoomChatFragment.roomState?.roomDetail?.room_cost)
        binding.tvRoomLevel.text = VipLevelConfig.getUserLevelText(RoomChatFragment.roomState?.roomDetail?.level_value)
        binding.lyRoomLv.setOnClickListener { onItemClick(it) }
    }

    /** The room's admins changed (RoomEventHandler): the admin list is shown again. */
    fun refreshMembers() = refreshAdminList()

    /**
     * This does nothing while the fragment is not visible, so a hidden panel keeps its old list
     * until initData runs again.
     */
    fun refreshAdminList() {
        if (isVisible) {
            adapter.setList(RoomChatFragment.roomState?.micUserSet)
            updateAdminCount()
        }
    }

    /**
     * ivDismiss closes the panel; each other registered view does the work of its
     * RoomMenuClickListener.
     */
    private fun onItemClick(view: View) {
        // Views are matched against the binding's views, and a view with no branch is ignored. The
        // number given to RoomMenuClickListener selects its action, and both notice views share
        // code 1.
        when (view) {
            binding.ivDismiss -> dismiss()
            binding.lyRoomLv -> RoomMenuClickListener(this, 0).onClick(view)
            binding.tvContent, binding.lyBoardMore -> RoomMenuClickListener(this, 1).onClick(view)
            binding.ivEditBulletin -> RoomMenuClickListener(this, 2).onClick(view)
            binding.lyGiftVal -> RoomMenuClickListener(this, 3).onClick(view)
            binding.lySetRoom -> RoomMenuClickListener(this, 4).onClick(view)
            binding.lyInvite -> RoomMenuClickListener(this, 5).onClick(view)
            binding.lyToolBox -> RoomMenuClickListener(this, 6).onClick(view)
            binding.ivLike -> RoomMenuClickListener(this, 7).onClick(view)
            binding.lyShare, binding.tvShare -> RoomMenuClickListener(this, 10).onClick(view)
            binding.layoutOwner.c -> RoomMenuClickListener(this, 11).onClick(view)
        }
    }
    fun updateFavorite() {
        binding.tvFavoriteCount.text = ResourceUtils.getString(
            R.string.str_coll, RoomChatFragment.roomState?.roomDetail?.favorite_number.toString()
        )
        // A null roomState or is_favorite counts as not favorited and shows the uncollected icon.
        val isFavorite = RoomChatFragment.roomState?.roomDetail?.is_favorite ?: false
        binding.ivLike.setImageResource(
            if (isFavorite) R.drawable.room_info_collected else R.drawable.room_info_uncollected
        )
    }
    /**
     * The label is hidden when micUserSet is null or empty; otherwise it shows the count, so 3
     * users put "3" into room_admin_count.
     */
    fun updateAdminCount() {
        if (RoomChatFragment.roomState?.micUserSet.isNullOrEmpty()) {
            binding.tvAdmin.isVisible = false
        } else {
            binding.tvAdmin.isVisible = true
            binding.tvAdmin.text = ResourceUtils.getString(R.string.room_admin_count, RoomChatFragment.roomState?.micUserSet?.size.toString())
        }
    }
    /**
     * The settings are applied again on every start: the dialog can be cancelled by touching
     * outside, and the decor padding is removed so the panel reaches the screen edges.
     */
    override fun onStart() {
        super.onStart()
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                // The width is 80% of the screen width, rounded; for example, 1080 px gives 864
                // px.
                width = BitmapPoolProvider.roundToInt(ResourceUtils.getScreenWidth() * 0.8f)
                height = ViewGroup.LayoutParams.MATCH_PARENT
                // In RTL the panel is anchored to the end edge with RightPopAnim; otherwise it is
                // anchored to the start edge with LeftPopAnim.
                val gravity: Int = if(JsonUtils.isRtl()){
                    setWindowAnimations(R.style.RightPopAnim)
                    Gravity.END
                } else {
                    setWindowAnimations(R.style.LeftPopAnim)
                    Gravity.START
                }
                setGravity(gravity)
            }
        }
    }
}
