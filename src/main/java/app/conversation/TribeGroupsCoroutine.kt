/*
 * After a 300 ms pause, shows the tribe section when the chat session has tribes. It attaches the
 * fragment's list adapter once, fills it, and lets the view wrap its content. It then asks the IM
 * SDK for each tribe's group info and the server for tribe info by family IDs. With no tribes the
 * view collapses to zero height, and in both cases requestLayout applies the new size.
 */
package app.conversation

import android.view.View
import android.view.ViewGroup
import app.api.GiftApi
import app.api.RoomApi
import app.ui.binding.ConversationTribeBinding
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.delay
import app.chat.ChatSession as ImDataManager
import request.RequestLauncher

class TribeGroupsCoroutine(private val view: View, private val fragment: ConversationFragment) {
    suspend fun invoke() {
        delay(300)
        if (ImDataManager.getInstance().getTribes().isNotEmpty()) {
            ConversationTribeBinding.bind(view).familyList.run {
                // The adapter is attached only on the first run; later runs just replace its list.
                if (adapter == null) {
                    adapter = (fragment.listAdapter as TribeListItemProvider)
                    itemAnimator = null
                }
                (fragment.listAdapter as TribeListItemProvider).setList(ImDataManager.getInstance().getTribes())
                // The height is changed in place on the existing params; requestLayout at the end
                // makes it take effect.
                view.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                ImDataManager.getInstance().getTribes().forEach { tribe ->
                    V2TIMManager.getGroupManager().getGroupsInfo(tribe.groups?.map { it.group_id }, GroupQueryCallback(fragment, tribe, 24, false))
                }
                // The request is bound to the fragment through RequestLauncher.bind, and its
                // result goes to TribeInfoCallback.
                RequestLauncher.bind(GiftApi.instance.executeAsync(RoomApi.getTribeInfo(
                    ImDataManager.getInstance().getTribes().map { it.familyId() }.toCollection(ArrayList())), TribeInfoCallback(fragment, 0)), fragment)
            }
        } else {
            view.apply {
                layoutParams.height = 0
            }
        }
        view.requestLayout()
    }
}
