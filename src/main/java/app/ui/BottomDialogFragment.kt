package app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.prilevio.app.R
import util.dp

abstract class BottomDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {

    /**
     * The window only exists once the dialog has started, so the gravity, full width and animation
     * are applied here.
     */
    final override fun onStart() {
        super.onStart()
        getDialog()?.window?.apply {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            // Attributes are read, changed and assigned back so the window picks up the new width
            // and height.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.anim_slide_bottom)//设置窗口弹出动画
        }
    }

    /**
     * Runs after the base class has set up the swipe-back layout, so these values override the
     * ones set there.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeDelegate.swipeBackLayout.b(4)
        swipeDelegate.swipeBackLayout.w = 0f
        swipeDelegate.swipeBackLayout.d(dp(100), null)
        swipeDelegate.swipeBackLayout.c(null, 4)
        swipeDelegate.swipeBackLayout.r = 0f
    }
}
