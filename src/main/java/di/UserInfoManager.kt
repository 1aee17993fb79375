package di

import app.chat.ChatSession

/** The user lookups of the session cache (ChatSession.fetchUserInfo), as the home danmu line asks for its senders (ChatMessageDrainTask). */
object UserInfoManager {
    /** Looks user [uid] up ([mode] as fetchUserInfo: 0 the cache first, a request on a miss) and hands the UserBean to [onSuccess]. */
    fun requestUser(uid: String, mode: Int, onSuccess: (Any?) -> Unit) =
        ChatSession.fetchUserInfo(ChatSession.getInstance(), uid, mode, onSuccess, null, null, 0x18)
}

fun userInfoManager(): UserInfoManager = UserInfoManager
