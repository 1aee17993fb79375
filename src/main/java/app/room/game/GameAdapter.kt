/*
 * Fills each player row of a bet game's player list, loading the player's avatar into ivPhoto and
 * writing the nickname into tvName.
 */
package app.room.game

import adapter.BaseListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.net.bean.UserBean
import image.ImageLoader

/** The players of a web (bet) game (GameFragment, BetRoomEventHandler): avatar and name. */
class GameAdapter : BaseListAdapter<UserBean>(R.layout.item_bet_game_user) {
    /**
     * Runs each time a row is bound, including when a recycled holder is reused, so both views are
     * set again from the item.
     */
    override fun convert(holder: BaseViewHolder, item: UserBean) {
        ImageLoader.instance.load(item.avatar, holder.getView<ImageView>(R.id.ivPhoto))
        holder.getView<TextView>(R.id.tvName).text = item.nickname
    }
}
