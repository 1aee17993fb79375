/*
 * Plain data holder for a banner's image, id and url.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class AgentBannerBean(
    var banner_img: String? = null,
    var id: Int = 0,
    var url: String? = null,
)
