/*
 * Handles the menu clicks of the room info dialog, with action choosing the item. Most branches
 * read the shared static ChatRoomFragment.roomState and its roomDetail and do nothing when either
 * is null. Otherwise they dismiss the dialog and open another screen with the details in a Bundle,
 * shown with showSafely or pushed through dialog.roomController.rootStart. Branch 1 instead
 * toggles dialog.ready and expands or collapses the content in place, and branch 7 picks between
 * two roomController sync calls. An action outside 0 to 11 forwards the click to the binding's
 * btnAction.
 */
package app.chatroom.ui2

import android.os.Bundle
import app.liveroom.currentUser
import android.view.View
import android.view.ViewGroup
import app.gift2.RoomRankTabsFragment
import app.ui.binding.RoomInfoBinding
import com.prilevio.app.R
import app.room.RoomFragment
import com.prilevio.app.ui.room.InviteEditorFragment
import com.prilevio.common.net.bean.LoginUserBean
import app.room.InviteFragment as RoomManageFragment
import core.AppContext
import app.room.RoomMicFragment
import util.DebouncingClickListener
import util.ResourceUtils
import app.room.RoomFragment as ChatRoomFragment

/**
 * One instance is created per view, each with a fixed action index; clicks arrive through
 * DebouncingClickListener, so rapid repeats are filtered before reaching here.
 */
