/*
 * A profile sheet variant that first hides admin actions, then shows send-gift. When the shown
 * user is not the logged-in user, it also shows send-message.
 */
package app.family.ui

import app.parcel.CompanionFactory

class OwnProfileFragment : BaseUserInfoFragment() {

    /** [destroyCallback] under the name the chat's avatar taps use (ChatCardEventHandler). */
    var listener: (() -> Unit)?
        get() = destroyCallback
        set(value) { destroyCallback = value }

    override fun initView() {
        super.initView()
        // Runs after super.initView so that the views it toggles are already set up.
        refreshOwnerState()
    }

    fun refreshOwnerState() {
        try {
            hideAdminActions()

            val cachedUid = CompanionFactory.getLoginUser()?.id
            // With no logged-in user, the else branch runs and both actions are shown.
            if (cachedUid != null && userId == cachedUid) {
                showSendGift()
            } else {
                showSendGift()
                showSendMsg()
            }
        } catch (e: Throwable) {
            // A failure is printed, and the actions may be left only partly updated.
            e.printStackTrace()
        }
    }
}
