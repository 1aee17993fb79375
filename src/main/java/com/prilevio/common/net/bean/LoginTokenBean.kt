/*
 * Holds the login result, which is a token, a sign string, a user id and a register flag; save
 * stores it as JSON and then posts an event.
 */
package com.prilevio.common.net.bean

import util.JsonUtils
import util.ResourceUtils
import topic.bus.EventBus2
import androidx.annotation.Keep

@Keep
class LoginTokenBean(
        var isregister: Int?,
        var tencent_sign: String?,
        var token: String?,
        var user_id: Long = 0        //userId
){
    companion object {
        const val KEY = "LoginToken"
    }

    /**
     * Stores under KEY first, so anything reacting to the posted event can read the saved entry.
     */
    fun save(){
        ResourceUtils.putString(KEY, JsonUtils.toJson(this))
        EventBus2.post(0L,"UPDATE_USER_INFO_FROM_CACHE")
    }

    /**
     * Null, or any value other than 1, means not a first registration.
     */
    fun isFirstRegister(): Boolean = isregister?.let { it == 1 } ?: false
}
