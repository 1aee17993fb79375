package app.level

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.binding.ListPanelBinding
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView

// UserSelectFragment2's names (R9): the list panel's views, the IM profile as a local user, the UI-thread step.

val ListPanelBinding.rvList: RefreshRecyclerView
    get() = recyclerview

val ListPanelBinding.tvTopTip: TextView
    get() = textInfo

/** The IM profile as the app's user (id, name, avatar). */
fun V2TIMUserInfo.convert2LocalUser() =
    UserBean(avatar = faceUrl, nickname = nickName, user_id = userID?.toIntOrNull() ?: 0)

/** The sort key of the picker rows (the conversation order key, newest first). */
fun UserBean.getDis() = orderKey

/** Runs block on the UI thread while the fragment is attached. */
fun Fragment.runUi(block: () -> Unit) {
    activity?.runOnUiThread(block)
}
