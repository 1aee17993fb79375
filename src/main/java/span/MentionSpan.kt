package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * An @mention in the chat input: the text drawn in [textColor] at [textSize] px on a rounded
 * [backgroundColor] box with corner radius [radius] px.
 */
class MentionSpan(
    private val textColor: Int,
    private val backgroundColor: Int,
    private val textSize: Int,
    private val radius: Int,
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val p = Paint(paint).apply { textSize = this@MentionSpan.textSize.toFloat() }
        return (p.measureText(text, start, end) + radius * 2).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val p = Paint(paint).apply { textSize = this@MentionSpan.textSize.toFloat() }
        val width = p.measureText(text, start, end) + radius * 2
        p.color = backgroundColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius.toFloat(), radius.toFloat(), p)
        p.color = textColor
        canvas.drawText(text, start, end, x + radius, y.toFloat(), p)
    }
}
