package draggable

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import floatwindow.FloatWindow

/**
 * Lets the user drag a [FloatWindow] by its content: a move beyond the touch slop moves the window
 * with the finger; a touch that did not move stays a tap (the content's click).
 */
class FloatDraggable : View.OnTouchListener {
    private var window: FloatWindow? = null
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    fun attach(window: FloatWindow, view: View?) {
        this.window = window
        view?.setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY
                lastX = downX; lastY = downY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                if (!dragging && (Math.abs(event.rawX - downX) > slop || Math.abs(event.rawY - downY) > slop)) dragging = true
                if (dragging) {
                    window?.moveBy((event.rawX - lastX).toInt(), (event.rawY - lastY).toInt())
                    lastX = event.rawX; lastY = event.rawY
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                return true
            }
        }
        return false
    }
}
