package app.descriptor

import app.conversation.GroupSettingsFragment

/**
 * The group-notice dialog's answer on GroupSettingsFragment (kind 3): keeps the edited notice in
 * the shared group info and shows it.
 */
class NotificationCallback(val fragment: GroupSettingsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        GroupSettingsFragment.groupInfo?.notification = p1 as String?
        fragment.updateViews()
    }
}
