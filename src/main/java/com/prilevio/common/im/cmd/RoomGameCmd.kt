/*
 * Carries one room-game system command: the room, its users, the game's identity, links and
 * status, a JSON string of UI settings in hex, ludo play settings and how the game starts.
 * Equality and hashing are written by hand over the constructor fields and leave out
 * cmdReceiveTime. ludoPlayMode reads and writes mode, chess_num and item as one value. uIConfig
 * parses hex again on every access.
 */
package com.prilevio.common.im.cmd

import androidx.annotation.Keep
import com.prilevio.common.net.bean.LudoPlayMode
import com.prilevio.common.net.bean.UserBean
import util.JsonUtils

/**
 * 游戏 SystemCmd
 */
@Keep
data class RoomGameCmd(
    //房间id
    var room_id: Int = 0,
    //用户列表
    var user: ArrayList<UserBean>? = null,
    //游戏id
    var game_id: Int = 0,
    //游戏名称
    var game_name: String? = null,
    //游戏类型
    var game_type: Int = 0,
    //游戏url地址
    var game_url: String? = null,
    //游戏主图
    var game_logo: String? = null,
    //游戏帮助url
    var help_url: String? = null,
    //游戏id
    var mg_id: Long = 0L,
    //游戏状态
    var status: Int = 0,
    //UI配置(JSON)
    var hex: String? = null,

    /** ludoPlayMode 相关字段  */
    //ludo 的 玩法
    var mode: Int = 0,
    //ludo 的 棋子数
    var chess_num: Int = 2,
    //ludo 的 道具
    var item: Int = 0,
    //游戏启动模式(1：使用SUD准备UI，2：打开url)
    var start_type: Int = 0,
    //总时长
    var total_time: Int = 0,
    //是否为机器人
    var is_robot: Boolean = false,
) : SystemCmd() {

    /**
     * Field names match the capitalised keys in the hex JSON so that JsonUtils can fill them.
     */
    @Keep
    class UIConfig {
        var StartGary: String? = null
        var StartTagTextColor: String? = null
        var StartGaryTagTextColor: String? = null
        var ReadyTagTextColor: String? = null
        var SmallReadyTagTextColor: String? = null
        var SmallReadyTagBackgroundTextColor: String? = null
        var SmallReadyTagFrameTextColor: String? = null
        var UnreadyTagTextColor: String? = null
        var Quit: String? = null
        var Start: String? = null
        var QuitTagTextColor: String? = null
        var Unready: String? = null
        var Ready: String? = null

        // The game panels' names for the same settings (the payload keys are capitalised).
        val startGary: String? @JvmName("startGaryValue") get() = StartGary
        val startTagTextColor: String? @JvmName("startTagTextColorValue") get() = StartTagTextColor
        val startGaryTagTextColor: String? @JvmName("startGaryTagTextColorValue") get() = StartGaryTagTextColor
        val readyTagTextColor: String? @JvmName("readyTagTextColorValue") get() = ReadyTagTextColor
        val smallReadyTagTextColor: String? @JvmName("smallReadyTagTextColorValue") get() = SmallReadyTagTextColor
        val smallReadyTagBackgroundTextColor: String? @JvmName("smallReadyTagBackgroundTextColorValue") get() = SmallReadyTagBackgroundTextColor
        val smallReadyTagFrameTextColor: String? @JvmName("smallReadyTagFrameTextColorValue") get() = SmallReadyTagFrameTextColor
        val unreadyTagTextColor: String? @JvmName("unreadyTagTextColorValue") get() = UnreadyTagTextColor
        val quit: String? @JvmName("quitValue") get() = Quit
        val start: String? @JvmName("startValue") get() = Start
        val quitTagTextColor: String? @JvmName("quitTagTextColorValue") get() = QuitTagTextColor
        val unready: String? @JvmName("unreadyValue") get() = Unready
        val ready: String? @JvmName("readyValue") get() = Ready
    }

    /**
     * Declared in the body, so it is outside the data-class copy and component functions and
     * outside equals and hashCode: two commands that differ only in receive time are equal.
     */
    var cmdReceiveTime = 0L

    /**
     * Folds the same fields that equals compares, in declaration order, multiplying by 31 at each
     * step; the two methods must keep the same field set. mg_id is folded by xor-ing its high 32
     * bits into its low 32 bits before truncating to Int.
     */
    override fun hashCode(): Int {
        var result = room_id
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + game_id
        result = 31 * result + (game_name?.hashCode() ?: 0)
        result = 31 * result + game_type
        result = 31 * result + (game_url?.hashCode() ?: 0)
        result = 31 * result + (game_logo?.hashCode() ?: 0)
        result = 31 * result + (help_url?.hashCode() ?: 0)
        result = 31 * result + (mg_id xor (mg_id ushr 32)).toInt()
        result = 31 * result + status
        result = 31 * result + (hex?.hashCode() ?: 0)
        result = 31 * result + mode
        result = 31 * result + chess_num
        result = 31 * result + item
        result = 31 * result + start_type
        result = 31 * result + total_time
        result = 31 * result + (is_robot.hashCode())
        return result
    }

    /**
     * A field-by-field check that returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomGameCmd) return false

        if (room_id != other.room_id) return false
        // Compares the lists element by element, so the result depends on how UserBean defines
        // equals.
        if (user != other.user) return false
        if (game_id != other.game_id) return false
        if (game_name != other.game_name) return false
        if (game_type != other.game_type) return false
        if (game_url != other.game_url) return false
        if (game_logo != other.game_logo) return false
        if (help_url != other.help_url) return false
        if (mg_id != other.mg_id) return false
        if (status != other.status) return false
        if (hex != other.hex) return false
        if (mode != other.mode) return false
        if (chess_num != other.chess_num) return false
        if (item != other.item) return false
        if (start_type != other.start_type) return false
        if (total_time != other.total_time) return false
        return is_robot == other.is_robot
    }

    /**
     * The getter replaces a chess_num of 0 with 2 and writes it back, so reading can change this
     * command's equality and hash. Example: mode 1, chess_num 0, item 0 yields LudoPlayMode(1, 2,
     * 0) and leaves chess_num at 2.
     */
    var ludoPlayMode: LudoPlayMode
        get() {
            if (chess_num == 0) {
                chess_num = 2
            }
            return LudoPlayMode(mode, chess_num, item)
        }
        set(playMode) {
            // The setter copies all three fields with no check, so a chess_num of 0 is stored as
            // given.
            mode = playMode.mode
            chess_num = playMode.chess_num
            item = playMode.item
        }

    /**
     * Builds a new UIConfig on each read; any exception from parsing gives null instead of
     * propagating.
     */
    val uIConfig: UIConfig?
        get() {
            return runCatching {
                JsonUtils.fromJson(hex, UIConfig::class.java)
            }.getOrNull()
        }

    /** The game panels' name for [uIConfig]. */
    val uiConfig: UIConfig? get() = uIConfig

    /**
     * True only for start_type 1; the default 0 and type 2 both give false.
     */
    val isUseSudReadyUI: Boolean
        get() = start_type == START_TYPE_USE_SUD_READY_UI

    companion object {
        /**
         * Values compared against the status field.
         */
        const val STATUS_GAME_JOIN: Int = 1
        const val STATUS_GAME_PLAYING: Int = 2
        const val STATUS_GAME_CANCEL: Int = 3
        const val STATUS_GAME_DESTROY: Int = 4

        /**
         * Values compared against the start_type field.
         */
        const val START_TYPE_USE_SUD_READY_UI = 1
        const val START_TYPE_OPEN_URL = 2
    }
}
