/*
 * Base for command payloads: a mutable cmd number, 0 until set, that each subclass inherits.
 */
package com.prilevio.common.im.cmd

import androidx.annotation.Keep

@Keep
open class SystemCmd {
    var cmd = 0
}
