package app.game

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.net.bean.GameBean
import image.ImageLoader

/** The home screen's game grid: each game's logo and name. */
class GameEntryAdapter : BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.item_home_game) {
    override fun convert(holder: BaseViewHolder, item: GameBean) {
        holder.setText(R.id.tv_game_name, item.game_name)
        ImageLoader.instance.loadImage(item.game_logo, holder.getView<ImageView>(R.id.iv_game_logo))
    }
}
