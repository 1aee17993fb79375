/*
 * Routes debounced clicks on the tribe detail page by clickType, which is fixed when the listener
 * is built. Each value opens a dialog or screen, sends a join request, toggles the introduction,
 * or scrolls the list. All state is read from and written back to the given fragment, including
 * its tipDialog, joinPending flag and view bindings. The fragment's detail data and views must
 * therefore be ready before these clicks fire.
 */
package app.tribe

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.RoomApi
import app.api.UserApi
import callback.TribeConfirmCallback
import com.prilevio.app.R
import util.JsonUtils
import app.core.AppServiceLocator
import app.tribe.detail.TextInputDialog
import app.tribe.detail.TribeMemberPermissionFragment
import app.dialog2.MessageDialog
import level.LevelInfoLauncher
import request.RequestLauncher
import app.room.CreateRoomFragment
import util.DebouncingClickListener
import util.ResourceUtils

class TribeActionClickListener(
    val fragment: TribeDetailFragment2,
    val clickType: Int
) : DebouncingClickListener() {

    override fun onDebouncingClick(view: View) {
        when (clickType) {
            // Opens the permission panel for the owner, and does nothing while owner is unknown.
            // Any open tipDialog is dismissed first, and if tribeDetail is null the field ends up
            // null.
            0 -> fragment.owner?.let {
                val id = it.userId()
                fragment.tipDialog?.dismiss()
                fragment.tipDialog = fragment.tribeDetail?.let { dt ->
                    TribeMemberPermissionFragment().apply {
                        arguments = Bundle().apply {
                            putInt("userId", id)
                            putParcelable("tribeDetailBean", dt)
                        }
                        showSafely()
                    }
                }
            }

            1 -> {
                fragment.onBackPressed()
            }

            2 -> {
                // Joining is refused once the cached tribe list holds three or more entries. When
                // review_auth is 1, a text input dialog is shown; otherwise the join request goes
                // straight out, bound to the fragment's lifecycle.
                if (AppServiceLocator.getDataCache().tribeList.size >= 3) {
                    JsonUtils.showToast(ResourceUtils.getString(R.string.tribe_limit3))
                } else if (fragment.tribeDetail?.family_info?.review_auth == 1) {
                    val tbm = TextInputDialog(fragment.tribeId)
                    tbm.onConfirm = TribeConfirmCallback(fragment, 4)
                    tbm.showSafely()
                } else {
                    RequestLauncher.bindLifecycle(
                        UserApi.executeAsync(
                            RoomApi.joinFamily(fragment.tribeId, null),
                            TribeDetailRequest(fragment, 5)
                        ),
                        fragment
                    )
                }
            }

            3 -> {
                // Expand or collapse the introduction text
                fragment.joinPending = !fragment.joinPending
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the expanded text shows in full,
                // while collapsed text is clamped to 38dp. joinPending holds the expanded state
                // here, and the arrow turns 180 degrees to match.
                val h = if (fragment.joinPending) {
                    -2
                } else {
                    ResourceUtils.dp(38)
                }
                val r = if (fragment.joinPending) {
                    180f
                } else {
                    0f
                }
                val introduction = fragment.getBinding4().tvIntroduction
                // The params are assigned back so the view requests a new layout; changing height
                // on the same object alone would not trigger one.
                val params = introduction.layoutParams
                params.height = h
                introduction.layoutParams = params
                fragment.getBinding4().ivBoardMore.rotation = r
            }

            4 -> {
                // Opens room creation with roomType 3 and this tribe's id, with
                // FamilyGroupCallback(fragment, 0) attached as its subscription.
                val fg = CreateRoomFragment()
                val bs = Bundle()
                bs.putInt("roomType", 3)
                bs.putInt("tribeId", fragment.tribeId)
                fg.arguments = bs
                fg.subscription =
                    FamilyGroupCallback(fragment, 0)
                fragment.rootStart(fg)
            }

            5 -> {
                try {
                    // FamilyGroupCallback(fragment, 1) runs only on OK. Any exception while
                    // building or showing the dialog is dropped, so no dialog appears in that
                    // case.
                    val dialog = MessageDialog(fragment.requireContext())
                    dialog.setMessage(ResourceUtils.getString(R.string.del_slit_room))
                    dialog.onOkClick =
                        FamilyGroupCallback(fragment, 1)
                    dialog.show()
                } catch (ex: Throwable) {
                }
            }

            6 -> {
                fragment.taskListExpanded = true
                fragment.updateTaskSection()
            }

            7 -> {
                // Scrolls so the members block ends up 110dp below the screen top. For example,
                // with rect.top at 900px and 110dp at 330px, the list moves up 570px.
                val rect = Rect()
                fragment.getBinding4().lyMembers.getGlobalVisibleRect(rect)
                fragment.binding.refreshRecycler.recyclerView.smoothScrollBy(
                    0,
                    rect.top - ResourceUtils.dp(110)
                )
            }

            8 -> {
                // Clicks 8 and 9 both open the level info for this tribe.
                LevelInfoLauncher.start(fragment.requireContext(), fragment.tribeId)
            }

            9 -> {
                LevelInfoLauncher.start(
                    fragment.requireContext(),
                    fragment.tribeId
                )
            }

            10 -> {
                // Nothing opens until tribeDetail is loaded.
                fragment.tribeDetail?.let { detail ->
                    // The share sheet for the tribe's link.
                    app.tribe.detail.TribeDetailFragment().apply {
                        this.arguments = Bundle().also {
                            it.putParcelable("tribeDetailBean", detail)
                        }
                    }.showSafely()
                }
            }

            else -> {
                // Any other clickType pushes a TribeDetailFragment with empty arguments.
                val f = TribeDetailFragment()
                f.arguments = Bundle()
                fragment.rootStart(f)
            }
        }
    }
}
