/*
 * Bottom dialog with three ranking boards (gift, star and room), each showing up to three avatars.
 * initView styles the labels and wires the close button. initData starts two IO coroutines.
 * Callers fill the three rank lists, and refreshRanks then pushes them into the avatar slots and
 * sets each board's click handler. createBinding builds the view binding by id lookup, and
 * requestRanks fetches a board from RoomApi for a caller-supplied callback.
 */
package app.dialog3

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.common.base.ViewProvider
import androidx.viewbinding.ViewBindings
import app.api.RoomApi
import app.liveroom.RankCallback as ResultCallback
import app.gift.ImageViewTarget
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import app.home.LazyValueFactory
import image.ImageLoader
import app.chat.ResultCallback as RankCallback
import app.room.GlobalLayoutListener
import app.rx.DisposableBinder
import app.ui.BottomDialogFragment
import app.ui.binding.RankFragmentBinding
import com.prilevio.app.App
import com.prilevio.common.net.bean.RanksBean
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RankFragment : BottomDialogFragment<RankFragmentBinding>() {
    init {
        // Created but never kept
        lazy(LazyValueFactory(25))
    }

    /**
     * Only indices 0 to 2 of each list are drawn. Entries beyond the third are ignored, and a
     * missing entry leaves its slot as it was.
     */
    var giftRanks: ArrayList<RanksBean.RankUser> = arrayListOf()
    var starRanks: ArrayList<RanksBean.RankUser> = arrayListOf()
    var roomRanks: ArrayList<RanksBean.RankUser> = arrayListOf()

    init {
        ArrayList<Any>()
    }

    /**
     * If the list has more than three entries, returns a new ArrayList of the first three.
     * Otherwise it returns the same instance, so a 2-entry list comes back unchanged and shared
     * with the caller.
     */
    private fun takeTop3(list: ArrayList<RanksBean.RankUser>): ArrayList<RanksBean.RankUser> =
        list.takeIf { it.size > 3 }?.let { ArrayList(list.subList(0, 3)) } ?: list

    /** Shows the ranks held (the cache loader calls it after each list it read). */
    fun refreshRanks() = bindRanks()

    /**
     * Reads binding on each call, so it must run only while the view binding is available.
     * getOrNull skips slots a short list lacks without clearing them, so an avatar set by an
     * earlier call stays if a list shrinks.
     */
    private fun bindRanks() {
        val rankBinding = binding
        giftRanks.getOrNull(0)?.let { user ->
            RoomBinder.loadAvatar(user.avatar, rankBinding.ivGiftRank1, isVip = VipLevelConfig.isVip(user))
        }
        giftRanks.getOrNull(1)?.let { user ->
            RoomBinder.loadAvatar(user.avatar, rankBinding.ivGiftRank2, isVip = VipLevelConfig.isVip(user))
        }
        giftRanks.getOrNull(2)?.let { user ->
            RoomBinder.loadAvatar(user.avatar, rankBinding.ivGiftRank3, isVip = VipLevelConfig.isVip(user))
        }
        // The index given to GiftRankClick tells the sources apart: 0 for this gift board, 1 for
        // stars, 2 for rooms and 3 for the close button in initView.
        rankBinding.lyGiftRank.setOnClickListener(GiftRankClick(this, 0))
        starRanks.getOrNull(0)?.let { user ->
            RoomBinder.loadAvatar(user.avatar, rankBinding.ivStarRank1, isVip = VipLevelConfig.isVip(user))
        }
        starRanks.getOrNull(1)?.let { user ->
            RoomBinder.loadAvatar(user.avatar, rankBinding.ivStarRank2, isVip = VipLevelConfig.isVip(user))
        }
        starRanks.getOrNull(2)?.let { user ->
            RoomBinder.loadAvatar(user.avatar, rankBinding.ivStarRank3, isVip = VipLevelConfig.isVip(user))
        }
        rankBinding.lyStarRank.setOnClickListener(GiftRankClick(this, 1))
        // Room avatars: load failures are only printed
        roomRanks.getOrNull(0)?.let { user ->
            val avatar = user.avatar
            val view: View = rankBinding.ivRoomRank1
            val isVip = VipLevelConfig.isVip(user)
            val options = App.imageOptions
            runCatching {
                // Room avatars carry the VIP flag on the view's tag instead of as a loader
                // argument. It is set before loadInto so it is present when the load begins.
                view.tag = isVip
                ImageLoader.instance.loadInto(avatar, ImageViewTarget(0, view), options)
            }.exceptionOrNull()?.printStackTrace()
        }
        roomRanks.getOrNull(1)?.let { user ->
            val avatar = user.avatar
            val view: View = rankBinding.ivRoomRank2
            val isVip = VipLevelConfig.isVip(user)
            val options = App.imageOptions
            runCatching {
                view.tag = isVip
                ImageLoader.instance.loadInto(avatar, ImageViewTarget(0, view), options)
            }.exceptionOrNull()?.printStackTrace()
        }
        roomRanks.getOrNull(2)?.let { user ->
            val avatar = user.avatar
            val view: View = rankBinding.ivRoomRank3
            val isVip = VipLevelConfig.isVip(user)
            val options = App.imageOptions
            runCatching {
                view.tag = isVip
                ImageLoader.instance.loadInto(avatar, ImageViewTarget(0, view), options)
            }.exceptionOrNull()?.printStackTrace()
        }
        rankBinding.lyRoomRank.setOnClickListener(GiftRankClick(this, 2))
        // Runs on every bindRanks call, so each refresh registers one more GlobalLayoutListener on
        // the root's view tree observer.
        rankBinding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(rankBinding, 9))
    }

    /**
     * Through import aliases, ResultCallback here is app.liveroom.RankCallback and the parameter
     * type RankCallback is app.chat.ResultCallback. The caller's callback is wrapped with tag 3,
     * and the request's disposable is handed to DisposableBinder together with this fragment.
     */
    fun requestRanks(type: Int, callback: RankCallback<*>) {
        val api = RoomApi
        DisposableBinder.bind(api.request(api.rankList(type), ResultCallback(3, callback)), this)
    }

    /**
     * Both coroutines run on Dispatchers.IO inside lifecycleScope, so they are cancelled with the
     * fragment's lifecycle and have no order between them.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) { rankLoadCoroutine() }
        lifecycleScope.launch(Dispatchers.IO) { logCoroutine() }
    }

    override fun initView() {
        val tf: Typeface = App.typefaceRegular
        binding.tvLabel2.typeface = tf
        binding.tvLabel4.typeface = tf
        binding.tvLabel3.typeface = tf
        binding.tvLabel1.typeface = tf
        binding.tvLabel5.typeface = tf
        // The close button shares the GiftRankClick handler with the boards, distinguished by
        // index 3.
        binding.ivClose.setOnClickListener(GiftRankClick(this, 3))
    }

    /**
     * Inflates with no parent and attachToRoot false. Every looked-up id must exist, or v throws
     * NullPointerException naming the resource. The root must be a FrameLayout or the cast at the
     * end fails.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewProvider {
        val view = inflater.inflate(2131558554, null, false)
        fun <T : View> v(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        val ivClose = v<ImageView>(2131362468)
        // Looked up only to check that the view is present. A missing view still throws even
        // though the binding does not keep it.
        v<ImageView>(2131362508)
        v<ImageView>(2131362509)
        v<ImageView>(2131362510)
        val ivGiftRank1 = v<ShapeableImageView>(2131362530)
        val ivGiftRank2 = v<ShapeableImageView>(2131362531)
        val ivGiftRank3 = v<ShapeableImageView>(2131362532)
        val ivRoomRank1 = v<ShapeableImageView>(2131362659)
        val ivRoomRank2 = v<ShapeableImageView>(2131362660)
        val ivRoomRank3 = v<ShapeableImageView>(2131362661)
        val ivStarRank1 = v<ShapeableImageView>(2131362683)
        val ivStarRank2 = v<ShapeableImageView>(2131362684)
        val ivStarRank3 = v<ShapeableImageView>(2131362685)
        v<LinearLayout>(2131362864)
        v<LinearLayout>(2131362897)
        v<RelativeLayout>(2131362898)
        v<RelativeLayout>(2131362899)
        v<RelativeLayout>(2131362900)
        val lyGiftRank = v<LinearLayout>(2131362921)
        v<RelativeLayout>(2131362922)
        v<RelativeLayout>(2131362923)
        v<RelativeLayout>(2131362924)
        val lyRoomRank = v<LinearLayout>(2131363046)
        v<RelativeLayout>(2131363047)
        v<RelativeLayout>(2131363048)
        v<RelativeLayout>(2131363049)
        val lyStarRank = v<LinearLayout>(2131363083)
        v<RelativeLayout>(2131363084)
        v<RelativeLayout>(2131363085)
        v<RelativeLayout>(2131363086)
        val tvLabel1 = v<TextView>(2131363800)
        val tvLabel2 = v<TextView>(2131363821)
        val tvLabel3 = v<TextView>(2131363963)
        val tvLabel4 = v<TextView>(2131363988)
        val tvLabel5 = v<TextView>(2131364018)

        // Arguments are positional, so their order must match the RankFragmentBinding constructor
        // exactly.
        return RankFragmentBinding(
            view as FrameLayout,
            ivClose, ivGiftRank1, ivGiftRank2, ivGiftRank3,
            ivRoomRank1, ivRoomRank2, ivRoomRank3,
            ivStarRank1, ivStarRank2, ivStarRank3,
            lyGiftRank, lyRoomRank, lyStarRank,
            tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5
        )
    }
}
