/*
 * Shows a group member's profile and decides which admin actions appear on it by comparing the
 * logged-in user with member, members and the profile's userId. initView reads groupId, sets the
 * role views and gives each action row its own AdminClickListener code from 0 to 4. When groupId
 * is set, initData then loads members on the IO dispatcher. The kick and mute rows also need
 * muteInfo to be present and groupId to equal ChatSession.currentGroupId.
 */
package app.family.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callbacks.CallbackAdapter
import app.chat.ChatSession
import app.parcel.CompanionFactory
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupMemberFragment : BaseUserInfoFragment() {

    var muteInfo: V2TIMGroupMemberFullInfo? = null
    var member: UserBean? = null
    /**
     * Checked by containsMember. Until it is filled, both containsMember checks return false.
     */
    val members: ArrayList<UserBean> = ArrayList()
    @JvmField
    var groupId: String? = null

    /** The member shown, as the chat's avatar tap hands it (ChatCardEventHandler): the profile's user and its id. */
    var currentUser: UserBean?
        get() = user
        set(value) { user = value; value?.let { userId = it.userId() } }

    override fun initView() {
        super.initView()
        arguments?.let {
            groupId = it.getString("groupId")
        }
        
        updateRoleViews()
        
        binding3.lyKickOut.setOnClickListener(AdminClickListener(this, 0))
        binding3.lySetHost.setOnClickListener(AdminClickListener(this, 1))
        binding3.lyCancelAdmin.setOnClickListener(AdminClickListener(this, 2))
        binding3.lyMuteSpeak.setOnClickListener(AdminClickListener(this, 3))
        binding3.lyUnmuteSpeak.setOnClickListener(AdminClickListener(this, 4))
    }

    override fun initData() {
        super.initData()
        groupId?.let {
            // Members load off the main thread, and loadMembers switches back to Main to refresh
            // the views.
            lifecycleScope.launch(Dispatchers.IO) {
                loadMembers(this@GroupMemberFragment)
            }
        }
    }

    fun updateRoleViews() {
        try {
            // Hides the admin rows first, so each branch below only has to turn rows on.
            hideAdminActions()

            val user = CompanionFactory.currentUser()
            
            // On one's own profile, only the gift action is shown.
            if (user != null && userId == user.id) {
                // Current user profile
                showSendGift()
            } else if (member?.userId() == user?.id) {
                // The logged-in user is member, so they get messaging plus the kick and mute rows
                // for this profile.
                showSendGift()
                showSendMsg()
                updateKickOutVisibility()
                updateMuteSpeakVisibility()
                updateUnmuteSpeakVisibility()
            } else if (containsMember(user?.id)) {
                showSendGift()
                showSendMsg()
                
                if (member?.userId() == userId) {
                    // Owner profile - just pass
                } else if (containsMember(userId)) {
                    // Admin - just pass
                } else {
                    updateKickOutVisibility()
                    updateMuteSpeakVisibility()
                    updateUnmuteSpeakVisibility()
                }
            } else {
                showSendGift()
                showSendMsg()
            }
            
            updateAdminBackground()
        } catch (e: Throwable) {
            // If updating the views fails, the error is printed and the rows keep whatever state
            // was set before the failure.
            e.printStackTrace()
        }
    }

    private fun updateKickOutVisibility() {
        // Outside the active chat group, this row is left unchanged.
        if (groupId == ChatSession.currentGroupId) {
            binding3.lyKickOut.visibility = if (muteInfo != null) View.VISIBLE else View.GONE
        }
    }

    private fun updateMuteSpeakVisibility() {
        if (groupId == ChatSession.currentGroupId && !isMuted()) {
            if (muteInfo != null) {
                binding3.lyMuteSpeak.visibility = View.VISIBLE
            }
        }
    }

    private fun updateUnmuteSpeakVisibility() {
        if (groupId == ChatSession.currentGroupId && isMuted()) {
            if (muteInfo != null) {
                binding3.lyUnmuteSpeak.visibility = View.VISIBLE
            }
        }
    }

    private fun containsMember(id: Int?): Boolean {
        return id != null && members.any { it.userId() == id }
    }

    private fun isMuted(): Boolean {
        // muteUntil is in seconds, and a null muteInfo counts as 0, meaning not muted. For
        // example, a muteUntil 100 seconds after now gives 100 > 0, so the user is muted.
        val muteUntil = muteInfo?.muteUntil ?: 0L
        return (muteUntil - System.currentTimeMillis() / 1000) > 0
    }

    companion object {
        @JvmStatic
        fun handleToggle(fragment: GroupMemberFragment, muted: Boolean) {
            // The duration is in seconds: 60*60*48 = 172800, which is 48 hours, and 0 lifts the
            // mute. The result goes to CallbackAdapter with code 16.
            V2TIMManager.getGroupManager().muteGroupMember(
                fragment.groupId, 
                fragment.userId.toString(), 
                if (muted) 60 * 60 * 48 else 0, 
                CallbackAdapter(fragment, 16)
            )
        }
    }
}
