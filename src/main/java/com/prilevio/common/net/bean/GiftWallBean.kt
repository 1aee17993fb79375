package com.prilevio.common.net.bean

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * list may be null when the response omits it.
 */
@Keep
class GiftWallBean(
    var list: ArrayList<GiftBean>?,
    var total_number: Int = 0
) {
    /** The page this answer holds and the page size it was asked with (gift_wall paging). */
    var page_num: Int = 0
    var page_size: Int = 0
}
