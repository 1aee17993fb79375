/*
 * Dialog that shows a tribe's avatar, name, member count, level icon and whether joining needs
 * approval, plus a join button. createBinding inflates the layout and looks up every view,
 * throwing if one is missing. initView takes the TribeInfoBean from the "tribeInfoBean" argument,
 * sets fonts and attaches the join click handler. initData copies the bean's fields into the
 * views. tribeInfoBean is lateinit, so it must be set, from arguments or by direct assignment,
 * before initData reads it.
 */
package app.tribe.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.gift.VipLevelConfig
import app.gift.RoomBinder
import app.level.ActionClickListener2
import app.ui.BaseDialogFragment
import app.ui.binding.TribeInfoBinding
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.TribeInfoBean
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.tuichat.R as TUIChatR
import util.ResourceUtils
import util.ViewFinder

/**
 * The `TribeInfoFragment` class is a fragment that displays information about a tribe.
 */
class TribeInfoFragment : BaseDialogFragment<TribeInfoBinding>() {
    /**
     * The tribe information.
     */
    lateinit var tribeInfoBean: TribeInfoBean
    /** [tribeInfoBean] under the name ActionClickListener2 (kind 12) hands to the listener. */
    fun getTribeInfo() = tribeInfoBean

    @JvmField
    var listener: Function1<Any?, Any?>? = null

    /**
     * Throws UninitializedPropertyAccessException if tribeInfoBean was never set.
     */
    override fun initData() {
        // Bind tribe avatar / name, member count and join requirement
        RoomBinder.bindFamilyAvatar(binding.ivImage, binding.tvFamilyName, tribeInfoBean.family_avatar, tribeInfoBean.family_name)

        binding.tvMemberCount.text = tribeInfoBean.total_number.toString()

        // The tribe's level icon comes from the charm-level icon table, indexed by family_score.
        val resId = VipLevelConfig.getCharmLevelIconRes(tribeInfoBean.family_score)
        binding.ivTribeLv.setImageResource(resId)

        // Only review_auth == 1 shows "approval required"; 0 or any other value shows "no
        // approval".
        val value = if (tribeInfoBean.review_auth == 1) {
            ResourceUtils.getString(TUIChatR.string.approval_required, null)
        } else {
            ResourceUtils.getString(TUIChatR.string.no_approval, null)
        }
        binding.tvReviewAuth.text = value
    }

    override fun initView() {
        val bundle = arguments
        // With no arguments the bean is left as it is and must already be assigned. If arguments
        // exist but lack the key, the !! throws NullPointerException.
        if (bundle != null) {
            val parcelable = bundle.getParcelable<TribeInfoBean>("tribeInfoBean")
            tribeInfoBean = parcelable!!
        }

        val typeface = App.typefaceRegular
        binding.tvMyFamily.typeface = typeface

        val typefaceBold = App.typefaceBold
        binding.btnJoin.typeface = typefaceBold

        val typefaceRegular = App.typefaceRegular
        binding.tvFamilyName.typeface = typefaceRegular

        val join = binding.btnJoin
        join.setOnClickListener(ActionClickListener2(this, 12))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        bundle: Bundle?
    ): TribeInfoBinding {
        // Inflated with no parent and not attached. The dialog base class is then responsible for
        // placing the root view.
        val inflate = inflater.inflate(R.layout.dialog_tribe_info, null as ViewGroup?, false)
        // Turns the id into its resource name, so the error names the missing view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        val textView = ViewFinder.findChildViewById(R.id.btn_join, inflate) as TextView?
            ?: missingView(R.id.btn_join)
        val shapeableImageView = ViewFinder.findChildViewById(R.id.iv_image, inflate) as ShapeableImageView?
            ?: missingView(R.id.iv_image)
        val imageView = ViewFinder.findChildViewById(R.id.iv_tribe_lv, inflate) as ImageView?
            ?: missingView(R.id.iv_tribe_lv)
        // Checked only so a missing ly_info fails early; the view is not passed to the binding.
        ViewFinder.findChildViewById(R.id.ly_info, inflate) as LinearLayout?
            ?: missingView(R.id.ly_info)
        val textView2 = ViewFinder.findChildViewById(R.id.tv_member_count, inflate) as TextView?
            ?: missingView(R.id.tv_member_count)
        val textView3 = ViewFinder.findChildViewById(R.id.tv_review_auth, inflate) as TextView?
            ?: missingView(R.id.tv_review_auth)
        val textView4 = ViewFinder.findChildViewById(R.id.tv_family_name, inflate) as TextView?
            ?: missingView(R.id.tv_family_name)
        val textView5 = ViewFinder.findChildViewById(R.id.tv_my_family, inflate) as TextView?
            ?: missingView(R.id.tv_my_family)

        // Assumes the layout's root is a FrameLayout, otherwise the cast throws
        // ClassCastException.
        val frameLayout = inflate as FrameLayout

        val bindingSafe = TribeInfoBinding(
            frameLayout,
            textView,
            shapeableImageView,
            imageView,
            textView2,
            textView3,
            textView4,
            textView5
        )

        return bindingSafe
    }
}
