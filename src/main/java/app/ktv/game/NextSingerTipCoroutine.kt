/*
 * Builds the next-singer label after a 300 ms delay from the localized "next" word, an inline
 * image of the next singer's avatar view and that singer's nickname. The class below wraps the
 * same work as a suspend lambda that takes a scope, so it can be passed to launch.
 */
package app.ktv.game

import app.ui.binding.KtvGameBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.KtvMusicBean
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils

suspend fun nextSingerTip(binding: KtvGameBinding, music: KtvMusicBean) {
    delay(300)
    SpanUtils.with(binding.tvNextSinger)
        .append(ResourceUtils.getString(R.string.ktv_next))
        .append(" ")
        .appendImage(ImageUtils.view2Bitmap(binding.ivNextSingerHeader), SpanUtils.ALIGN_CENTER)
        .append(" ")
        .append(music.user?.nickname ?: "")
        .create()
}

/** Runs [nextSingerTip] as the body of a launched coroutine; [completion] is not used. */
class NextSingerTipCoroutine(
    private val binding: KtvGameBinding,
    private val music: KtvMusicBean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = nextSingerTip(binding, music)
}
