/*
 * Holds the full state of a chat room and adds computed flags that classify it by room model, mic
 * mode, tribe membership and vote. It can condense itself into a RoomInfoBean. It also writes
 * itself into an Android Parcel one field at a time, in declaration order. That order and each
 * value's type fix the parcel layout, so whatever rebuilds an instance through CREATOR must read
 * the values in exactly the same sequence and types.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator as BeanParcelCreator

@Keep
data class RoomDetailBean(
    var creator: Int = 0,
    var is_admin: Boolean,
    var is_creator: Boolean,
    var is_favorite: Boolean,
    var miclist: ArrayList<RoomMicCmd?>?,
    var online_number: Int = 0,
    var room_avatar: String? = null,
    var avatar_id: Int = 0,
    var room_id: Int = 0,
    var room_name: String?,
    var room_number: String?,
    var favorite_number: Int = 0,
    var seat_number: Int = 0,
    var room_rank: ArrayList<UserBean?>?,
    var background: String? = null,
    //房间背景图id
    var background_id: Int = 0,
    var room_type: Int = 0,
    var room_tag: Int = 0,
    var room_key: String? = null,
    //mic type 麦位样式：1:5*5麦位 2:2*4麦位 3:1*4麦位
    var mic_style: Int = 0,
    //房间公告及禁言
    var room_report: String? = null,
    //room forbidded until time 房间禁言时间
    var report_time: Long = 0,
    var level_value: Int = 0,
    //房间投票id
    var vote_id: Int = 0,
    //房间类型 1: default 2: ktv
    var room_model: Int = 0,
    //房间热度值
    var room_popularity: Int = 0,
    //是否麦上自由模式 1:on 2:off
    var mic_on: Int = 0,
    var room_cost: Int = 0,
    var country_list: ArrayList<Int>? = null,
    //部落id，0代表是独立房间
    var family_id: Int = 0,
    var video_url: String? = null,
    var video_status: Int = 0,
    //视频当前的进度
    var video_progress: Int = 0,
    var video_host: Int = 0,
    //清晰度
    var video_quality: String? = null,
    //播放速度
    var video_rate: String? = null
) : Parcelable {
    
    /**
     * A room_model of 0 also counts as the default model, so an instance built without setting
     * room_model is treated as a normal room; only 1 or 0 give true.
     */
    val isDefaultRoomModel: Boolean
        get() = room_model == ROOM_MODEL_DEFAULT || room_model == 0
    
    val isKtvRoomModel: Boolean
        get() = room_model == ROOM_MODEL_KTV
    
    val isGameRoomModel: Boolean
        get() = room_model == ROOM_MODEL_MATCH_GAME
    
    val isVideoRoomModel: Boolean
        get() = room_model == ROOM_MODEL_VIDEO
    
    /**
     * True only when mic_on is 1. The value 2, the constructor default 0 and any other value all
     * mean free mic mode is off.
     */
    val isFreeMicMode: Boolean
        get() = mic_on == ROOM_MIC_MODE_FREE
    
    /**
     * 是否属于部落房间
     */
    val isTribeRoom: Boolean
        get() = family_id > 0
    
    /**
     * Any positive vote_id counts as an active vote; 0 and negative ids do not.
     */
    val isHasVote: Boolean
        get() = vote_id > 0
    
    /**
     * Keeps only non-null seats whose isOnMic() is true, takes each seat user's avatar, drops
     * nulls and removes duplicates. Seats [A on, B off, A on] give a list with just A's avatar.
     * When miclist itself is null the avatar list passed on is null, not empty.
     */
    fun toRoomInfoBean(): RoomInfoBean {
        //处理上麦的用户的头像
        val userAvatarList = miclist?.filter {
            it?.isOnMic() ?: false
        }?.map {
            it?.user?.avatar
        }?.filterNotNull()?.distinct()?.toCollection(ArrayList())
        
        // Arguments are positional, so their order must match the RoomInfoBean constructor; only
        // this subset of fields is carried over.
        return RoomInfoBean(
            room_avatar, room_id, userAvatarList, room_name, room_number, room_tag, room_type,
            online_number, room_key, favorite_number, background
        )
    }
    
    companion object {
        const val ROOM_TYPE_PUBLIC = 1
        const val ROOM_TYPE_PRIVATE = 2
        const val ROOM_TYPE_TRIBE = 3
        
        const val ROOM_TAG_CHAT = 1
        const val ROOM_TAG_GAME = 2
        const val ROOM_TAG_MUSIC = 3
        const val ROOM_TAG_POETRY = 4
        const val ROOM_TAG_VIDEO = 4
        const val ROOM_TAG_LIVE = 5
        
        const val ROOM_SEAT_55 = 1
        const val ROOM_SEAT_244 = 2
        const val ROOM_SEAT_144 = 3
        
        const val ROOM_MODEL_DEFAULT = 1
        const val ROOM_MODEL_KTV = 2
        const val ROOM_MODEL_MATCH_GAME = 3
        const val ROOM_MODEL_VIDEO = 4
        
        const val ROOM_MIC_MODE_FREE = 1
        const val ROOM_MIC_MODE_APPROVAL = 2
        
        const val VIDEO_STATUS_PLAYING = 1//播放中
        const val VIDEO_STATUS_PAUSE = 2//暂停
        const val VIDEO_STATUS_HEART = 3//心跳包
        const val VIDEO_STATUS_QUALITY = 4//清晰度
        const val VIDEO_STATUS_RATE = 5//播放速度
        
        @JvmField
        val CREATOR: Parcelable.Creator<RoomDetailBean> = BeanParcelCreator(17)
    }
    
    /**
     * Reports no special objects, such as file descriptors, in the flattened content.
     */
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(creator)
        // Booleans are written as ints, 1 for true and 0 for false, so reading must take an int at
        // this position and map it back.
        dest.writeInt(when (is_admin) {false -> 0 ;true -> 1})
        dest.writeInt(when (is_creator) {false -> 0 ;true -> 1})
        dest.writeInt(when (is_favorite) {false -> 0 ;true -> 1})
        // A nullable list is written as 0 alone when null. Otherwise it is 1, then the size, then
        // for each element either 0 for null or 1 followed by that element's own fields. For
        // miclist [a, null] the stream is 1, 2, 1, a's fields, 0.
        miclist.let { miclist ->
            when (miclist) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(miclist.size)
                    miclist.forEach { element ->
                        dest.writeInt(
                            when (element) {
                                null -> 0
                                else -> {
                                    1
                                }
                            }
                        )
                        // Calling writeToParcel directly writes the element's fields inline with
                        // no class name, so the reader has to know the element type.
                        if (element != null) element.writeToParcel(dest, flags)
                    }
                }
            }
        }
        dest.writeInt(online_number)
        dest.writeString(room_avatar)
        dest.writeInt(avatar_id)
        dest.writeInt(room_id)
        dest.writeString(room_name)
        dest.writeString(room_number)
        dest.writeInt(favorite_number)
        dest.writeInt(seat_number)
        // Uses the same marker, size and per-element flag layout as miclist, here for UserBean
        // entries.
        room_rank.let { room_rank ->
            when (room_rank) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(room_rank.size)
                    room_rank.forEach { element ->
                        dest.writeInt(
                            when (element) {
                                null -> 0
                                else -> {
                                    1
                                }
                            }
                        )
                        if (element != null) {
                            element.writeToParcel(dest, flags)
                        }
                        
                    }
                }
            }
        }
        dest.writeString(background)
        dest.writeInt(background_id)
        dest.writeInt(room_type)
        dest.writeInt(room_tag)
        dest.writeString(room_key)
        dest.writeInt(mic_style)
        dest.writeString(room_report)
        // This is the only Long field and it is written with writeLong, so it must be read back as
        // a long, not an int.
        dest.writeLong(report_time)
        dest.writeInt(level_value)
        dest.writeInt(vote_id)
        dest.writeInt(room_model)
        dest.writeInt(room_popularity)
        dest.writeInt(mic_on)
        dest.writeInt(room_cost)
        // Uses the presence marker and size but no per-element flag, because Int elements cannot
        // be null; [3, 7] writes 1, 2, 3, 7.
        country_list.let { country_list ->
            when (country_list) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(country_list.size)
                    country_list.forEach { element -> dest.writeInt(element) }
                }
            }
        }
        dest.writeInt(family_id)
        dest.writeString(video_url)
        dest.writeInt(video_status)
        dest.writeInt(video_progress)
        dest.writeInt(video_host)
        dest.writeString(video_quality)
        // This is the last value written. A new field needs a write here and a read at the same
        // position, or every later value shifts.
        dest.writeString(video_rate)
    }
    

}
