/*
 * Wraps a ShapeableImageView, inflated from a layout, that shows either a single user avatar or a
 * composed group avatar. The constructors read the width, default image, corner radius and shape
 * mode from XML. onSizeChanged reapplies the shape and keeps the current drawable. displayImage
 * hands a single url to TIMCommonService. displayGroupImage looks up a joined cache key in the
 * memory cache, then the disk cache, and otherwise starts an AvatarLoadTask. The view's tag holds
 * the key or url most recently requested, and async callbacks compare against it before drawing,
 * so late results for a reused view are dropped.
 */
package com.tencent.qcloud.tuikit.timcommon.component.gatherimage

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.tencent.qcloud.tuikit.timcommon.R
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import groupavatar.AvatarCallback
import groupavatar.AvatarResult
import groupavatar.AvatarLoadTask
import groupavatar.AvatarSettings
import groupavatar.DeadRangeStorage
import util.JsonUtils
import com.blankj.utilcode.util.CacheDiskUtils
import common.ObjectCache
import util.ResourceUtils

open class UserIconView : RelativeLayout {
    /**
     * Assigned in init from R.id.profile_icon, which every constructor calls before returning.
     */
    lateinit var iconView: ShapeableImageView

    /**
     * Read with getLayoutDimension, so it may also hold negative layout constants such as
     * match_parent or wrap_content. It stays 0 without attributes.
     */
    var iconWidth = 0
    var iconRadius = 0
    /**
     * Holds a ShapeMode.shape value. Without attributes it stays 0, which matches neither mode, so
     * onSizeChanged applies no shape.
     */
    private var shapeMode = 0
    var defImageResId = 0

