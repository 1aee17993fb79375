/*
 * Holds one face entry: its id and two optional URLs.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class FaceBean(
    var id: Int = 0,
    var face_url: String? = null,
    var image_url: String? = null,
)