class RoomMenuClickListener(
    private val dialog: RoomInfoFragment,
    private val action: Int
) : DebouncingClickListener() {

    override fun onDebouncingClick(view: View) {
        when (action) {
            0 -> {
                // The room id comes from the shared static state, not from the dialog.
                val roomState = ChatRoomFragment.roomState
                if (roomState != null) {
                    AppContext.startLevelInfo(
                        ResourceUtils.getApp(),
                        roomState.roomId
                    )
                }
                // Dismisses even when no room state exists, so the click always closes the dialog.
                dialog.dismiss()
            }

            1 -> {
                // ready flips on each click; true means the content is expanded.
                dialog.ready = !dialog.ready
                val roomInfoBinding = dialog.binding as RoomInfoBinding
                // Example: starting from ready false, a click sets height -2 (WRAP_CONTENT) and
                // rotates the arrow to 180; the next click sets 38 dp and rotation 0.
                val rotation = if (dialog.ready) {
                    val strB = ResourceUtils.getString(R.string.ICO008_n_I_0, null)
                    roomInfoBinding.tvToggleText.setText(strB)
                    val view = roomInfoBinding.tvContent
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = -2
                    view.setLayoutParams(layoutParams)
                    180f
                } else {
                    val strB2 = ResourceUtils.getString(R.string.ICO007_n_I_0, null)
                    roomInfoBinding.tvToggleText.setText(strB2)
                    val tvContent = roomInfoBinding.tvContent
                    val layoutParams2 = tvContent.layoutParams as ViewGroup.LayoutParams
                    layoutParams2.height = ResourceUtils.dp2px(38)
                    tvContent.setLayoutParams(layoutParams2)
                    0f
                }
                roomInfoBinding.ivArrow.setRotation(rotation)
            }

            2 -> {
                val roomState2 = ChatRoomFragment.roomState
                // With no room state the branch does nothing and the dialog stays open.
                if (roomState2 != null) {
                    dialog.dismiss()
                    val i2 = roomState2.roomId
                    // roomDetail or room_report may be null, in which case the editor receives a
                    // null "content" and opens empty.
                    val roomState3 = ChatRoomFragment.roomState
                    val i3 = if (roomState3 != null) roomState3.roomDetail else null
                    var s = if (i3 != null) i3.room_report else null
                    val editContentDialog = EditContentDialog()
                    val bundle2 = Bundle()
                    bundle2.putInt("roomId", i2)
                    bundle2.putString("content", s)
                    editContentDialog.setArguments(bundle2)
                    editContentDialog.showSafely()
                }
            }

            3 -> {
                // Dismissal happens before the controller check, so a null controller just closes
                // the dialog.
                dialog.dismiss()
                val roomController = dialog.roomController
                if (roomController != null) {
                    val roomId = roomController.roomId
                    val roomRankTabsFragment = RoomRankTabsFragment()
                    val bundle3 = Bundle()
                    bundle3.putInt("roomId", roomId)
                    // The screen receives the controller's roomId, not the one in roomState, plus
                    // index 1.
                    bundle3.putInt("index", 1)
                    roomRankTabsFragment.setArguments(bundle3)
                    roomController.rootStart(roomRankTabsFragment)
                }
            }

            4 -> {
                val roomState4 = ChatRoomFragment.roomState
                if (roomState4 != null) {
                    val i4 = roomState4.roomDetail
                    if (i4 != null) {
                        dialog.dismiss()
                        val roomController2 = dialog.roomController
                        if (roomController2 != null) {
                            val roomMicFragment = RoomMicFragment()
                            val bundle4 = Bundle()
                            bundle4.putParcelable("roomDetailBean", i4)
                            roomMicFragment.setArguments(bundle4)
                            roomController2.rootStart(roomMicFragment)
                        }
                    }
                }
            }

            5 -> {
                val roomState5 = ChatRoomFragment.roomState
                if (roomState5 != null) {
                    val i5 = roomState5.roomDetail
                    if (i5 != null) {
                        dialog.dismiss()
                        val roomState6 = ChatRoomFragment.roomState
                        if (roomState6 != null) {
                            val c2 = LoginUserBean.currentUser()
                            // Only the room creator reaches the manage screen; everyone else falls
                            // through to the invite editor below.
                            if (roomState6.isCreator(c2?.id)) {
                                val roomController3 = dialog.roomController
                                if (roomController3 != null) {
                                    val roomManageFragment = RoomManageFragment()
                                    val bundle5 = Bundle()
                                    bundle5.putParcelable("roomDetailBean", i5)
                                    roomManageFragment.setArguments(bundle5)
                                    roomController3.rootStart(roomManageFragment)
                                }
                                // Returns even when the controller is null, so a creator never
                                // falls through to the invite editor.
                                return
                            }
                        }
                        val roomController4 = dialog.roomController
                        if (roomController4 != null) {
                            val inviteEditorFragment = InviteEditorFragment()
                            val bundle6 = Bundle()
                            bundle6.putParcelable("roomDetailBean", i5)
                            // Non-creators open the invite editor with type 0 and the same room
                            // details.
                            bundle6.putInt("type", 0)
                            inviteEditorFragment.setArguments(bundle6)
                            roomController4.rootStart(inviteEditorFragment)
                        }
                    }
                }
            }

            6 -> {
                // Needs no room state; the fragment gets an empty Bundle.
                dialog.dismiss()
                val blockPkFragment = BlockPkFragment()
                blockPkFragment.setArguments(Bundle())
                blockPkFragment.showSafely()
            }

            7 -> {
                val roomState7 = ChatRoomFragment.roomState
                if (roomState7 != null) {
                    val i6 = roomState7.roomDetail
                    if (i6 != null) {
                        // is_favorite true runs syncRoomLock with RefreshAction 0, false runs
                        // syncRoomMode with RefreshAction 1; this branch leaves the dialog open.
                        if (i6.is_favorite) {
                            val roomController5 = dialog.roomController
                            if (roomController5 != null) {
                                val refreshAction = RefreshAction(dialog, 0)
                                roomController5.syncRoomLock(refreshAction)
                            }
                        } else {
                            val roomController6 = dialog.roomController
                            if (roomController6 != null) {
                                val refreshAction2 = RefreshAction(dialog, 1)
                                roomController6.syncRoomMode(refreshAction2)
                            }
                        }
                    }
                }
            }

            // Only closes the dialog.
            8 -> dialog.dismiss()

            9 -> {
                val roomState8 = ChatRoomFragment.roomState
                if (roomState8 != null) {
                    val i7 = roomState8.roomDetail
                    if (i7 != null) {
                        dialog.dismiss()
                        // Passes the whole detail bean, so the detail dialog gets the same
                        // snapshot held in roomState.
                        val roomDetailFragment = RoomDetailFragment()
                        val bundle7 = Bundle()
                        bundle7.putParcelable("roomDetailBean", i7)
                        roomDetailFragment.setArguments(bundle7)
                        roomDetailFragment.showSafely()
                    }
                }
            }

            10 -> {
                val roomState9 = ChatRoomFragment.roomState
                if (roomState9 != null) {
                    val i8 = roomState9.roomDetail
                    if (i8 != null) {
                        dialog.dismiss()
                        val roomShareFragment = RoomShareFragment()
                        val bundle8 = Bundle()
                        bundle8.putParcelable("roomDetailBean", i8)
                        roomShareFragment.setArguments(bundle8)
                        roomShareFragment.showSafely()
                    }
                }
            }

            11 -> {
                // Unlike branches 9 and 10, this dismisses before checking the state, so the
                // dialog closes even when no user card opens.
                dialog.dismiss()
                val roomState10 = ChatRoomFragment.roomState
                if (roomState10 != null) {
                    val i9 = roomState10.roomDetail
                    if (i9 != null) {
                        // The room creator's id is passed as "userId", so the card shows the
                        // owner, not the clicking user.
                        val i10 = i9.creator
                        val userCardFragment = UserCardFragment()
                        val bundle9 = Bundle()
                        bundle9.putInt("userId", i10)
                        userCardFragment.setArguments(bundle9)
                        userCardFragment.showSafely()
                    }
                }
            }

            else -> (dialog.binding as RoomInfoBinding).btnAction.performClick()
        }
    }
}
