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
)
