package databinding

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView

/** The binding of a refreshable list page: its pull-to-refresh list. */
interface ListPageBinding {
    val refreshLayout: RefreshRecyclerView
}
