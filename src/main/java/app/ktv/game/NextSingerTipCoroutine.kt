package app.ktv.game

import app.ui.binding.KtvGameBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.KtvMusicBean
import imaging.toBitmap
import kotlinx.coroutines.delay
import util.ResourceUtils
import util.SpannableTextBuilder

/**
 * A null user leaves only the prefix and image, followed by an empty name.
 */
suspend fun nextSingerTip(binding: KtvGameBinding, music: KtvMusicBean) {
    delay(300)
    SpannableTextBuilder.from(binding.tvNextSinger)
        .append(ResourceUtils.getString(R.string.ktv_next))
        .append(" ")
        .image {
            // The header view is rendered to a bitmap at this moment, so later changes to the
            // avatar view do not update the tip.
            byBitmap(binding.ivNextSingerHeader.toBitmap())
            alignCenter()
        }
        .append(" ")
        .append(music.user?.nickname ?: "")
        .build()
}
