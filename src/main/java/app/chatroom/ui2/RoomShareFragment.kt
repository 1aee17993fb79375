package app.chatroom.ui2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilevio.common.net.bean.RoomDetailBean
import com.prilevio.common.net.bean.ShareRoomBean
import com.tencent.qcloud.tuikit.tuichat.R
import app.adapter.ConversationAdapter
import app.ui.BottomDialogFragment
import app.ui.binding.RoomShareBinding
import util.ResourceUtils
import util.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomShareFragment : BottomDialogFragment<RoomShareBinding>() {

    @JvmField
    val shareOptions = ArrayList<Any?>()
    lateinit var roomDetailBean: RoomDetailBean
    @JvmField
    var shareRoom: ShareRoomBean? = null
    @JvmField
    var shareLink: String? = null
    /** The conversations the room can be shared to (ConversationListCallback 6 fills it). */
    @JvmField
    val shareAdapter = lazy { ConversationAdapter() }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            loadRoomData()
        }
    }


    override fun initView() {


        // roomDetailBean is lateinit, so without arguments it stays unset and getRoomDetail
        // throws.
        arguments?.let { bundle ->
            roomDetailBean = bundle.getParcelable("roomDetailBean")!!
        }

        binding.lyCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.rvMembers.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvMembers.adapter = shareAdapter.value
        shareAdapter.value.setOnItemClickListener { adapter, view, position ->

        }

        binding.lyCopy.setOnClickListener {
            val shareUrl = shareLink
            // Each share action does nothing when shareLink is null or blank, so shareLink must be
            // set before any of these buttons has an effect.
            if (shareUrl.isNullOrBlank()) {
                return@setOnClickListener
            }
            ResourceUtils.copyToClipboard(shareUrl)
            JsonUtils.showToast(getString(com.prilevio.app.R.string.copied_to_clipboard))
        }
        binding.lyMessage.setOnClickListener {
            val shareUrl = shareLink
            if (shareUrl.isNullOrBlank()) {
                return@setOnClickListener
            }
            sendSms(shareUrl)

        }
        binding.lyMore.setOnClickListener {
            val shareUrl = shareLink
            if (shareUrl.isNullOrBlank()) {
                return@setOnClickListener
            }
            shareViaChooser(shareUrl)
        }

    }

    /**
     * Opens an SMS app with the given text preloaded into the body,
     * if one is available.
     *
     * @param message The text to prefill in the SMS message
     */
    fun sendSms(message: String) {
        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
            // With an empty "smsto:" target, the user picks the recipient in the SMS app.
            data = Uri.parse("smsto:")  // only SMS apps handle this
            putExtra("sms_body", message)
        }

        // Nothing starts when no app handles the intent, so the tap does nothing and gives no
        // feedback.
        if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(sendIntent)
        }
    }

    /**
     * Opens system chooser to share text via any available app (SMS, WhatsApp, Email, etc.)
     *
     * @param link The text to share
     */
    fun shareViaChooser(link: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }

        val chooser = Intent.createChooser(sendIntent, ResourceUtils.getString(R.string.share_room))

        // The check is made on the plain send intent, not on the chooser, so the chooser opens
        // only if some app accepts text/plain.
        if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(chooser)
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RoomShareBinding {
        return RoomShareBinding.inflate(inflater)
    }

    fun getRoomDetail(): RoomDetailBean = roomDetailBean


}
