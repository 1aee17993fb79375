package anim.player

import util.JsonUtils

/** A duration in milliseconds as a countdown text ("mm:ss", "h:mm:ss" from one hour up), as VoteCountdown shows it. */
object DurationFormat {
    @JvmStatic
    fun format(millis: Long): String = JsonUtils.formatDuration(millis)
}
