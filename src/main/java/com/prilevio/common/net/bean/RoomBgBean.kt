package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
class RoomBgBean(
    var id: Int = 0,
    var url: String? = null
) {
    /** The default-argument form the Java callers use: bit 2 of [mask] leaves url at its default (null). */
    constructor(id: Int, url: String?, mask: Int, marker: Any?) : this(id, if (mask and 2 != 0) null else url)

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
