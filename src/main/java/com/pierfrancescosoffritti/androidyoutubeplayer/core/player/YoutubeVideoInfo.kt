/*
 * Holds video metadata as mutable properties that default to false, zero or null, so an instance
 * can start empty and be filled field by field; as a data class it gets value-based equals,
 * hashCode, copy and toString over every property.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

import androidx.annotation.Keep

@Keep
data class YoutubeVideoInfo(
    var allowLiveDvr: Boolean = false,
    var author: String? = null,
    var backgroundable: Boolean = false,
    var cpn: String? = null,
    var errorCode: String? = null,
    var eventId: String? = null,
    var hasProgressBarBoundaries: Boolean = false,
    var isListed: Boolean = false,
    var isLive: Boolean = false,
    var isManifestless: Boolean = false,
    var isMultiChannelAudio: Boolean = false,
    var isPlayable: Boolean = false,
    var isPremiere: Boolean = false,
    var isWindowedLive: Boolean = false,
    var itct: String? = null,
    var paidContentOverlayDurationMs: Int = 0,
    var playerResponseCpn: String? = null,
    var progressBarEndPositionUtcTimeMillis: String? = null,
    var progressBarStartPositionUtcTimeMillis: String? = null,
    var title: String? = null,
    var video_id: String? = null,
    var video_quality: String? = null
)
