package app.im

import app.conversation.GroupSettingsFragment
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import util.Logger2

/**
 * An IM value callback picked by [kind]. Kind 9 (GroupSettingsFragment.onResume, getGroupsInfo of
 * the one group shown): keeps that group's info in GroupSettingsFragment.groupInfo, which
 * updateViews reads.
 */
class SimpleValueCallback(val kind: Int) : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    override fun onSuccess(t: List<V2TIMGroupInfoResult>?) {
        val result = t?.firstOrNull() ?: return
        GroupSettingsFragment.groupInfo = result.groupInfo
    }

    override fun onError(code: Int, desc: String?) {
        Logger2.logWarn("getGroupsInfo onError:$code|$desc")
    }
}
