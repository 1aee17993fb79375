/*
 * Sync command carrying a user's music and video ids with playback positions.
 */
package com.prilevio.common.im.cmd

import androidx.annotation.Keep

@Keep
data class KtvSyncCmd (
    var userId : Int = 0,
    var musicId : Int = 0,
    var videoId : Int = 0,
    var currentPosition : Long = 0,
    var totalPosition : Long = 0,
) : SystemCmd()
