package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.BaseApi
import app.api.GiftApi
import app.api.RoomApi
import app.core.AppServiceLocator
import app.level.ActionDispatcher2
import app.ui.BindingFragment
import app.ui.binding.RefreshPageBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.EventBean
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView
import refresh.RefreshListener
import request.RequestLauncher
import topic.bus.EventBus
import topic.bus.EventBus2
import java.text.DateFormatSymbols

/**
 * One page of the Discover event tabs (TabPagerAdapter2 kind 4; "type" 0 all events, 1 game notices, 2 room
 * events): the "activity_list" events, newest page first, grouped by day by EventItemProvider. A pull reloads
 * page 1 (ActivityListCallback 0 / 6), the list end asks for the next page (ActivityListCallback 5 / 1), and
 * EVENT_TAB_TO_POSITION scrolls to an event (ActivityListCallback 3).
 */
class EventListFragment : BindingFragment<RefreshPageBinding>(), RefreshListener {
    /** The last page loaded (the paged load asks for the one after it). */
    @JvmField var page = 1
    /** The "type" argument: 0 shows every event, 1 and 2 only events of that activity_type. */
    @JvmField var eventType = 0
    /** The event to scroll to once it is in the list (0: none). */
    @JvmField var targetEventId = 0
    @JvmField var refreshing = false
    @JvmField var lastRefreshTime = 0L

    val adapter by lazy { ActionDispatcher2(this, 24).invoke() as EventItemProvider }

    /** Short month names, indexed by EventBean.month (Calendar.MONTH, 0 = January). */
    private val monthTitles: Array<String> by lazy { DateFormatSymbols.getInstance().shortMonths }

    override fun createBinding(inflater: LayoutInflater): RefreshPageBinding {
        val root = RelativeLayout(inflater.context)
        val list = RefreshRecyclerView(inflater.context)
        root.addView(list, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return RefreshPageBinding(root, list)
    }

    override fun initView() {
        eventType = arguments?.getInt("type", 0) ?: 0
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setRefreshListener(this)
        adapter.addChildClickViewIds(R.id.ly_subscribe, R.id.iv_room)
        val clickListener = ActivityClickListener(this)
        adapter.setOnItemClickListener(clickListener)
        adapter.setOnItemChildClickListener(clickListener)
    }

    override fun initEventBus() {
        EventBus.observe(EventBus2.get<Int>("EVENT_TAB_TO_POSITION"), this, ActivityListCallback(this, 3))
    }

    override fun initData() {
        // The cached events show until the first answer comes.
        filterEvents(AppServiceLocator.getAppDataCache().getCachedEvents())
        binding.recyclerView.autoRefresh()
    }

    override fun onRefresh() {
        refreshing = true
        page = 1
        request(1, ActivityListCallback(this, 0))
    }

    override fun loadMore() {
        request(page + 1, ActivityListCallback(this, 5))
    }

    private fun request(pageIndex: Int, callbacks: ActivityListCallback) {
        val params = hashMapOf<String, Any?>("method" to "activity_list", "page_index" to pageIndex)
        RequestLauncher.bindLifecycle(
            GiftApi.instance.executeAsync(
                (RoomApi.createApi() as app.api2.RoomApi).listRoomEvents(BaseApi.wrapApiData(params), "/room/roomservice"),
                callbacks), this)
    }

    /** Shows the events of this tab's type (every event for type 0). */
    fun filterEvents(events: ArrayList<*>?) {
        val shown = ArrayList<EventBean>()
        events?.forEach {
            val bean = it as EventBean
            bean.setUIDate()
            if (eventType == 0 || bean.activity_type == eventType) {
                shown.add(bean)
            }
        }
        // the list's first page: it also ends the pull to refresh
        binding.recyclerView.setData(shown)
        if (shown.isEmpty()) {
            binding.recyclerView.showEmpty()
        }
    }

    /** Scrolls to targetEventId when that event is in the list, then forgets it. */
    fun scrollToTargetEvent() {
        if (targetEventId == 0) return
        val index = adapter.data.indexOfFirst { (it as EventBean).id == targetEventId }
        if (index >= 0) {
            binding.recyclerView.recyclerView.scrollToPosition(index + adapter.headerLayoutCount)
            targetEventId = 0
        }
    }

    /** Tells the Discover tab how many of the listed events are today's (its event badge). */
    fun updateUnreadCount() {
        val count = adapter.data.count { (it as EventBean).isToday() }
        EventBus.post(EventBus2.channel("UPDATE_EVENT_UNREAD_COUNT"), count)
    }

    companion object {
        /** The month label of an event row (EventItemProvider). */
        @JvmStatic
        fun getTabTitle(fragment: EventListFragment, month: Int): String = fragment.monthTitles.getOrElse(month) { "" }
    }
}
