/*
 * Turns BaseDialogFragment into a full-width sheet anchored to the window bottom, with its own
 * slide animation and swipe-back edge settings.
 */
package app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.common.base.ViewProvider
import com.prilevio.app.R
import util.dp

abstract class BottomDialogFragment<VB : ViewProvider> : BaseDialogFragment<VB>() {

    final override fun onStart() {
        super.onStart()
        getDialog()?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // Zero decor padding, together with MATCH_PARENT width, lets the content span the full
            // window width.
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.anim_slide_bottom)//设置窗口弹出动画
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These calls only tune the swipe layout. The super call has already decided whether the
        // gesture is on, and it enables it only for RankFragment.
        swipeDelegate.swipeBackLayout.setEdgeOrientation(4)
        swipeDelegate.swipeBackLayout.setParallaxOffset(0f)
        swipeDelegate.swipeBackLayout.setEdgeLevel(dp(100))
        swipeDelegate.swipeBackLayout.setShadow(null, 4)
        swipeDelegate.swipeBackLayout.setSwipeAlpha(0f)
    }
}
