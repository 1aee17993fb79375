/*
 * Counts a match down in the match fragment's countdown text, one number per second, and then
 * replaces it with the game-start string. Each tick formats the number into a resource string,
 * colours only that number's digits and makes the view visible; cancelling the calling coroutine
 * stops the loop at its delay.
 */
package app.room.game

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import org.obadaso.R
import util.ResourceUtils

// 匹配倒计时：每秒刷新一次，数字高亮，到 0 时显示开始文字
suspend fun countdownJob(time: Int, fragment: GameMatchFragment) {
    var count = time
    // With time = 3 the view shows 3, 2 and 1 for a second each, then the start text; a negative
    // time exits at once and changes nothing.
    while (true) {
        when {
            count < 0 -> break
            count == 0 -> {
                fragment.binding.tvMatchCountDown.text = ResourceUtils.getString(R.string.game_start)
                break
            }

            else -> {
                val countDownString = ResourceUtils.getString(R.string.match_count_down, count)!!
                // The span starts at the first place the number's digits occur and covers their
                // length, so 10 colours two characters.
                val startIndex = countDownString.indexOf(count.toString())
                val fullText = SpannableStringBuilder.valueOf(countDownString)
                //更改个别文字颜色高亮
                fullText.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.home_gift_count)),
                    startIndex,
                    startIndex + count.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fragment.binding.tvMatchCountDown
                    .apply {
                        text = fullText
                        isVisible = true
                    }
                count--
                delay(1000L)
            }
        }
    }
}
