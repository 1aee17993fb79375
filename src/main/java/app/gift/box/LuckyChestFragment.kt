package app.gift.box

import app.api.BaseApi
import app.account.current
import app.api.RequestApi
import app.api.RoomApi
import app.dialog2.MessageDialog
import app.level.SettingsClickListener
import app.room.RoomFragment
import app.ui.BottomDialogFragment
import app.ui.binding.LuckyChestBinding
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.BoxDetailBean
import com.prilevio.common.net.bean.BoxGiftReward
import com.prilevio.common.net.bean.LoginUserBean
import com.yzion.widgetlib.StrokeTextView
import analytics.Analytics
import util.ResourceUtils
import util.JsonUtils
import request.RequestLauncher
import util.ViewFinder as ViewLookup
import app.common.base.ViewProvider
import app.gift.box.LuckyChestLambda as ChestCallback
import app.gift.box.BoxGiftRewardDialog as GiftRewardDialog

/**
 * Bottom-sheet dialog for the lucky chest. It shows the key balance, reloads the box details every
 * time it resumes, and opens a box through a room-service request while a spinner runs. Click
 * handling and request results are passed to ChestClickListener and ChestCallback objects, each
 * built with this fragment and an integer code.
 */
class LuckyChestFragment : BottomDialogFragment<LuckyChestBinding>() {

    @JvmField
    var boxDetail: BoxDetailBean? = null
    @JvmField
    var rewardHelper: Function1<*, *>? = null
    /**
     * Holds the rotation that openBox starts, so that onDestroyView can cancel it. The rotation
     * repeats forever and does not stop by itself.
     */
    @JvmField
    var animator: ObjectAnimator? = null
    @JvmField
    val slotOrder = listOf(7, 5, 3, 1, 6, 4, 2, 0)

