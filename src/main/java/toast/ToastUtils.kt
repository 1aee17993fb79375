package toast

import com.blankj.utilcode.util.ToastUtils as BlankjToast

/** Short toasts of the room and KTV screens (blankj ToastUtils does the showing). */
object ToastUtils {
    @JvmStatic
    fun show(message: CharSequence?) {
        BlankjToast.showShort(message)
    }

    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)
}
