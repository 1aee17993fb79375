/*
 * Vertical slider view whose title comes from the EffectVerticalSeekBar text attribute. Its 0..100
 * seek bar reports changes to a Main-dispatcher listener, and that listener's update helper gets
 * this view as its SeekBarTarget. The range and value fields are public fields exposed to Java
 * callers, and getBinding exposes the inflated views.
 */
package com.prilevio.app.ui.ktv

import android.content.Context
import android.util.AttributeSet
import com.prilevio.app.R
import customview.BaseCustomView
import app.ktv.SeekBarUpdateCoroutine
import kotlinx.coroutines.Dispatchers
import app.common.widget.SeekBarChangeListener as CoroutineSeekBarListener
import com.prilevio.app.ui.ktv.VerticalSeekBarBinding as GameItemBinding

class EffectVerticalSeekBar(context: Context, attributeSet: AttributeSet?) : BaseCustomView(context, attributeSet), seekbar.SeekBarTarget {

    private lateinit var bind: GameItemBinding
    @JvmField
    var minValue = 0.0f
    @JvmField
    var maxValue = 0.0f
    @JvmField
    var currentValue = 0.0f
    @JvmField
    var onValueChange: ((value: Float) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.in_vertical_seek_bar

    override fun onInit(context: Context, attributeSet: AttributeSet?) {
        bind = GameItemBinding.bind(contentView)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EffectVerticalSeekBar)
        val title = typedArray.getString(R.styleable.EffectVerticalSeekBar_text)
        bind.tvTitle.text = title
        // The TypedArray is recycled right after its single read, because each obtained TypedArray
        // must be recycled once it has been used.
        typedArray.recycle()
        bind.seekbar.progress = 0
        bind.seekbar.max = 100
        bind.seekbar.setOnSeekBarChangeListener(CoroutineSeekBarListener(Dispatchers.Main).apply {
            seekUpdater = SeekBarUpdateCoroutine(this@EffectVerticalSeekBar, false)
        })


    }

    fun getBinding(): GameItemBinding = bind
}