    /**
     * The layout is inflated with no parent, and each view is found by id in a fixed order. When a
     * lookup returns null, the run block ends early, and id still holds the id that was missing,
     * so the exception can report its resource name.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewProvider {
        val root = inflater.inflate(R.layout.dialog_lucky_chest, null, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.btn_buy_1k
        // A successful pass returns the binding straight from the function. Leaving this block by
        // return@run is the only way to reach the throw below.
        run {
            val ivBoxLogo = ViewLookup.findChildView(R.id.btn_buy_1k, root) as ImageView? ?: return@run
            id = R.id.btn_buy_41k
            val ivInfo = ViewLookup.findChildView(R.id.btn_buy_41k, root) as ImageView? ?: return@run
            id = R.id.btn_buy_500
            val gift = ViewLookup.findChildView(R.id.btn_buy_500, root) as ImageView? ?: return@run
            id = R.id.gift_container1
            val lyBoxGift1 = ViewLookup.findChildView(R.id.gift_container1, root) as LinearLayout? ?: return@run
            id = R.id.gift_container12
            val lyBoxGift2 = ViewLookup.findChildView(R.id.gift_container12, root) as LinearLayout? ?: return@run
            id = R.id.gift_container_bottom
            val lyCoins = ViewLookup.findChildView(R.id.gift_container_bottom, root) as LinearLayout? ?: return@run
            id = R.id.fl_spin_container
            val lyLoading = ViewLookup.findChildView(R.id.fl_spin_container, root) as FrameLayout? ?: return@run
            id = R.id.gift_container13
            val lyOpenKey1 = ViewLookup.findChildView(R.id.gift_container13, root) as LinearLayout? ?: return@run
            id = R.id.gift_container14
            val lyOpenKey10 = ViewLookup.findChildView(R.id.gift_container14, root) as LinearLayout? ?: return@run
            id = R.id.layout_lucky_chest_gift
            // This view is looked up only to require that it exists. The result is not kept in the
            // binding.
            ViewLookup.findChildView(R.id.layout_lucky_chest_gift, root) as RelativeLayout? ?: return@run
            id = R.id.tv_box_title
            val tvBoxName = ViewLookup.findChildView(R.id.tv_box_title, root) as TextView? ?: return@run
            id = R.id.tv_coin_balance
            val tvBoxTitle = ViewLookup.findChildView(R.id.tv_coin_balance, root) as StrokeTextView? ?: return@run
            id = R.id.tv_history
            val tvHistory = ViewLookup.findChildView(R.id.tv_history, root) as StrokeTextView? ?: return@run
            id = R.id.tv_box_name
            val tvCoinBalance = ViewLookup.findChildView(R.id.tv_box_name, root) as TextView? ?: return@run
            id = R.id.tv_rule
            val tvRule = ViewLookup.findChildView(R.id.tv_rule, root) as StrokeTextView? ?: return@run
            id = R.id.tv_topup
            val tvTopup = ViewLookup.findChildView(R.id.tv_topup, root) as StrokeTextView? ?: return@run
            // The layout's root must be a LinearLayout, otherwise this cast throws a
            // ClassCastException.
            return LuckyChestBinding(
                root as LinearLayout,
                ivBoxLogo,
                ivInfo,
                gift,
                lyBoxGift1,
                lyBoxGift2,
                lyCoins,
                lyLoading,
                lyOpenKey1,
                lyOpenKey10,
                tvBoxName,
                tvBoxTitle,
                tvHistory,
                tvCoinBalance,
                tvRule,
                tvTopup
            )
        }
        // Reached only after a lookup failed. For example, if tv_rule is missing, id was set to
        // R.id.tv_rule just before that lookup, so the message names that view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs after the binding exists. It logs the show event, applies the medium typeface to the
     * five labels, chooses the frame backgrounds, and attaches the click listeners.
     */
    override fun initView() {
        val args = arguments

        // Track Lucky Chest show event
        Analytics.trackEvent("View_Room_LuckyChest_Show")

        binding.tvBoxName.typeface = App.mediumTypeface
        binding.tvBoxTitle.typeface = App.mediumTypeface
        binding.tvHistory.typeface = App.mediumTypeface
        binding.tvRule.typeface = App.mediumTypeface
        binding.tvTopup.typeface = App.mediumTypeface

        binding.root.setOnClickListener(ChestClickListener(this, 4))

        // Swap the two gift frame backgrounds when flipped
        val isFlipped = JsonUtils.shouldFlipBoxes()

        if (isFlipped) {
            binding.lyBoxGift1.setBackgroundResource(R.drawable.ic_frame_300_x_300)
            binding.lyBoxGift2.setBackgroundResource(R.drawable.ic_frame_501_x_190)
        } else {
            binding.lyBoxGift1.setBackgroundResource(R.drawable.ic_frame_501_x_190)
            binding.lyBoxGift2.setBackgroundResource(R.drawable.ic_frame_300_x_300)

        }


        // The integer given to each listener tells the handlers apart. Codes 2 and 3 go to the
        // one-key and ten-key open buttons, 4 to 6 go to the root, logo and coins views, and
        // ivInfo uses SettingsClickListener with code 18.
        binding.ivBoxLogo.setOnClickListener(ChestClickListener(this, 5))
        binding.lyCoins.setOnClickListener(ChestClickListener(this, 6))
        binding.ivInfo.setOnClickListener(SettingsClickListener(18))
        binding.lyOpenKey1.setOnClickListener(ChestClickListener(this, 2))
        binding.lyOpenKey10.setOnClickListener(ChestClickListener(this, 3))
    }

    override fun initData() {}


