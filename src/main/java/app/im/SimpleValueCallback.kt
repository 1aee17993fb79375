package app.im

import app.conversation.GroupSettingsFragment
import app.conversation.TribeDetailFragment
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import util.Logger2

/**
 * An IM value callback picked by [kind]. Kind 9 (GroupSettingsFragment.onResume, getGroupsInfo of
 * the one group shown): keeps that group's info in GroupSettingsFragment.groupInfo, which
 * updateViews reads; kind 10 the same after its mute switch is set (GroupOptCallback). Kind 11 (the
 * mute switch on TribeDetailFragment) keeps it in TribeDetailFragment.groupInfo, which refreshHeader reads.
 */
class SimpleValueCallback(val kind: Int) : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
    override fun onSuccess(t: List<V2TIMGroupInfoResult>?) {
        val result = t?.firstOrNull() ?: return
        if (kind == 11) TribeDetailFragment.groupInfo = result.groupInfo else GroupSettingsFragment.groupInfo = result.groupInfo
    }

    override fun onError(code: Int, desc: String?) {
        Logger2.logWarn("getGroupsInfo onError:$code|$desc")
    }
}
