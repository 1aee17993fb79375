/*
 * Holds one mic seat's state in a room and writes it to a Parcel. The is* checks read status,
 * music_status and user together. clear() resets the occupant fields. equals and hashCode cover
 * all seven properties.
 */
package com.prilevio.common.net.bean

import app.parcel.TypedParcelCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.prilevio.common.im.cmd.SystemCmd

/**
 * 上下麦命令
 */
@Keep
data class RoomMicCmd(
    var headgear: HeadgearBean? = null,
    var room_id: Int = 0,//房间id
    var seat_number: Int = 0,
    var status: Int = 0,    //1有人 2封麦 0 停麦 3禁麦
    var music_status: Int = 0,  //1开始播放，0停止播放
    var operator: Int = 0,
    var user: UserBean? = null
) : SystemCmd(), Parcelable {
    /** The default-argument form TakeMicAction calls; the defaults are the zero values passed, so [mask] changes nothing. */
    constructor(headgear: HeadgearBean?, room_id: Int, seat_number: Int, status: Int, music_status: Int, operator: Int, user: UserBean?, mask: Int, marker: Any?) :
        this(headgear, room_id, seat_number, status, music_status, operator, user)

    override fun toString(): String {
        return "RoomMicCmd(headgear=$headgear, room_id=$room_id," +
                " seat_number=$seat_number, status=$status, music_status=$music_status, operator=$operator, user=$user)"
    }

    // 清空名字，头像，麦的状态变为空麦
    fun clear() {
        // room_id and seat_number are kept, so the object still names the same seat. Afterwards
        // status 0 makes isOnMic false and isEmptySeat true.
        user = null
        headgear = null
        status = 0
        music_status = 0
        operator = 0
    }

    /**
     * True only when a user with a nonzero userId() is set and status is not STATUS_EMPTY_MIC. So
     * a user with status 3 counts as on mic, and status 2 with a user counts as both on mic and
     * locked.
     */
    fun isOnMic() = user != null && (user == null || user!!.userId() != 0) && status != STATUS_EMPTY_MIC
    /**
     * Ignores user, so a locked seat with no user is still not empty.
     */
    fun isLockMic() = status == STATUS_LOCK_MIC
    fun isBanMic() = isOnMic() && status == STATUS_BAN_MIC
    /**
     * Example: user null with status 0 gives true, and user null with status 2 gives false.
     */
    fun isEmptySeat() = !isOnMic() && !isLockMic()
    fun isMusicPlaying() = isOnMic() && music_status == STATUS_PLAYING_MUSIC

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomMicCmd) return false

        if (headgear != other.headgear) return false
        if (room_id != other.room_id) return false
        if (seat_number != other.seat_number) return false
        if (status != other.status) return false
        if (music_status != other.music_status) return false
        if (operator != other.operator) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        // Any?.hashCode() gives 0 for a null headgear or user, so nulls hash without throwing.
        var result = headgear.hashCode()
        result = 31 * result + room_id
        result = 31 * result + seat_number
        result = 31 * result + status
        result = 31 * result + music_status
        result = 31 * result + operator
        result = 31 * result + user.hashCode()
        return result
    }

    override fun describeContents() = 0
    /**
     * Each nullable part is preceded by a 1 or 0 presence int. Reading back must follow this exact
     * order: flag, headgear, five ints, flag, user.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (headgear == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            headgear!!.writeToParcel(dest, flags)
        }
        dest.writeInt(room_id)
        dest.writeInt(seat_number)
        dest.writeInt(status)
        dest.writeInt(music_status)
        dest.writeInt(operator)
        if (user == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            user!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        const val STATUS_EMPTY_MIC = 0
        const val STATUS_ON_MIC = 1
        const val STATUS_LOCK_MIC = 2
        const val STATUS_BAN_MIC = 3

        const val STATUS_PLAYING_MUSIC = 1

        @JvmField
        val CREATOR: Parcelable.Creator<RoomMicCmd> = TypedParcelCreator(19)
    }
}
