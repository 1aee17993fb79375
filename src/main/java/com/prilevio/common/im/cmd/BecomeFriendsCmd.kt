/*
 * Friend-pair command whose friendId picks the member of the pair who is not the logged-in user.
 */
package com.prilevio.common.im.cmd

import friend.FriendUser
import androidx.annotation.Keep
import com.prilevio.common.net.bean.LoginUserBean

@Keep
data class BecomeFriendsCmd(var user : FriendUser) : SystemCmd() {

    fun friendId() : Int {
        return LoginUserBean.getCurrentUser()?.let {
            // With firstId 10, secondId 20 and current user 10, it returns 20. Any other current
            // user gets 10.
            if (user.firstId == it.id) {
                user.secondId
            } else {
                user.firstId
            }
        } ?: user.firstId
    }
}
