package app.chatroom.ui2

import com.prilevio.common.net.bean.GameBean

// The game panel's names for a built-in GameBean entry (a local icon and an id for the type).

/** A built-in entry: [title] and [description] texts, the [icon] drawable and the game id [type]. */
fun GameBean(title: String?, description: String?, icon: Int, type: Int): GameBean =
    GameBean(game_name = title, game_desc = description, game_local_res = icon, id = type)

var GameBean.modeIcon: Boolean
    get() = isModeIcon
    set(value) {
        isModeIcon = value
    }

/** A row tap of the game lists, handed on with the tapped GameBean first. */
fun GameAdapter.setOnItemClickListener(listener: (GameBean?, com.chad.library.adapter.base.BaseQuickAdapter<*, *>, android.view.View, Int) -> Unit) =
    setOnItemClickListener { adapter, view, position -> listener(adapter.getItem(position) as GameBean?, adapter, view, position) }
