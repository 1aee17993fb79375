/*
 * Routes home screen taps: a banner click opens a web page or a chat room depending on the banner
 * event's jump type, and a list item click logs an analytics event and then opens the tapped game
 * or hot room. The type field picks which list the item click reads from.
 */
package app.cache

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as BaseListAdapter
import app.common.listener.OnItemClickListener
import app.lifecycle.WebNavigator
import app.room.ChatRoomLauncher
import app.room.game.ContentLayoutListener
import analytics.Analytics
import app.util.CommonUtils
import com.prilevio.common.net.bean.EventBean
import com.youth.banner.listener.OnBannerListener

/** Handles banner clicks and the game and hot room list clicks of the home screen. */
class HomeClickHandler(val fragment: HomeFragment, val type: Int) : OnItemClickListener, OnBannerListener<Any?> {
  override fun OnBannerClick(p1: Any?, p2: Int) {
    val event = p1 as EventBean
    val jumpType = event.jump_type
    // Jump type 1 opens jump_url. Jump type 2 opens the room only while the event's end time is
    // still ahead of now, so an expired event does nothing. All other jump types are ignored.
    if (jumpType != 1) {
      if (jumpType == 2 && event.endTime() > System.currentTimeMillis()) {
        ChatRoomLauncher.start(fragment.requireContext(), null, event.room_id)
      }
    } else {
      val jumpUrl = event.jump_url
      if (jumpUrl != null) {
        WebNavigator.open(jumpUrl, true)
      }
    }
  }

  override fun onItemClick(p1: BaseListAdapter<*, *>, p2: View, p3: Int) {
    when (this.type) {
      0 -> {
        Analytics.logEvent("Activity_Home_Game_All")
        // The item is fetched by position from the fragment's own adapters, not from p1, so type
        // must match the list this handler is attached to.
        val item = fragment.adapterLazy.value.getItem(p3)
        CommonUtils.performAction(p2, ContentLayoutListener(item, 21))
        return
      }
      else -> {
        Analytics.logEvent("Activity_Home_HotRoom_All")
        val item = fragment.getConcatAdapter().getItem(p3)
        ChatRoomLauncher.start(fragment.requireContext(), null, item.room_id)
        return
      }
    }
  }
}
