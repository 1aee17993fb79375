/*
 * Handles taps on rows of the tribe detail page's lists, with clickType choosing the list:
 * members, admins, rooms, groups or, for any other value, tasks. Each branch looks the row up at
 * that position in the fragment's own adapter, not in the adapter passed in. It then opens a
 * permission panel or a chat, sends a request, or scrolls the page.
 */
package app.tribe

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import app.api.RoomApi
import app.api.UserApi
import com.prilevio.common.net.bean.RoomInfoBean
import com.prilevio.common.net.bean.TaskInfoBean
import com.prilevio.common.net.bean.UserBean
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import app.tribe.detail.TribeMemberPermissionFragment
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.tribe.adapter.GroupListAdapter
import app.tribe.adapter.MemberListAdapter
import app.tribe.adapter.RoomListAdapter
import app.tribe.adapter.TaskListAdapter
import app.parcel.CompanionFactory
import request.RequestLauncher
import app.room.ChatRoomLauncher
import util.ResourceUtils

class TribeItemClickListener(
    val fragment: TribeDetailFragment2,
    val clickType: Int
) : OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (clickType) {
            0 -> {
                // Member and admin rows open the same permission panel for that user. The previous
                // tipDialog is dismissed first, and nothing opens while tribeDetail is null.
                val item = (fragment.memberAdapter.value as MemberListAdapter).getItem(position) as UserBean
                fragment.tipDialog?.dismiss()
                fragment.tipDialog = fragment.tribeDetail?.let {
                    TribeMemberPermissionFragment().apply {
                        arguments = Bundle().apply {
                            putInt("userId", item.userId())
                            putParcelable("tribeDetailBean", it)
                        }
                        showSafely()
                    }
                }
            }

            1 -> {
                val item = (fragment.adminAdapter.value as MemberListAdapter).getItem(position) as UserBean
                fragment.tipDialog?.dismiss()
                fragment.tipDialog = fragment.tribeDetail?.let {
                    TribeMemberPermissionFragment().apply {
                        arguments = Bundle().apply {
                            putInt("userId", item.userId())
                            putParcelable("tribeDetailBean", it)
                        }
                        showSafely()
                    }
                }
            }

            2 -> {
                val item = (fragment.roomAdapter.value as RoomListAdapter).getItem(position) as RoomInfoBean
                // Rooms open by room_id alone, with null passed as the second argument.
                ChatRoomLauncher.start(fragment.requireContext(), null, item.room_id)
            }

            3 -> {
                val item = (fragment.groupAdapter.value as GroupListAdapter).getItem(position) as GroupInfo
                // For super users, their role in the group is fetched first with loading shown,
                // and GroupJoinHandler decides what follows. Other users enter the group chat
                // directly.
                if (CompanionFactory.currentUser()?.is_super == true) {
                    fragment.showLoading()
                    RequestLauncher.bindLifecycle(
                        UserApi.executeAsync(
                            RoomApi.getGroupRole(item.id),
                            GroupJoinHandler(fragment, item, 0)
                        ),
                        fragment
                    )
                } else {
                    TIMCommonService.startChatActivity(
                        item.id,
                        2,
                        item.groupName,
                        item.faceUrl
                    )
                }
            }

            else -> {
                val item = (fragment.taskAdapter.value as TaskListAdapter).getItem(position) as TaskInfoBean
                // jumpType picks the action; values other than 1, 2 and 3 do nothing.
                when (item.jumpType()) {
                    1 -> {
                        // Checks login status with loading shown, and TribeDetailRequest(fragment,
                        // 8) handles the reply.
                        fragment.showLoading()
                        UserApi.executeAsync(
                            UserApi.getLoginStatus(),
                            TribeDetailRequest(
                                fragment,
                                8
                            )
                        )
                    }

                    2 -> {
                        val rect = Rect()
                        fragment.getBinding4().lyRooms.getGlobalVisibleRect(rect)
                        // Scrolls by the rooms block's bottom edge less 100dp. For example, a
                        // bottom of 1200px with 100dp at 300px scrolls 900px. A bottom of zero or
                        // less is used unchanged, so an empty rect gives no scroll.
                        var offsetY = rect.bottom
                        if (offsetY > 0) {
                            offsetY -= ResourceUtils.dp(100)
                        }
                        fragment.binding.refreshRecycler.recyclerView.smoothScrollBy(0, offsetY)
                    }

                    3 -> {
                        // Same scroll as the rooms case, measured from the tasks block instead.
                        val rect = Rect()
                        fragment.getBinding4().lyTasks.getGlobalVisibleRect(rect)
                        var offsetY = rect.bottom
                        if (offsetY > 0) {
                            offsetY -= ResourceUtils.dp(100)
                        }
                        fragment.binding.refreshRecycler.recyclerView.smoothScrollBy(0, offsetY)
                    }
                }
            }
        }
    }
}