    enum class ShapeMode(val shape: Int) {
        Circle(1),
        Rectangle(2)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    fun displayGroupImage(urls: List<Any>?) {
        if (urls == null) {
            // A null list shows the default header and leaves the tag unchanged, so a pending
            // group callback may still draw afterwards.
            iconView.setImageResource(R.drawable.ic_default_header)
        } else {
            // Each url is mapped through JsonUtils.toFileName and joined with the default ", "
            // separator. For [u1, u2] this gives "f(u1), f(u2)". The key is also stored as the tag
            // for the stale check in the callback.
            val key = urls.joinToString { JsonUtils.toFileName(it.toString()) }.also { iconView.tag = it }
            var bitmap = ObjectCache.getInstance().getBitmap(key)
            if (bitmap == null) {
                // On a memory miss the disk cache is tried, and its result is stored in the memory
                // cache too.
                bitmap = CacheDiskUtils.getInstance().getBitmap(key)
                ObjectCache.getInstance().put(-1, key, bitmap)
            }
            if (bitmap != null) {
                // Glide rejects loads for a finishing or destroyed activity, so the bitmap is not
                // shown in that case.
                if (context is Activity) {
                    if ((context as Activity).isFinishing) return
                    if ((context as Activity).isDestroyed) return
                }
                Glide.with(context).load(bitmap).into(iconView)
                return
            }
            //缓存中没有时异步合成群头像
            val contextHolder = AvatarSettings.contextHolder
            // The placeholder stays visible until the callback replaces it.
            iconView.setImageResource(R.drawable.ic_default_header)
            val urlList = urls.map { it.toString() }
            val gap = ResourceUtils.dp2px(0.5f)
            val gapColor = ResourceUtils.getColor(R.color.color_383838)
            val defaultImageRes = R.drawable.ic_default_header
            val callback = object : AvatarCallback {
                override fun onAvatarLoaded(result: AvatarResult?) {
                    // The tag changes when displayImage or another displayGroupImage runs on this
                    // view, so an older result is ignored here.
                    if (iconView.tag.toString() != key) return
                    runCatching {
                        if (result?.bitmap != null) {
                            // Only a non-null result is cached, and only in memory; this path
                            // writes nothing to the disk cache.
                            ObjectCache.getInstance().put(key, result.bitmap)
                        }
                        if (context is Activity) {
                            if ((context as Activity).isFinishing) return
                            if ((context as Activity).isDestroyed) return
                        }
                        Glide.with(context).load(result?.bitmap).into(iconView)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }

                override fun onError() {
                    // The same stale check keeps an old error from replacing a newer image.
                    if (iconView.tag.toString() != key) return
                    iconView.setImageResource(R.drawable.ic_default_header)
                }
            }
            //占位图只在上下文仍存活时解码
            val contextRef = contextHolder.contextRef
            // When the held context is gone, the task gets a null default bitmap instead of the
            // decoded header.
            val defaultBitmap = if (contextRef != null && contextRef.get() != null) {
                BitmapFactory.decodeResource(contextHolder.contextRef.get()!!.resources, defaultImageRes)
            } else {
                null
            }
            val params = DeadRangeStorage()
            params.urls = urlList
            params.size = 100
            params.gap = gap
            params.gapColor = gapColor
            params.defaultBitmap = defaultBitmap
            AvatarLoadTask(callback).execute(params)
        }
    }

    private fun init(attributeSet: AttributeSet?) {
        // The layout must be inflated before findViewById at the end of init can find
        // profile_icon.
        inflate(context, R.layout.user_icon_view, this)
        if (attributeSet != null) {
            val segments =
                context.obtainStyledAttributes(attributeSet, R.styleable.UserIconView)
            iconWidth = segments.getLayoutDimension(R.styleable.UserIconView_android_layout_width, 0 )
            defImageResId =
                segments.getResourceId(R.styleable.UserIconView_default_image_res, defImageResId)
            iconRadius = segments.getDimensionPixelSize(R.styleable.UserIconView_image_radius, iconRadius)
            // When the attribute is missing, the mode defaults to Rectangle, which makes setRadius
            // effective.
            shapeMode =
                segments.getInt(R.styleable.UserIconView_shapeMode, ShapeMode.Rectangle.shape)

            // The TypedArray is recycled once all values are read.
            segments.recycle()
        }
        iconView = findViewById(R.id.profile_icon)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The drawable is captured first because setShapeMode may reset the image to
        // defImageResId. It is restored afterwards, so a loaded avatar survives a resize.
        val shown = iconView.drawable
        if (shapeMode == ShapeMode.Circle.shape){
            setShapeMode(ShapeMode.Circle)
        }else if(shapeMode == ShapeMode.Rectangle.shape){
            setShapeMode(ShapeMode.Rectangle)
        }
        if (shown != null) {
            iconView.setImageDrawable(shown)
        }
    }

    fun setDefaultImageResId(resId: Int) {
        defImageResId = resId
        iconView.setImageResource(defImageResId)
    }

    fun setShapeMode(shapeMode: ShapeMode) {
        this.shapeMode = shapeMode.shape
        when(shapeMode){
            ShapeMode.Circle->{

              // A relative corner size of 0.5 gives each corner half the shape's size, which is a
              // circle when the view is square.
              iconView.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(RelativeCornerSize(0.5f))
                    .build()

            }
            ShapeMode.Rectangle->{
                setRadius(iconRadius)
            }

        }
        // Every shape change reloads the default image if one is set, replacing whatever was
        // shown.
        if (this.defImageResId> 0) {
            iconView.setImageResource(this.defImageResId)
        }
    }

    fun setRadius(corner: Int) {
        // Corners change only in Rectangle mode. In Circle mode the call is ignored and iconRadius
        // keeps its old value.
        if (this.shapeMode == ShapeMode.Rectangle.shape) {
            this.iconRadius = corner
            iconView.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(corner.toFloat())
                .build()
        }
    }

    fun displayImage(url: Any?, playIfAnimImage: Boolean = false) {
        // Setting the tag to the url also makes any pending group-avatar callback stale.
        iconView.tag = url
        // A null url is passed as the string "null".
        TIMCommonService.get().commonUIKitEventProxy.bindUserHeaderInfo(url.toString(), iconView, playIfAnimImage = playIfAnimImage)
    }

    companion object {
        /** One url's part of the group avatar's cache key (the joinToString step of displayGroupImage). */
        @JvmStatic
        fun a(url: Any?): String = JsonUtils.toFileName(url.toString())
    }
}
