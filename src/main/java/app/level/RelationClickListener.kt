/*
 * A debounced click handler for EvnoTiaFragment whose kind selects the action. Kinds 0 and 1 hand
 * the view to a ClickHandler through JsonUtils.runWith. Kind 2 logs a break event and opens a
 * CpInfoDialog. Kind 3 opens the profile picker for the partner or the selected user. Every other
 * kind opens the picker for the logged-in user.
 */
package app.level

import android.view.View
import app.account.currentUser
import analytics.Analytics
import app.evnotia.CpInfoDialog
import util.JsonUtils
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.PropBean
import util.DebouncingClickListener

class RelationClickListener(
    val owner: EvnoTiaFragment,
    val kind: Int
) : DebouncingClickListener() {
    override fun onDebouncingClick(view: View) {
        when (kind) {
            0 -> JsonUtils.runWith(view, ClickHandler(view, owner, 0))
            1 -> JsonUtils.runWith(view, ClickHandler(view, owner, 1))
            2 -> {
                val s = owner
                // Ignored unless the fragment is in CP mode.
                if (!s.inCpMode) return
                val trackId = when (s.index) {
                    0 -> "Activity_Relationship_Bestie_Break"
                    1 -> "Activity_Relationship_Couple_Break"
                    2 -> "Activity_Relationship_CloseFriend_Break"
                    else -> null
                }
                if (trackId != null) {
                    Analytics.track(trackId)
                }
                var breakProp: PropBean? = null
                // The first prop of type 4 is used. With no props, or none of that type, no dialog
                // opens.
                val list = s.viewModel.value.props
                if (list != null) {
                    for (p in list) {
                        if (p.type == 4) { breakProp = p; break }
                    }
                }
                val cpInfo = s.cpInfo
                if (cpInfo != null && breakProp != null) {
                    try {
                        val cp = cpInfo.copy()
                        val dlg = CpInfoDialog(s.requireContext(), s.cpInfo!!, breakProp)
                        // The callback gets a copy of cpInfo taken before the dialog opened.
                        dlg.callback = YouTubePlayerLoader(s, cp, dlg, 0)
                        dlg.show()
                    } catch (ex: Throwable) {
                        // failures while opening the dialog are ignored
                    }
                }
            }
            3 -> {
                val s = owner
                // In CP mode the target is the partner's user_id; otherwise it is the selected
                // user. If the needed object is null, the click does nothing.
                val targetId: Int = if (s.inCpMode) {
                    val cp = s.cpInfo ?: return
                    cp.user_id
                } else {
                    val sel = s.selectedUser ?: return
                    sel.userId()
                }
                EvnoTiaFragment.showUserPicker(s, targetId)
            }
            else -> {
                // Throws if no user is logged in.
                val me = LoginUserBean.currentUser()!!
                EvnoTiaFragment.showUserPicker(owner, me.id)
            }
        }
    }
}
