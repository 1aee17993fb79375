/*
 * A seek bar from 0 to 100 that takes a drag only when the touch goes down on the thumb, and
 * animates its progress back to 0 over 300 ms on release. It keeps its own reference to the thumb,
 * because onTouchEvent hit-tests against the thumb's bounds.
 */
package com.prilevio.app.widget.slidebutton

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class SlideBar(context: Context?, attrs: AttributeSet?) : AppCompatSeekBar(context!!, attrs) {

    private var thumbDrawable : Drawable? = null

    init {
        max = 100
        // Field initialisers run after the superclass constructor, so the thumb set during
        // construction is fetched again from super.
        thumbDrawable = super.getThumb()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN){
            // a drag may only start on the thumb
            val isGrab = thumbDrawable!!.bounds.contains(event.x.toInt(), event.y.toInt())
            // Returning false on a down outside the thumb means this gesture sends the view no
            // more events, so tapping the track leaves the progress unchanged.
            if (!isGrab) return false
            super.onTouchEvent(event)
        }else if (event.action == MotionEvent.ACTION_UP){
            super.onTouchEvent(event)
            val releasedProgress = progress
            // slide back to the start on release
            ObjectAnimator.ofInt(this, "progress", progress, 0)?.apply {
                duration = 300
                start()
            }
        }else{
            super.onTouchEvent(event)
        }
        return true
    }


    override fun getThumb(): Drawable {
        return thumbDrawable!!
    }

    override fun setThumb(thumb: Drawable) {
        super.setThumb(thumb)
        thumbDrawable = thumb
    }
}
