package app.callback

import app.conversation.GroupSettingsFragment
import app.conversation.TribeDetailFragment
import app.im.SimpleValueCallback
import app.ui.binding.GroupSettingsBinding
import app.ui.binding.TribeDetailBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import util.JsonUtils

/**
 * The answer to a group's mute switch (setGroupReceiveMessageOpt), picked by [kind]: on success
 * the switch shows [muted] and the page's group info (its recvOpt, which updateViews and refreshHeader
 * read) is fetched again; 10 on GroupSettingsFragment, 11 on TribeDetailFragment. A failure is
 * shown as a toast and the switch stays as it was.
 */
class GroupOptCallback(val host: Any, val kind: Int, val muted: Boolean) : V2TIMCallback {
    override fun onSuccess() {
        when (kind) {
            10 -> ((host as GroupSettingsFragment).binding as GroupSettingsBinding).muteItem.isChecked = muted
            else -> ((host as TribeDetailFragment).binding as TribeDetailBinding).muteItem.isChecked = muted
        }
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(if (kind == 10) GroupSettingsFragment.groupId else TribeDetailFragment.groupId), SimpleValueCallback(kind))
    }

    override fun onError(code: Int, desc: String?) {
        JsonUtils.showToast("$code|$desc")
    }
}