    /**
     * Shows the loading overlay and spins the gift view one full turn every 900 ms without end.
     * Both open buttons are disabled so another request cannot start while this one runs. It then
     * sends a get_box request with the box type and the current room id, and passes the response
     * to ChestCallback code 2.
     */
    fun openBox(type: Int) {
        // Show spinning animation
        binding.lyLoading.visibility = View.VISIBLE
        animator = ObjectAnimator.ofFloat(binding.gift, View.ROTATION, 0f, 360f).apply {
            setDuration(900)
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }

        // Disable buttons while processing
        binding.lyOpenKey1.isEnabled = false
        binding.lyOpenKey10.isEnabled = false

        val chatRoomRtcController = RoomFragment.roomState
        // With no room state, room id 0 is sent.
        val roomId = chatRoomRtcController?.roomId ?: 0
        val params = hashMapOf<String, Any>(
            "method" to "get_box"
        )
        params["type"] = type
        params["room_id"] = roomId
        // The parameters are wrapped before sending. loadBoxDetails passes its map to the API
        // without wrapping.
        val encryptedValue = BaseApi.wrapApiData(params)
        RequestLauncher.launch(
            RequestApi.instance.enqueue(
                (RoomApi.createApi() as app.api2.RoomApi).listBoxRewards(encryptedValue, "/room/roomservice"),
                ChestCallback(this, 2)
            ),
            this
        )

    }

    /**
     * A null reward shows nothing. Otherwise the reward is handed to the dialog in its arguments
     * under the key "boxGiftReward".
     */
    fun showGiftReward(reward: BoxGiftReward?) {
        reward?.let {
            val dialog = GiftRewardDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("boxGiftReward", it)
                }
            }
            dialog.showSafely()
        }
    }

    /**
     * Returns true only when the current user's key balance is strictly greater than required. A
     * missing user counts as a balance of 0. For example, a balance of 10 with required 10 returns
     * false. In that case a message dialog appears, and its confirm action is ChestCallback code
     * 0.
     */
    fun checkKeyBalance(required: Int): Boolean {
        val user = LoginUserBean.current()
        var enough = false
        if ((user?.key_balance ?: 0) > required) {
            enough = true
        } else {
            val context = requireContext()
            val dialog = MessageDialog(context)
            dialog.setTitleText(ResourceUtils.getString(2131887015, null))
            dialog.setContentText(ResourceUtils.getString(2131887068, null))
            dialog.setConfirmText(ResourceUtils.getString(2131886958, null))
            dialog.onConfirm = ChestCallback(this, 0)
            dialog.show()
        }
        return enough
    }

    /**
     * Cancels the endless rotation when the view goes away, so it does not keep running on a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    /**
     * Refreshes the displayed balance and reloads the box details each time the fragment returns
     * to the foreground. When no user is logged in, the text is set to null.
     */
    override fun onResume() {
        super.onResume()
        val user = LoginUserBean.current()
        val balance = user?.let {
            JsonUtils.formatBalance(it.key_balance)
        }
        binding.tvCoinBalance.text = balance
        loadBoxDetails()
    }

    /**
     * Requests box_details from the room service and passes the result to ChestCallback code 1.
     */
    fun loadBoxDetails() {
        val params = hashMapOf<String, Any>(
            "method" to "box_details"
        )
        RequestLauncher.launch(
            RequestApi.instance.enqueue(
                (RoomApi.createApi() as app.api2.RoomApi).fetchBoxDetail(params, "/room/roomservice"),
                ChestCallback(this, 1)
            ),
            this
        )
    }


    /**
     * Static forwarders for Java callers. Each one only delegates to the matching instance method
     * of the given fragment.
     */
    companion object {
        /** The static forms the Java open-button lambdas call (LuckyChestOpenLambda). */
        @JvmStatic
        fun checkBalance(fragment: LuckyChestFragment, required: Int): Boolean = fragment.checkKeyBalance(required)

        /** The static form ChestRewardClickLambda calls. */
        @JvmStatic
        fun showGiftReward(fragment: LuckyChestFragment, reward: BoxGiftReward?) = fragment.showGiftReward(reward)

        @JvmStatic
        fun openBox(fragment: LuckyChestFragment, type: Int) = fragment.openBox(type)
    }
}
