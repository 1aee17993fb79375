/*
 * UserBean holds one user's profile, room, VIP, medal and CP data. userId() is its single identity
 * rule: it takes user_id and falls back to id, and equals, hashCode, isSelf, toString and
 * gameSeatStatus all build on it. medals() returns the medals that have not expired, taken from
 * medal_list or, if that is empty, from medal_info. writeToParcel writes the constructor
 * properties in a fixed order, with a 0/1 presence flag before each nullable nested object.
 * CREATOR handles the reading side.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.CompanionFactory
import app.parcel.TypedParcelCreator
import com.prilevio.common.bean.Searchable
import java.util.ArrayList
import text.StringUtils
import util.ResourceUtils

@Keep
data class UserBean(var headgear: HeadgearBean? = null, var avatar: String? = null, var gama_number: String? = null,
                    var nickname: String? = null, var sex: Int = 0, var user_id: Int = 0, var id: Int = 0, var country_url: String? = null,
                    var country_name: String? = null, var expiration_time: Long = 0, var friend_time: Long = 0, var seat_number: Int = 0,
                    var is_agent: Boolean = false, var is_super: Boolean = false, var is_new_user: Boolean = false,
                    var is_friend: Boolean = false, var level_sign: String? = null, var active_value: Int = 0, var charm_value: Long = 0,
                    var wealth_value: Long = 0, var vip_expire_time: Long = 0, var vip_sign: String? = null, var vip_time: Long = 0,
                    var continue_time: Long = 0, var medal_list: ArrayList<MedalBean>? = null, var room_id: Int = 0,
                    var room_tag: Int = 0, var mount_url: String? = null, var vip_join_url: String? = null,
                    var vip_user_center_url: String? = null, var vip_user_center_logo: String? = null, var signature: String? = null,
                    var birth: Int = 0, var cp_info: ArrayList<CpInfoBean>? = null, var vip_level: Int = 0, var point: Int = 0) : Searchable, Parcelable {
    /**
     * writeToParcel writes only primary-constructor properties, so this field and those below it reset
     * to defaults after a parcel round trip.
     */
    var active: Int = 0
    var wealth: Long = 0
    var role: Int = 0
    var family_id: Int = 0
    var cacheTime: Long = 0
    var join_time: Long = 0
    var charm: Long = 0
    var win_golds: Int = 0
    var status: Int = 0
    var add_time: Long = 0
    var is_ready: Boolean = false
    var medal_info: ArrayList<MedalBean>? = null
    var admin_info: UserBean? = null

    @Transient
    var orderKey: Long = 0
    var joinTime: Long = 0
    /** The CP work status (UPDATE_CP_STATUS carries it). */
    var cp_work_status: Int = 0
    var content: String? = null
    @Transient
    var isSelected: Boolean = false

    /**
     * Java callers' form of Kotlin's defaults constructor (two masks, then a marker). Every default
     * is the zero value the callers pass in the masked places, so the arguments are taken as given.
     */
    constructor(headgear: HeadgearBean?, avatar: String?, gama_number: String?, nickname: String?, sex: Int, user_id: Int,
                id: Int, country_url: String?, country_name: String?, expiration_time: Long, friend_time: Long,
                seat_number: Int, is_agent: Boolean, is_super: Boolean, is_new_user: Boolean, is_friend: Boolean,
                level_sign: String?, active_value: Int, charm_value: Long, wealth_value: Long, vip_expire_time: Long,
                vip_sign: String?, vip_time: Long, continue_time: Long, medal_list: ArrayList<MedalBean>?, room_id: Int,
                room_tag: Int, mount_url: String?, vip_join_url: String?, vip_user_center_url: String?,
                vip_user_center_logo: String?, signature: String?, birth: Int, cp_info: ArrayList<CpInfoBean>?,
                vip_level: Int, point: Int, mask: Int, mask2: Int, marker: Any?) : this(headgear, avatar, gama_number,
        nickname, sex, user_id, id, country_url, country_name, expiration_time, friend_time, seat_number, is_agent,
        is_super, is_new_user, is_friend, level_sign, active_value, charm_value, wealth_value, vip_expire_time, vip_sign,
        vip_time, continue_time, medal_list, room_id, room_tag, mount_url, vip_join_url, vip_user_center_url,
        vip_user_center_logo, signature, birth, cp_info, vip_level, point)

    /**
     * Returns false when CompanionFactory.current is null. It compares userId(), not user_id, so a
     * bean that has only id set can still match.
     */
    fun isSelf(): Boolean {
        val self = CompanionFactory.current
        return self != null && userId() == self.id
    }

    /**
     * Reads medal_list when it has at least one element and otherwise reads medal_info. Each call
     * builds a new list and never returns null; the list is empty when both sources are null.
     */
    fun medals(): ArrayList<MedalBean> {
        if (medal_list.isNullOrEmpty()) {
            val list = ArrayList<MedalBean>()
            medal_info?.forEach {
                // expire_time is multiplied by 1000 before it is compared with the current
                // millisecond clock. For example, an expire_time of 100 becomes 100000 ms, and the
                // medal is kept only while the current time is strictly below that.
                if (it.expire_time * 1000L > System.currentTimeMillis()) {
                    list.add(it)
                }
            }
            return list
        }
        val list = ArrayList<MedalBean>()
        medal_list?.forEach {
            if (it.expire_time * 1000L > System.currentTimeMillis()) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * A nonzero user_id wins. With user_id 0 and id 57 the result is 57, and when both are 0 the
     * result is 0, which gameSeatStatus reads as no user.
     */
    fun userId() = if (user_id == 0) id else user_id

    /**
     * Checks level_sign against the salted hash of the active, charm and wealth values.
     */
    fun isLevelSignOk(): Boolean = StringUtils.isEqual(ResourceUtils.sign("" + active_value + charm_value + wealth_value + "LEVEL_SIGN_SALT_PLACEHOLDER"), level_sign)

    /**
     * Prints the resolved id and nickname with a trailing pipe, e.g. "57(null)|" when nickname is
     * unset.
     */
    override fun toString(): String {
        return "${userId()}($nickname)|"
    }

    override fun describeContents() = 0

    /**
     * The order and types written here must match the reading code behind CREATOR field for field.
     * Adding, removing or reordering a property on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag means nothing follows for headgear. A 1 flag is followed by the headgear's own
        // parcel fields written inline.
        if (headgear == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            headgear!!.writeToParcel(dest, flags)
        }
        dest.writeString(avatar)
        dest.writeString(gama_number)
        dest.writeString(nickname)
        dest.writeInt(sex)
        dest.writeInt(user_id)
        dest.writeInt(id)
        dest.writeString(country_url)
        dest.writeString(country_name)
        dest.writeLong(expiration_time)
        dest.writeLong(friend_time)
        dest.writeInt(seat_number)
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(if (is_agent) 1 else 0)
        dest.writeInt(if (is_super) 1 else 0)
        dest.writeInt(if (is_new_user) 1 else 0)
        dest.writeInt(if (is_friend) 1 else 0)
        dest.writeString(level_sign)
        dest.writeInt(active_value)
        dest.writeLong(charm_value)
        dest.writeLong(wealth_value)
        dest.writeLong(vip_expire_time)
        dest.writeString(vip_sign)
        dest.writeLong(vip_time)
        dest.writeLong(continue_time)
        // The layout is a flag, then the size, then each medal. A null list writes only 0, while
        // an empty list writes 1 then 0, so the reader can tell null from empty.
        if (medal_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(medal_list!!.size)
            medal_list!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(room_id)
        dest.writeInt(room_tag)
        dest.writeString(mount_url)
        dest.writeString(vip_join_url)
        dest.writeString(vip_user_center_url)
        dest.writeString(vip_user_center_logo)
        dest.writeString(signature)
        dest.writeInt(birth)
        // cp_info uses the same flag, size and elements layout as medal_list.
        if (cp_info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cp_info!!.size)
            cp_info!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(vip_level)
        dest.writeInt(point)
    }
    /**
     * Returns 0 when userId() is 0. Otherwise it returns 2 if is_ready is set and 1 if not.
     */
    fun gameSeatStatus(): Int {
        if (userId() == 0) return 0
        return if (is_ready) 2 else 1
    }

    /**
     * Only userId() is compared. Two beans with the same resolved id but different nicknames are
     * equal, and so are two beans that both have no id.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UserBean) return false
        return other.userId() == this.userId()
    }

    /**
     * Returns userId() so that beans that are equal under equals always share a hash code.
     */
    override fun hashCode(): Int {
        return this.userId()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBean> = TypedParcelCreator(22)
    }
}
