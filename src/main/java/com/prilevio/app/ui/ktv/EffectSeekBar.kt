/*
 * Slider view that maps a fixed 0..100 seek bar onto the float range [minValue, maxValue]. Callers
 * set the range fields first, then convert with valueToProgress and push a position through
 * setProgressValue, which stores currentValue, refreshes the labels and fires onValueChange. Bar
 * events go to a Main-dispatcher listener whose helpers are given this view as their
 * SeekBarTarget.
 */
package com.prilevio.app.ui.ktv

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.prilevio.app.R
import com.prilevio.app.ui.ktv.EffectSliderBinding as ComponentContainer
import customview.BaseCustomView
import app.ktv.SeekBarUpdateCoroutine
import app.ktv.SeekProgressLabelUpdater
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import app.common.widget.SeekBarChangeListener as CoroutineSeekBarListener

class EffectSeekBar(context: Context, attributeSet: AttributeSet?) : BaseCustomView(context, attributeSet), seekbar.SeekBarTarget {

    private lateinit var bind: ComponentContainer
    @JvmField
    var minValue = 0.0f
    @JvmField
    var maxValue = 0.0f
    @JvmField
    var currentValue = 0.0f
    @JvmField
    var onValueChange: ((value: Float) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.in_effect_slider

    override fun onInit(context: Context, attributeSet: AttributeSet?) {
        bind = ComponentContainer.bind(contentView)
        bind.seekbar.progress = 0
        // Fixing max at 100 is what lets valueToProgress and setProgressValue treat progress as a
        // percentage of the range.
        bind.seekbar.max = 100
        bind.seekbar.setOnSeekBarChangeListener(CoroutineSeekBarListener(Dispatchers.Main).apply {
            seekUpdater = SeekBarUpdateCoroutine(this@EffectSeekBar)
            labelUpdater = SeekProgressLabelUpdater(this@EffectSeekBar)
        })
        bind.tvDebug.isVisible = false
    }

    fun valueToProgress(value: Float): Int {
        // Inverse of setProgressValue: with range 0..2, a value of 0.5 gives 25. Needs maxValue
        // different from minValue, since an equal range divides by zero and roundToInt throws on
        // the resulting NaN.
        return ((value - minValue) / (maxValue - minValue) * 100).roundToInt()
    }

    fun getBinding(): ComponentContainer = bind

    fun setDebugText(text: String) {
        bind.tvDebugText.text = text
    }

    fun setProgressValue(progress: Int) {
        // Map the 0..100 progress onto the [minValue, maxValue] range
        currentValue = (maxValue - minValue) * (progress / 100.0f) + minValue

        bind.seekbar.progress = progress
        // The value label shows the raw progress, not currentValue; only the hidden debug label
        // shows the mapped value, rounded half-up to two places, for example "[0.0-2.0]->0.5".
        bind.tvValue.text = progress.toString()
        bind.tvDebug.text = "[$minValue-$maxValue]->${
            BigDecimal(currentValue.toDouble()).setScale(
                2,
                RoundingMode.HALF_UP
            ).toFloat()
        }"
        onValueChange?.invoke(currentValue)
    }
}
