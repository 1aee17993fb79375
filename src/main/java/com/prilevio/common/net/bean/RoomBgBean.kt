package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
class RoomBgBean(
    var id: Int = 0,
    var url: String? = null
) {
    /**
     * Selection is UI state only and is skipped when the bean is serialized.
     */
    @Transient
    var isSelected: Boolean = false

    /**
     * An id of -1 marks the camera entry rather than a real background.
     */
    val isCamera: Boolean
        get() = id == -1

}
