/*
 * Bottom sheet that offers a tribe share link. initData starts TribeLoadCoroutine on the IO
 * dispatcher in the fragment's lifecycleScope, so it is cancelled with the fragment. initView
 * reads the tribe from the arguments and wires the member list and the four action rows. shareText
 * and sendSms hand the link to other apps and silently skip when no app can take the intent.
 */
package app.tribe.detail

import app.adapter.ConversationAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BottomDialogFragment
import app.ui.binding.TribeDetailBinding
import com.prilevio.common.net.bean.TribeDetailBean
import com.tencent.qcloud.tuikit.tuichat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ResourceUtils

class TribeDetailFragment : BottomDialogFragment<TribeDetailBinding>() {

    @JvmField
    var tribeDetail: TribeDetailBean? = null
    @JvmField
    var shareLink: String? = null
    /** The recent conversations the link can be sent to (filled by ConversationListLoader). */
    @JvmField
    val membersAdapter = lazy {
        // The adapter is built on the first read of value, which initView makes.
        ConversationAdapter(R.layout.item_tribe_member_avatar)
    }
    @JvmField
    val memberList = ArrayList<Any>()
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): TribeDetailBinding {
        // fragment_tribe_detail is the tribe page's layout (TribeDetailFragment2); the sheet's views are in
        // TribeDetailBinding's own layout.
        return TribeDetailBinding.inflate(inflater)
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            TribeLoadCoroutine(this@TribeDetailFragment).load(this)
        }
    }

    override fun initView() {
        arguments?.let {
            // The !! makes tribeDetailBean a required argument: a bundle without it throws here.
            tribeDetail = it.getParcelable<TribeDetailBean>("tribeDetailBean")!!
        }
        // 0 closes, 1 copies the link, 2 sends it by SMS, 3 shares it as text; 1 to 3 do nothing
        // until the link exists.
        binding.lyCancel.setOnClickListener(ShareLinkClickListener(this, 0))
        binding.membersRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding.membersRecyclerView.adapter = membersAdapter.value
        membersAdapter.value.setOnItemClickListener { _, _, _ -> }
        binding.lyCopy.setOnClickListener(ShareLinkClickListener(this, 1))
        binding.lyMessage.setOnClickListener(ShareLinkClickListener(this, 2))
        binding.lyMore.setOnClickListener(ShareLinkClickListener(this, 3))
    }

    fun shareText(link:String){
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        // Resolution is checked on the plain send intent rather than the chooser, and nothing
        // starts when no app handles text/plain.
        val chooser = Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.share_room,null))

        if (shareIntent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(chooser)
        }
    }
    fun sendSms(message:String){
        val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
            // An smsto URI with no number leaves the recipient to the user, and the message goes
            // in the sms_body extra read by messaging apps.
            data = Uri.parse("smsto:")
            putExtra("sms_body", message)
        }

        // 检查是否有应用可以处理此 Intent
        if (smsIntent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(smsIntent)
        }
    }

}
