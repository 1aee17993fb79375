/*
 * Describes one game as a Parcelable value: display text and images, player limits, layout sizes,
 * launch type and a JSON config string held in hex. writeToParcel and CREATOR.createFromParcel
 * move the twenty constructor fields through a Parcel in one fixed order, so the two must be
 * edited together. equals and hashCode cover the same twenty fields and leave out the two
 * selection flags declared in the body. getUIConfig parses hex on demand, while isH5Game and
 * isSudGame classify the game from start_type and mg_id.
 */
package com.prilevio.common.net.bean

import util.JsonUtils
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator
import com.prilevio.common.im.cmd.RoomGameCmd
import logging.logError

@Keep
data class GameBean(
    var game_name: String? = null,//游戏名称
    var game_desc: String? = null,//游戏描述
    var game_url: String? = null,//游戏跳转地址
    var game_logo: String? = null,//游戏badge图片
    var game_local_res: Int = 0, //游戏badge本地图片资源
    var game_type: Int = 0,
    var max_number: Int = 0,//最大玩家个数
    var min_number: Int = 0,//最小玩家个数
    var hex: String? = null,//游戏配置信息，按 UIConfig 解析
    var help_url: String? = null,//H5游戏辅助地址
    var start_type: Int = 0, //游戏类型，2 为 H5 游戏
    var rate: Float = 0f,
    var app_id: Long = 0L,
    var app_channel: String? = null,
    var id: Int = 0,
    var mg_id: Long = 0,
    var height_resolution: Int = 0,
    var width_resolution: Int = 0,
    var safe_height: Int = 0,
    var hot: Int = 0,
    ) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so it takes no part in equals, hashCode,
     * copy or the parcel; an unparceled copy always starts as false.
     */
    @Transient
    var isSelected: Boolean = false

    /**
     * Like isSelected, a view flag kept outside equality and the parcel.
     */
    @Transient
    var isModeIcon = false

    /**
     * Java callers' form of Kotlin's defaults constructor (a mask, then a marker). Every default is the
     * zero value the callers pass in the masked places, so the arguments are taken as given.
     */
    constructor(game_name: String?, game_desc: String?, game_url: String?, game_logo: String?, game_local_res: Int,
                game_type: Int, max_number: Int, min_number: Int, hex: String?, help_url: String?, start_type: Int,
                rate: Float, app_id: Long, app_channel: String?, id: Int, mg_id: Long, height_resolution: Int,
                width_resolution: Int, safe_height: Int, hot: Int, mask: Int, marker: Any?) : this(game_name, game_desc,
        game_url, game_logo, game_local_res, game_type, max_number, min_number, hex, help_url, start_type, rate, app_id,
        app_channel, id, mg_id, height_resolution, width_resolution, safe_height, hot)

    companion object {
        const val STATUS_EMPTY_SEAT = 0 //空位
        const val STATUS_USER_JOIN = 1 //用户加入
        const val STATUS_USER_READY = 2 //准备
        // JvmField exposes CREATOR as a public static field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<GameBean> = object : Parcelable.Creator<GameBean> {
            override fun newArray(size: Int): Array<GameBean?> = arrayOfNulls(size)

            // Reads values in the exact order writeToParcel writes them, e.g. hex is the ninth
            // value and rate the twelfth; reordering or adding a field on only one side shifts
            // every later read and can throw or mix up values.
            override fun createFromParcel(it: Parcel): GameBean =
                with(it) {
                    GameBean(
                        game_name = readString(),
                        game_desc = readString(),
                        game_url = readString(),
                        game_logo = readString(),
                        game_local_res = readInt(),
                        game_type = readInt(),
                        max_number = readInt(),
                        min_number = readInt(),
                        hex = readString(),
                        help_url = readString(),
                        start_type = readInt(),
                        rate = readFloat(),
                        app_id = readLong(),
                        app_channel = readString(),
                        id = readInt(),
                        mg_id = readLong(),
                        height_resolution = readInt(),
                        width_resolution = readInt(),
                        safe_height = readInt(),
                        hot = readInt()
                    )
                }
        }
    }

    /**
     * Combines the same twenty fields that equals compares, with 31 as the multiplier and 0 for a
     * null string, so equal beans get equal hashes; isSelected and isModeIcon are left out as in
     * equals.
     */
    override fun hashCode(): Int {
        var result = game_name?.hashCode() ?: 0
        result = 31 * result + (game_desc?.hashCode() ?: 0)
        result = 31 * result + (game_url?.hashCode() ?: 0)
        result = 31 * result + (game_logo?.hashCode() ?: 0)
        result = 31 * result + game_local_res
        result = 31 * result + game_type
        result = 31 * result + max_number
        result = 31 * result + min_number
        result = 31 * result + (hex?.hashCode() ?: 0)
        result = 31 * result + (help_url?.hashCode() ?: 0)
        result = 31 * result + start_type
        result = 31 * result + rate.hashCode()
        result = 31 * result + app_id.hashCode()
        result = 31 * result + (app_channel?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + mg_id.hashCode()
        result = 31 * result + height_resolution
        result = 31 * result + width_resolution
        result = 31 * result + safe_height
        result = 31 * result + hot
        return result
    }


    /**
     * Field by field equality, so two beans that differ only in isSelected or isModeIcon are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameBean) return false

        if (game_name != other.game_name) return false
        if (game_desc != other.game_desc) return false
        if (game_url != other.game_url) return false
        if (game_logo != other.game_logo) return false
        if (game_local_res != other.game_local_res) return false
        if (game_type != other.game_type) return false
        if (max_number != other.max_number) return false
        if (min_number != other.min_number) return false
        if (hex != other.hex) return false
        if (help_url != other.help_url) return false
        if (start_type != other.start_type) return false
        // compareTo is used rather than ==, which treats NaN as equal to NaN and 0.0f as different
        // from -0.0f; this matches Float.hashCode, which hashes the bit pattern.
        if (rate.compareTo(other.rate) != 0) return false
        if (app_id != other.app_id) return false
        if (app_channel != other.app_channel) return false
        if (id != other.id) return false
        if (mg_id != other.mg_id) return false
        if (height_resolution != other.height_resolution) return false
        if (width_resolution != other.width_resolution) return false
        if (safe_height != other.safe_height) return false
        if (hot != other.hot) return false

        return true
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the twenty constructor fields in the order createFromParcel reads them; flags is
     * ignored, and the transient flags are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(game_name)
        dest.writeString(game_desc)
        dest.writeString(game_url)
        dest.writeString(game_logo)
        dest.writeInt(game_local_res)
        dest.writeInt(game_type)
        dest.writeInt(max_number)
        dest.writeInt(min_number)
        dest.writeString(hex)
        dest.writeString(help_url)
        dest.writeInt(start_type)
        dest.writeFloat(rate)
        dest.writeLong(app_id)
        dest.writeString(app_channel)
        dest.writeInt(id)
        dest.writeLong(mg_id)
        dest.writeInt(height_resolution)
        dest.writeInt(width_resolution)
        dest.writeInt(safe_height)
        dest.writeInt(hot)
    }

    /**
     * Parses hex anew on each call, with no caching; any Throwable from parsing is logged and
     * turns into null, so callers must handle a missing config.
     */
    fun getUIConfig(): RoomGameCmd.UIConfig? {
        return try {
            JsonUtils.fromJson(hex, RoomGameCmd.UIConfig::class.java)
        } catch (t: Throwable) {
            logError(t)
            null
        }
    }

    /**
     * True only when start_type is exactly 2; any other value, including the default 0, gives
     * false.
     */
    fun isH5Game() = start_type == 2

    /**
     * True for any nonzero mg_id, negative values included; the default 0 gives false.
     */
    fun isSudGame() = mg_id != 0L
}
