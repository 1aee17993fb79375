package util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils

/**
 * Styled text for a TextView over blankj SpanUtils: each setter styles the piece appended last; build()/create()
 * sets the text on the view. The image form (CrystalBoxFragment): commitSpan() closes the piece, then
 * spanType = 1 with imageResId / imageAlign puts that image before the next piece.
 */
class SpannableTextBuilder private constructor(view: TextView) {
    private val span: SpanUtils = SpanUtils.with(view)

    var spanType = 0
    var imageResId = 0
    var imageAlign = 0

    /** The color of the piece appended last. */
    var foregroundColor: Int = 0
        set(value) {
            field = value
            span.setForegroundColor(value)
        }

    companion object {
        @JvmStatic
        fun of(view: TextView) = SpannableTextBuilder(view)

        @JvmStatic
        fun with(view: TextView) = of(view)
    }

    fun append(text: CharSequence?) = apply {
        commitSpan()
        span.append(text ?: "")
    }

    /** Closes the current piece; a pending image (spanType 1) is put in now. */
    fun commitSpan() = apply {
        if (spanType == 1) {
            span.appendImage(imageResId, imageAlign)
            spanType = 0
        }
    }

    fun setTypeface(typeface: Typeface) = apply { span.setTypeface(typeface) }

    fun setBold(bold: Boolean) = apply { if (bold) span.setBold() }

    fun setColor(color: Int) = apply { foregroundColor = color }

    fun setSpans(vararg spans: Any) = apply { span.setSpans(*spans) }

    fun build(): SpannableStringBuilder = create()

    fun create(): SpannableStringBuilder {
        commitSpan()
        return span.create()
    }
}
