/*
 * Holds the signed-in user's profile as read from JSON, with helpers that filter medals by expiry,
 * check two MD5 signatures against the values they cover, convert to UserBean through a JSON round
 * trip, and persist the bean. save() writes the bean's JSON under KEY and then posts an update
 * event. The companion's accessors all hand back the stored account from CompanionFactory. equals,
 * hashCode and toString are written out by hand over the constructor fields only, so the body
 * properties date and country never affect them.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep
import app.parcel.CompanionFactory
import topic.bus.EventBus2
import text.StringUtils
import util.JsonUtils
import util.JsonUtils as BeanJsonConverter
import util.ResourceUtils

@Keep
data class LoginUserBean(
        var headgear: HeadgearBean? = null,
        var avatar: String? = null,
        var diamond_balance: Int = 0,
        var gama_number: String? = null,
        var gold_balance: Int = 0,
        var id: Int = 0,
        var nickname: String? = null,
        var sex: Int = 0,
        var country_name: String? = null,
        var country_url: String? = null,
        var level_sign: String? = null,
        var active_value: Int = 0,
        var charm_value: Long = 0L,
        var wealth_value: Long = 0L,

        var vip: Long = 0L,
        var vip_expire_time: Long = 0L,
        var vip_sign: String? = null,

        var vip_time: Long = 0L,
        var continue_time: Long = 0L,

        var is_vip_invite: Boolean = false,
        var expire_time: Long = 0L,
        var agent_balance: Int = 0,
        var is_agent: Boolean = false,
        var is_new_user: Boolean = false,//是否是新用户
        var is_super: Boolean = false,
        var medal_list: ArrayList<MedalBean>? = null,

        var recharge_url: String? = null,
        var mount_url: String? = null,
        var is_create: Boolean = false,


        var vip_join_url: String? = null,
        var vip_user_center_url: String? = null,
        var vip_user_center_logo: String? = null,
        var signature: String? = null,//签名
        var birth: Int = 0,
        var key_balance: Int = 0,
        var cp_info: ArrayList<CpInfoBean>? = null, //伴侣信息
        var point:Int = 0,
        var vip_level: Int = 0,//vip 等级
        var lion_emoji_enable: Int = 0//狮子表情信息是否展示 0 不展示 1 展示
) {

    /** The birthday text and the country id the user info answer carries (EditProfileFragment). */
    var date: String? = null
    // Declared in the body, not the constructor, so equals, hashCode and toString ignore it, and
    // so does date.
    var country: Int = 0

    // Builds a new list on each call and leaves medal_list unchanged; a null medal_list yields an
    // empty result.
    fun medals(): ArrayList<MedalBean> {
        var result = arrayListOf<MedalBean>()
        for (item in medal_list ?: arrayListOf<MedalBean>()) {
            // expire_time is compared after multiplying by 1000, so it is treated as seconds
            // against the millisecond clock; for example, expire_time 0 gives 0 ms, which is never
            // after now, so that medal is dropped.
            if (item.expire_time * 1000L > System.currentTimeMillis()) {
                result.add(item)
            }
        }
        return result
    }

    // Folds each constructor field into the result with the multiplier 31, visiting the same
    // fields that equals compares, so equal beans get equal hashes; nullable fields contribute 0
    // when null.
    override fun hashCode(): Int {
        var result = headgear?.hashCode() ?: 0
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + diamond_balance
        result = 31 * result + (gama_number?.hashCode() ?: 0)
        result = 31 * result + gold_balance
        result = 31 * result + id
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + sex
        result = 31 * result + (country_name?.hashCode() ?: 0)
        result = 31 * result + (country_url?.hashCode() ?: 0)
        result = 31 * result + (level_sign?.hashCode() ?: 0)
        result = 31 * result + active_value
        result = 31 * result + charm_value.hashCode()
        result = 31 * result + wealth_value.hashCode()
        result = 31 * result + vip.hashCode()
        result = 31 * result + vip_expire_time.hashCode()
        result = 31 * result + (vip_sign?.hashCode() ?: 0)
        result = 31 * result + vip_time.hashCode()
        result = 31 * result + continue_time.hashCode()
        result = 31 * result + is_vip_invite.hashCode()
        result = 31 * result + expire_time.hashCode()
        result = 31 * result + agent_balance
        result = 31 * result + is_agent.hashCode()
        result = 31 * result + is_new_user.hashCode()
        result = 31 * result + is_super.hashCode()
        result = 31 * result + (medal_list?.hashCode() ?: 0)
        result = 31 * result + (recharge_url?.hashCode() ?: 0)
        result = 31 * result + (mount_url?.hashCode() ?: 0)
        result = 31 * result + is_create.hashCode()
        result = 31 * result + (vip_join_url?.hashCode() ?: 0)
        result = 31 * result + (vip_user_center_url?.hashCode() ?: 0)
        result = 31 * result + (vip_user_center_logo?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (birth)
        result = 31 * result + (key_balance)
        result = 31 * result + (cp_info?.hashCode() ?: 0)
        result = 31 * result + point
        result = 31 * result + vip_level
        result = 31 * result + lion_emoji_enable
        return result
    }

    // Lists only the constructor fields; date and country do not appear.
    override fun toString(): String {
        return "LoginUserBean(headgear=$headgear, avatar=$avatar, diamond_balance=$diamond_balance, gama_number=$gama_number, gold_balance=$gold_balance, id=$id, nickname=$nickname, sex=$sex, country_name=$country_name, country_url=$country_url, level_sign=$level_sign, active_value=$active_value, charm_value=$charm_value, wealth_value=$wealth_value, vip=$vip, vip_expire_time=$vip_expire_time, vip_sign=$vip_sign, vip_time=$vip_time, continue_time=$continue_time, is_vip_invite=$is_vip_invite, expire_time=$expire_time, agent_balance=$agent_balance, is_agent=$is_agent, is_new_user=$is_new_user, is_super=$is_super, medal_list=$medal_list, recharge_url=$recharge_url, mount_url=$mount_url, is_create=$is_create, vip_join_url=$vip_join_url, vip_user_center_url=$vip_user_center_url, vip_user_center_logo=$vip_user_center_logo, signature=$signature, birth=$birth, key_balance=$key_balance, cp_info=$cp_info, point=$point, vip_level=$vip_level, lion_emoji_enable=$lion_emoji_enable)"
    }

    /**
     * 通过 JSON 转换为 UserBean，失败时返回 null
     */
    fun toUserBean(): UserBean? {
        // The return inside the lambda leaves toUserBean directly with the converted value, and a
        // thrown exception is still caught by runCatching, so getOrNull yields null.
        return runCatching {
            return JsonUtils.fromJson<UserBean>(BeanJsonConverter.toJson(this), UserBean::class.java)
        }.getOrNull()
    }

    // Compares every constructor field one by one and stops at the first difference; the
    // medal_list and cp_info lists are compared element by element through ArrayList equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginUserBean) return false

        if (headgear != other.headgear) return false
        if (avatar != other.avatar) return false
        if (diamond_balance != other.diamond_balance) return false
        if (gama_number != other.gama_number) return false
        if (gold_balance != other.gold_balance) return false
        if (id != other.id) return false
        if (nickname != other.nickname) return false
        if (sex != other.sex) return false
        if (country_name != other.country_name) return false
        if (country_url != other.country_url) return false
        if (level_sign != other.level_sign) return false
        if (active_value != other.active_value) return false
        if (charm_value != other.charm_value) return false
        if (wealth_value != other.wealth_value) return false
        if (vip != other.vip) return false
        if (vip_expire_time != other.vip_expire_time) return false
        if (vip_sign != other.vip_sign) return false
        if (vip_time != other.vip_time) return false
        if (continue_time != other.continue_time) return false
        if (is_vip_invite != other.is_vip_invite) return false
        if (expire_time != other.expire_time) return false
        if (agent_balance != other.agent_balance) return false
        if (is_agent != other.is_agent) return false
        if (is_new_user != other.is_new_user) return false
        if (is_super != other.is_super) return false
        if (medal_list != other.medal_list) return false
        if (recharge_url != other.recharge_url) return false
        if (mount_url != other.mount_url) return false
        if (is_create != other.is_create) return false
        if (vip_join_url != other.vip_join_url) return false
        if (vip_user_center_url != other.vip_user_center_url) return false
        if (vip_user_center_logo != other.vip_user_center_logo) return false
        if (signature != other.signature) return false
        if (birth != other.birth) return false
        if (key_balance != other.key_balance) return false
        if (cp_info != other.cp_info) return false
        if (point != other.point) return false
        if (vip_level != other.vip_level) return false
        if (lion_emoji_enable != other.lion_emoji_enable) return false

        return true
    }

    /**
     * 验证LevelSign是否是合法签名
     */
    fun isLevelSignOk(): Boolean {
        // The three values are joined with no separator before the salt; for example, active_value
        // 5, charm_value 12 and wealth_value 300 give "512300" followed by the salt.
        val content: String = (active_value.toString() + charm_value + wealth_value + "YOUR_SIGN_SALT")
        // The hex digest is compared to level_sign ignoring case, so an upper- or lower-case
        // signature from the server both match.
        val sign: String = ResourceUtils.md5(content)
        return StringUtils.equalsIgnoreCase(sign, level_sign)
    }

    /**
     * 验证VipSign是否是合法签名
     */
    fun isVipSignOk(): Boolean {
        // Joins vip, vip_time, vip_expire_time and continue_time in that order, without
        // separators, before the salt, so the server must sign the same order for vip_sign to
        // match.
        val content: String = (vip.toString() + vip_time + vip_expire_time + continue_time + "YOUR_SIGN_SALT")
        val sign: String = ResourceUtils.md5(content)
        return StringUtils.equalsIgnoreCase(sign, vip_sign)
    }

    // Only the value 1 counts as enabled; 0 or any other number returns false.
    fun isLionEmojiEnable(): Boolean {
        return lion_emoji_enable == 1
    }

    // The JSON is written before the event is posted, so the stored copy is already updated by the
    // time the event is sent.
    fun save() {
        ResourceUtils.putString(KEY, JsonUtils.toJson(this))
        // The event carries 0L and the string "UPDATE_USER_INFO_FROM_CACHE"; subscribers keyed on
        // that string are notified after each save.
        EventBus2.post(0L, "UPDATE_USER_INFO_FROM_CACHE")
    }

    companion object {
        /**
         * The storage key that save() writes under; changing it means earlier saved data will not
         * be found under the new key.
         */
        const val KEY = "LoginUser"

        // The stored account (CompanionFactory reads it) under the names callers use.
        fun getCurrentUser(): LoginUserBean? = CompanionFactory.getCurrentUser()

        /**
         * current() and instance below also call getLoginUser, so all three return the same
         * result.
         */
        fun getLoginUser(): LoginUserBean? = CompanionFactory.getLoginUser()

        /**
         * Delegates to CompanionFactory.currentUser, a separate call from getCurrentUser above.
         */
        fun currentUser(): LoginUserBean? = CompanionFactory.currentUser()

        /**
         * Same delegate as getLoginUser.
         */
        fun current(): LoginUserBean? = CompanionFactory.getLoginUser()

        /**
         * Delegates to CompanionFactory.loginUser, not getLoginUser.
         */
        fun loginUser(): LoginUserBean? = CompanionFactory.loginUser()

        /**
         * Delegates to CompanionFactory.get.
         */
        fun get(): LoginUserBean? = CompanionFactory.get()

        /**
         * A computed property with no backing field, so each read calls
         * CompanionFactory.getLoginUser again rather than caching the result.
         */
        val instance: LoginUserBean?
            get() = CompanionFactory.getLoginUser()
    }
}
