package app.level

import app.base.BaseDialog
import app.dialog2.ItemClickListener
import app.dialog2.TextWithId
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.UserBean

/**
 * Merged callbacks, switched on kind; target is the object the callback acts on.
 * 0 (EditProfileFragment): the birth-year picker's item tap: the picked year (id 0; the last entry, id -1, is no
 * year) becomes the profile's birth year (countryId) and age label.
 * 1 (VipSubscribeFragment): the reloaded login user (LoginManager.subscribe) is handed to RoomViewModel.loginUser,
 * which the page collects to redraw.
 * 2 (ListViewModel, run by the task executor once the props list is stored): CallbackHub type 2 sets the pages.
 * 3 (UserSelectFragment): a row tap: mode 0 toggles the user's selection, mode 1 picks that one user and confirms.
 */
class AboutFragment(val target: Any?, val kind: Int) : ItemClickListener, Runnable, (Any?) -> Unit {

    override fun onItemClick(dialog: BaseDialog, obj: Any?, position: Int) {
        // the birth-year picker's own handler (CallbackHub type 0): the year goes to countryId, which saveProfile sends
        CallbackHub(target, 0).onItemClick(dialog, obj, position)
        (target as EditProfileFragment).updateButtonState()
    }

    // the relationship tab's props came (ListLoadHandler): CallbackHub type 2 sets the three relation pages and
    // selects the page asked for
    override fun run() = CallbackHub(target, 2).onSuccess(null)

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> RoomViewModel.getInstance().loginUser.value = value as LoginUserBean?
            else -> {
                val fragment = target as UserSelectFragment
                val user = value as UserBean
                if (fragment.mode == 1) {
                    fragment.selectedUsers.clear()
                    fragment.selectedUsers.add(user)
                    fragment.selectionListener?.invoke(fragment.selectedUsers.toCollection(ArrayList()))
                    fragment.onBackPressed()
                } else {
                    user.isSelected = !user.isSelected
                    if (user.isSelected) fragment.selectedUsers.add(user) else fragment.selectedUsers.remove(user)
                    fragment.getAdapter().notifyDataSetChanged()
                    fragment.updateConfirmButton()
                }
            }
        }
    }
}
