package app.gift.box

import com.prilevio.common.im.cmd.RoomGiftCmd
import com.prilevio.common.net.bean.ApiResponse
import net.ellazo.ResponseCallbacks

/**
 * One page of a room's gift history (RoomGiftListFragment): the page asked for and its records. The
 * server answers gift_history with the records alone, so the page number comes from the request.
 */
class GiftHistory(val pageNum: Int, val list: ArrayList<RoomGiftCmd>) {
    companion object {
        /** A request callback handing page [pageNum]'s answer to [block] as a GiftHistory (null when no data came). */
        @Suppress("UNCHECKED_CAST")
        fun of(pageNum: Int, block: (GiftHistory?) -> Unit): (ResponseCallbacks) -> Any? = { callbacks ->
            callbacks.onSuccess = { response: Any? ->
                block(((response as ApiResponse<*>?)?.data as ArrayList<RoomGiftCmd>?)?.let { GiftHistory(pageNum, it) })
                Unit
            }
            Unit
        }
    }
}
