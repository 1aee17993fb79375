package app.conversation

import android.view.View
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import util.DebouncingClickListener
import refresh.DataCallback

/** The members of the group chat being managed: its owner, admins and members (the tribe group page fills them; MemberSelectFragment reads them). */
object MemberCache {
    @JvmField
    var owner: UserBean? = null

    @JvmField
    val members = ArrayList<UserBean>()

    @JvmField
    val admins = ArrayList<UserBean>()
}

/** A row of MemberSelectFragment's list was checked or unchecked: keeps the selection and the confirm button in step. */
class MemberCheckListener(val fragment: MemberSelectFragment) : DataCallback {
    override fun onItemClick(obj: Any?) {}

    override fun onItemChanged(position: Int, obj: Any?) {
        val user = fragment.getAdapter().data[position]
        user.isSelected = !user.isSelected
        val id = user.userId().toString()
        if (user.isSelected) {
            fragment.selectedUsers.add(user)
            fragment.selectedIds.add(id)
        } else {
            fragment.selectedUsers.remove(user)
            fragment.selectedIds.remove(id)
        }
        fragment.getAdapter().notifyItemChanged(position)
        fragment.updateConfirmState()
    }
}

/** MemberSelectFragment's clicks, picked by [kind]: 0 the select-all box, 1 the search box's clear icon. */
class MemberSelectClickListener(val fragment: MemberSelectFragment, val kind: Int) : DebouncingClickListener() {
    override fun onDebouncingClick(v: View) {
        when (kind) {
            0 -> {
                val all = fragment.binding.cbAll.isChecked
                fragment.selectedUsers.clear()
                fragment.selectedIds.clear()
                fragment.getAdapter().data.forEach { user ->
                    user.isSelected = all
                    if (all) {
                        fragment.selectedUsers.add(user)
                        fragment.selectedIds.add(user.userId().toString())
                    }
                }
                fragment.getAdapter().notifyDataSetChanged()
                fragment.updateConfirmState()
            }
            else -> fragment.binding.inputEdit.setText("")
        }
    }
}

/**
 * The friends' profiles for MemberSelectFragment's add mode (kind 1): friends not yet in the
 * group are listed.
 */
class UserInfoCallback(val fragment: MemberSelectFragment, val kind: Int) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
        val memberIds = MemberCache.members.map { it.userId() }.toSet()
        t.orEmpty().forEach { info ->
            val id = info.userID?.toIntOrNull() ?: return@forEach
            if (id !in memberIds) {
                fragment.allUsers.add(UserBean(avatar = info.faceUrl, nickname = info.nickName, user_id = id))
            }
        }
        fragment.binding.recyclerView.finishRefresh()
        fragment.getAdapter().setList(fragment.allUsers)
    }

    override fun onError(code: Int, desc: String?) {
        fragment.binding.recyclerView.finishRefresh()
    }
}
