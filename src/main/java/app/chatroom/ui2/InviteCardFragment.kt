/*
 * Shows a dialog card for a room invitation, built from an InviteEditorFragment.InviteInfoBean.
 * createBinding inflates the layout and checks that every required view is present. initView sets
 * the fonts, reads the bean from the fragment arguments and wires the close button. initData then
 * fills the text fields and loads the background and avatar images through ImageLoader.
 */
package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import core.AppContext
import image.ImageLoader
import app.common.base.ViewProvider
import app.ui.BaseDialogFragment
import app.ui.binding.InviteCardBinding
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.app.ui.room.InviteEditorFragment
import com.google.android.material.imageview.ShapeableImageView
import util.ResourceUtils

class InviteCardFragment : BaseDialogFragment<InviteCardBinding>() {
    /**
     * Must be set before initData reads it, either directly by the caller or from the
     * "inviteInfoBean" argument in initView; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inviteInfo: InviteEditorFragment.InviteInfoBean
    override fun initData() {
        binding.tvContent.text = inviteInfo.content

        ImageLoader.display(AppContext.imageLoader(), inviteInfo.bgUrl, binding.ivBg)
        ImageLoader.display(AppContext.imageLoader(), inviteInfo.creator_avatar, binding.ivHeader)
        binding.tvRoomName.text = inviteInfo.room_name
        // The likes line is the count, a space, then the looked-up string; for example room_likes
        // 12 gives "12 " followed by that string.
        binding.tvLikes.text = "${inviteInfo.room_likes} " + ResourceUtils.getString(2131887095, null)
    }

    override fun initView() {
        binding.tvTitle.typeface = App.typefaceRegular
        binding.tvContent.typeface = App.typefaceBold

        // When arguments exist, the bean is required: a missing or null "inviteInfoBean" entry
        // makes the !! throw a NullPointerException. With no arguments at all, inviteInfo keeps
        // whatever value it already had.
        if (arguments != null) {
            inviteInfo = requireArguments().getParcelable<InviteEditorFragment.InviteInfoBean>("inviteInfoBean")!!
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): ViewProvider {
        // Inflated without a parent; the root must be a FrameLayout or the cast at the end throws
        // ClassCastException.
        val rootView = inflater.inflate(2131558563, null, false)
        // Each lookup fails fast with a NullPointerException naming the missing view's resource,
        // so a layout without any one of these views breaks at creation rather than at first use.
        val idIvBg = rootView.findViewById<ShapeableImageView>(R.id.iv_bg) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_bg)}") }
        val idIvClose = rootView.findViewById<ImageView>(R.id.iv_close) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_close)}") }
        val idIvHeader = rootView.findViewById<ShapeableImageView>(R.id.iv_header) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_header)}") }
        val idLlBottomLayer = rootView.findViewById<LinearLayout>(R.id.ll_bottom_layer) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ll_bottom_layer)}") }
        val idTvContent = rootView.findViewById<TextView>(R.id.tv_content) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_content)}") }
        val idTvLikes = rootView.findViewById<TextView>(R.id.tv_likes) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_likes)}") }
        val idTvRoomName = rootView.findViewById<TextView>(R.id.tv_roomName) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_roomName)}") }
        val idTvTitle = rootView.findViewById<TextView>(R.id.tv_title) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_title)}") }
        return InviteCardBinding(rootView as FrameLayout, idIvBg, idIvClose, idIvHeader, idTvContent, idTvLikes, idTvRoomName, idTvTitle)
    }
}
