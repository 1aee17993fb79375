/*
 * Mutable data holder for three nullable strings, an untyped message background and an animation
 * flag, all defaulting to empty or false.
 */
package com.tencent.qcloud.tuikit.timcommon.bean

import androidx.annotation.Keep

@Keep
data class LevelUIBean(
    var nameHex: String? = null,
    var msgHex: String? = null,
    var idHex: String? = null,
    var msgBgUrl: Any? = null,
    var canShowAnimImage: Boolean = false,
)
