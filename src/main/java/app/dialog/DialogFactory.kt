package app.dialog

import android.os.Bundle
import app.level.UserSelectFragment

/**
 * Builds the pages the relationship screens open.
 */
object DialogFactory {
    /**
     * The user picker (UserSelectFragment) with its title, tip text and mode (1 = one user only). Its onConfirm gets the
     * picked users, its onCancel is asked for each user whether it may be picked. okText and maxCount are the
     * caller's button text and count; the picker shows its own.
     */
    @JvmStatic
    fun newConfirm(title: String?, tipText: String?, okText: String?, mode: Int, maxCount: Int): UserSelectFragment {
        val fragment = UserSelectFragment()
        val args = Bundle()
        args.putString("title", title)
        args.putString("tipText", tipText)
        args.putInt("mode", mode)
        fragment.arguments = args
        return fragment
    }
}
