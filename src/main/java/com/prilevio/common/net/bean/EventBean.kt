/*
 * Holds one event's fields, turns its second-based start and end times into milliseconds, and
 * caches the calendar day of the start time so isToday can compare it. writeToParcel and CREATOR
 * move the constructor fields through a Parcel in the same fixed order. Equality uses id alone.
 * Call setUIDate before isToday, or the cached year, month and date stay 0 and isToday returns
 * false.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList
import java.util.Calendar

@Keep
data class EventBean(
    var banner_content: String? = null,
    var banner_image: String? = null,
    var banner_title: String? = null,
    var id: Int = 0,
    var jump_time: Long = 0L,
    var jump_type: Int = 0,
    var jump_url: String? = null,
    var language: String? = null,
    var room_id: Int = 0,
    var room_type: Int = 0,
    var start_time: Long = 0L,
    var end_time: Long = 0L,
    var is_subscribed: Boolean = false,
    var mic_avatar: ArrayList<String>? = null,
    var subscribed_number: Int = 0,
    //活动类型：0-未知 1-游戏预告 2-房间活动
    var activity_type: Int = 0,
    var is_recommend: Boolean = false // 是否是推荐活动
) : Parcelable {

    /**
     * These sit outside the constructor, so copy() and the Parcel do not carry them; after
     * unparcelling they are 0 until setUIDate runs again. month is zero-based, as Calendar.MONTH
     * returns it.
     */
    var year: Int = 0
    var month: Int = 0
    var date: Int = 0

    companion object {
        /**
         * Values for activity_type; 0 and any other value have no constant here.
         */
        const val ACTIVITY_TYPE_GAME_NOTICE = 1
        const val ACTIVITY_TYPE_ROOM_EVENT = 2

        // Reads the fields in the order written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<EventBean> = object : Parcelable.Creator<EventBean> {
            // Each read must match writeToParcel's order and type exactly, or later fields shift.
            // Booleans come back true only when the stored int is 1.
            override fun createFromParcel(parcel: Parcel): EventBean {
                return EventBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() == 1,
                    parcel.createStringArrayList(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() == 1,
                )
            }

            override fun newArray(size: Int): Array<EventBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Multiplies by 1000 to get milliseconds, so a start_time of 90 gives 90000.
     */
    fun startTime(): Long {
        return start_time * 1000
    }

    fun endTime(): Long {
        return end_time * 1000
    }

    /**
     * Two beans with the same id are equal even when every other field differs, so sets and list
     * lookups treat them as one event; hashCode returns id to match.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is EventBean && other.id == this.id
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * Calendar.getInstance uses the device's default time zone, so the cached day can change with
     * it.
     */
    fun setUIDate() {
        val c = Calendar.getInstance();
        c.timeInMillis = startTime()
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        date = c.get(Calendar.DATE);
    }

    /**
     * The local names hide the fields, so this. marks the cached values.
     */
    fun isToday(): Boolean {
        val c = Calendar.getInstance();
        val year = c.get(Calendar.YEAR);
        val month = c.get(Calendar.MONTH);
        val date = c.get(Calendar.DATE);
        return this.year == year && this.month == month && this.date == date;
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.banner_content)
        dest.writeString(this.banner_image)
        dest.writeString(this.banner_title)
        dest.writeInt(this.id)
        dest.writeLong(this.jump_time)
        dest.writeInt(this.jump_type)
        dest.writeString(this.jump_url)
        dest.writeString(this.language)
        dest.writeInt(this.room_id)
        dest.writeInt(this.room_type)
        dest.writeLong(this.start_time)
        dest.writeLong(this.end_time)
        dest.writeInt(if (this.is_subscribed) 1 else 0)
        // A null mic_avatar goes through as null and createStringArrayList gives null back.
        dest.writeStringList(this.mic_avatar)
        dest.writeInt(this.subscribed_number)
        dest.writeInt(this.activity_type)
        dest.writeInt(if (is_recommend) 1 else 0)
    }
}
