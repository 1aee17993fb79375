package floatwindow

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import draggable.FloatDraggable

/**
 * A small window floating over the activity it is made for (the minimised room, the match-game
 * invitation): its content view is added to that activity's window manager at [setGravity] with
 * the x/y offsets, so it needs no overlay permission and goes with the activity. A tap on the
 * content calls [onClickListener]; a [FloatDraggable] lets the user move it and reports where it
 * was left through the move listener.
 */
class FloatWindow(private val context: Context?) {
    private val windowManager: WindowManager? =
        (context as? Activity)?.windowManager ?: context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

    @JvmField
    val params = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION
        format = PixelFormat.TRANSLUCENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    private var contentView: View? = null
    private var draggable: FloatDraggable? = null
    private var moveListener: ((FloatWindow, Float, Float) -> Unit)? = null
    private var cancelable = true

    /** Called with the window and the tapped view when the content is tapped. */
    @set:JvmName("setOnClickListenerValue")
    var onClickListener: ((FloatWindow, View) -> Unit)? = null

    /** Called once the window went away (dismiss, cancel, recycle). */
    var onDismissListener: (() -> Unit)? = null

    /** Told once the window is shown (adjustToastOffset) and once it went away (onCancel). */
    var lifecycle: app.popup.PopupListener? = null

    /** Whether the window is on screen. */
    var showing = false
        private set

    fun setContentView(view: View?) {
        contentView = view
        view?.setOnClickListener { v -> onClickListener?.invoke(this, v) }
        draggable?.attach(this, view)
    }

    /** The view the window shows (the same as [setContentView]). */
    fun setAnchor(view: View?) = setContentView(view)

    fun setDraggable(draggable: FloatDraggable) {
        this.draggable = draggable
        draggable.attach(this, contentView)
    }

    fun setGravity(gravity: Int) {
        params.gravity = gravity
    }

    fun setXOffset(x: Int) {
        params.x = x
    }

    fun setYOffset(y: Int) {
        params.y = y
    }

    fun setWidth(width: Int) {
        params.width = width
    }

    fun setHeight(height: Int) {
        params.height = height
    }

    /** Touches outside the window go to the activity below. */
    fun setOutsideTouchable(touchable: Boolean) {
        params.flags = if (touchable) params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        else params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL.inv()
    }

    /** Whether the back key closes the window (it never takes the focus, so it has no effect). */
    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setOnClickListener(listener: (FloatWindow, View) -> Unit) {
        onClickListener = listener
    }

    /** [listener] gets the window's x and y offsets after the user moved it. */
    fun setOnMoveListener(listener: (FloatWindow, Float, Float) -> Unit) {
        moveListener = listener
    }

    fun show() {
        val view = contentView ?: return
        val wm = windowManager ?: return
        if (showing) {
            wm.updateViewLayout(view, params)
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        try {
            wm.addView(view, params)
            showing = true
            lifecycle?.adjustToastOffset()
        } catch (e: Throwable) {
            util.Logger2.error(e)
        }
    }

    /** Moves the window by the given offsets (FloatDraggable); the move listener hears the new place. */
    fun moveBy(dx: Int, dy: Int) {
        val horizontal = params.gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        val vertical = params.gravity and Gravity.VERTICAL_GRAVITY_MASK
        params.x += if (horizontal == Gravity.END || horizontal == Gravity.RIGHT) -dx else dx
        params.y += if (vertical == Gravity.BOTTOM) -dy else dy
        val view = contentView
        if (showing && view != null) windowManager?.updateViewLayout(view, params)
        moveListener?.invoke(this, params.x.toFloat(), params.y.toFloat())
    }

    fun dismiss() {
        val view = contentView
        if (showing && view != null) {
            try {
                windowManager?.removeViewImmediate(view)
            } catch (e: Throwable) {
                util.Logger2.error(e)
            }
            showing = false
            onDismissListener?.invoke()
            lifecycle?.onCancel()
        }
    }

    fun cancel() = dismiss()

    /** Dismisses the window and lets go of its view; a recycled window is not shown again. */
    fun recycle() {
        dismiss()
        contentView = null
        draggable = null
    }
}
