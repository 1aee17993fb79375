/*
 * Shows a user's avatar inside a headgear frame. initAttrs finds the frame ImageView and the
 * ShapeableImageView photo in the header_view layout, wraps them in a binding and styles the
 * photo's stroke from XML attributes. onSizeChanged keeps the photo inset in proportion to the
 * view width. loadHeadgear passes both views, the avatar URL and the headgear to
 * RoomBinder.bindHeadgear, which fills them. Every static form in the companion ends in the
 * instance loadHeadgear.
 */
package com.prilevio.app.widget

import adapter.GroupMemberAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.prilevio.app.R
import com.prilevio.common.net.bean.HeadgearBean
import com.google.android.material.imageview.ShapeableImageView
import app.game.DialogCallbackHandler
import app.gift.RoomBinder
import app.result.HeaderViewBinding as GameItemBinding
import util.ViewFinder
import app.titlebar.BaseView
import kotlin.math.roundToInt

class UserHeaderView(context: Context, attrs: AttributeSet?): BaseView(context, attrs) {

    companion object {
        /** The static form some callers use: the same as view.loadHeadgear(...). */
        @JvmStatic
        @JvmOverloads
        fun loadHeadgear(
            view: UserHeaderView,
            headgear: HeadgearBean?,
            avatarUrl: String?,
            isParty: Boolean = false,
            onStart: DialogCallbackHandler? = null,
        ) = view.loadHeadgear(headgear, avatarUrl, isParty, onStart)

        /** The default-argument form Java calls (mask 4: isParty left at its default, 8: onStart left at its default). */
        @JvmStatic
        fun loadHeadgear(view: UserHeaderView, headgear: HeadgearBean?, avatarUrl: String?, isParty: Boolean, onStart: DialogCallbackHandler?, mask: Int) =
            view.loadHeadgear(headgear, avatarUrl, if (mask and 4 != 0) false else isParty, if (mask and 8 != 0) null else onStart)

        /**
         * Same mask rules as the form above: for example, mask 12 (4 and 8) passes false and null,
         * whatever isParty and onStart hold.
         */
        @JvmStatic
        fun `loadHeadgear$default`(view: UserHeaderView, headgear: HeadgearBean?, avatarUrl: String?, isParty: Boolean, onStart: DialogCallbackHandler?, mask: Int) =
            loadHeadgear(view, headgear, avatarUrl, isParty, onStart, mask)

        /** The same under the name RankUserAdapter calls. */
        @JvmStatic
        fun bind(view: UserHeaderView, headgear: HeadgearBean?, avatarUrl: String?, isParty: Boolean, onStart: DialogCallbackHandler?, mask: Int) =
            loadHeadgear(view, headgear, avatarUrl, isParty, onStart, mask)
    }

    /**
     * Assigned only in initAttrs, and reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: GameItemBinding
    override fun getLayoutId(): Int {
        return R.layout.header_view
    }

    /**
     * Taken from index 0 (stroke colour) and index 1 (stroke width in pixels) of the styled
     * attributes. A missing colour becomes transparent, and a missing width becomes 0.
     */
    private var tintColors : ColorStateList? = null
    private var borderWidth = 0f

    override fun initAttrs(context: Context, attrs: AttributeSet?) {
        val view = inflatedView()
        val ivHeadPhoto : ImageView?
        val shapeImage : ShapeableImageView?

        ivHeadPhoto = ViewFinder.findChildView(R.id.iv_header_frame, view) as ImageView?
        shapeImage = ViewFinder.findChildView(R.id.iv_photo, view) as ShapeableImageView?
        if (ivHeadPhoto != null && shapeImage != null){
            // The binding is built only when both views exist; the cast requires the inflated root
            // to be a RelativeLayout.
            bind = GameItemBinding(view as RelativeLayout, ivHeadPhoto, shapeImage)
        }else{
            // When both views are missing, the frame id is the one reported. Construction stops
            // with its full resource name.
            val missingId = if (ivHeadPhoto == null) R.id.iv_header_frame else R.id.iv_photo
            val resName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val array = context.obtainStyledAttributes(attrs, GroupMemberAdapter.headerViewAttrs)
        tintColors = array.getColorStateList(0)
        borderWidth = array.getDimension(1, 0f)
        array.recycle()

        val colors = tintColors ?: ColorStateList.valueOf(Color.TRANSPARENT)

        bind.ivPhoto.apply {
            strokeColor = colors
            invalidate()
        }
        bind.ivPhoto.setStrokeWidth(borderWidth)
    }

    /** Stops the headgear frame's animation while a face plays over the head (FaceImageTarget2, HideFaceCoroutine); [clear] also drops the frame's picture. */
    fun stopAnimation(clear: Boolean) {
        (bind.ivHeaderFrame.drawable as? android.graphics.drawable.Animatable)?.stop()
        // A frame drawable that is not Animatable is not stopped by the line above, but clear
        // still removes it.
        if (clear) bind.ivHeaderFrame.setImageDrawable(null)
    }

    fun setFrameVisible(visible : Boolean){
        bind.ivHeaderFrame.isVisible = visible
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // inset the photo by an eighth of the view width
        val padding = (w / 8f).roundToInt()
        // Example: a view 96 px wide gets 12 px of padding on every side, whatever its height.
        bind.ivPhoto.setPadding(padding, padding, padding, padding)
    }

    /**
     * Kotlin callers may leave out isParty (false) and callback (null). The callback goes to
     * RoomBinder as a function of the loaded Drawable.
     */
    fun loadHeadgear(
        headgear : HeadgearBean?,
        avatarUrl : String?,
        isParty : Boolean = false,
        callback : DialogCallbackHandler? = null,
    ){
        RoomBinder.bindHeadgear(
            avatarUrl,
            bind.ivPhoto,
            headgear,
            bind.ivHeaderFrame,
            isParty,
            callback as Function1<android.graphics.drawable.Drawable?, Unit>?
        )
    }
}
