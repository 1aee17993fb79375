/*
 * Routes clicks on the home banner and on the room list. A banner click moves the parent
 * DiscoverTabFragment's pager, then posts bus events from a coroutine on the fragment's lifecycle
 * scope to pick a rank tab or event tab. Kind 1 reads RanksBean items, and any other kind reads
 * EventBean items. A list click stores the RoomInfoBean in RoomFragment.roomInfo before starting
 * ChatRoomActivity with its room id.
 */
package app.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.room.RoomFragment
import topic.bus.EventBus
import topic.bus.EventBus2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilevio.app.ui.room.ChatRoomActivity
import com.prilevio.common.net.bean.EventBean
import com.prilevio.common.net.bean.RanksBean
import com.prilevio.common.net.bean.RoomInfoBean
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener

class BannerClickListener(
    private val fragment: HotTabFragment,
    private val kind: Int
) : OnItemClickListener, OnBannerListener<Any?> {

    // 处理轮播图点击
    override fun OnBannerClick(o: Any?, position: Int) {
        val parentFragment = fragment.parentFragment
        // Both branches cast the parent fragment to DiscoverTabFragment, so any other parent
        // throws.
        when (kind) {
            1 -> {
                val ranksBean = o as RanksBean
                (parentFragment as DiscoverTabFragment).binding.pager.setCurrentItem(3)
                // Type 1 resets to rank tab 0, and type 2 selects tab 1, each on its first date
                // page; type 3 selects tab 2 with date type Yesterday and URL index 1; any other
                // type only moves the pager.
                when (ranksBean.type) {
                    1 -> {
                        fragment.lifecycleScope.launch {
                            resetTabIndexCoroutine()
                        }

                    }

                    2 -> {
                        fragment.lifecycleScope.launch {
                            setTabIndexCoroutine()
                        }

                    }

                    3 -> {
                        fragment.lifecycleScope.launch {
                            delay(100)
                            EventBus.post(EventBus2.get<Int>("RANK_TAB_INDEX"),2)
                            delay(100)
                            EventBus.post(EventBus2.get<String>("RANK_DATE_TYPE"),"Yesterday")
                            EventBus.post(EventBus2.get<Int>("RANK_URL_INDEX"),1)
                        }

                    }
                }
            }
            else -> {

                // Casting here makes a wrong item type throw before the pager moves.
                val eventBean = o as EventBean
                (parentFragment as DiscoverTabFragment).binding.pager.setCurrentItem(2)
                // the events page's first tab, scrolled to this event (the channels its pages observe)
                fragment.lifecycleScope.launch {
                    fragment.postTabEvent(eventBean)
                }
            }
        }

    }



    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item comes from the fragment's adapter, not the adapter parameter, and the cast
        // throws if it is not a RoomInfoBean.
        val item = fragment.adapter.getItem(position) as RoomInfoBean
        RoomFragment.roomInfo = item
        ChatRoomActivity.start(fragment.requireActivity(), null, item.room_id)
    }


}
