package app.conversation

import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.UserBean
import net.ellazo.ResponseCallbacks

/**
 * The muted-members pages of PagedGroupFragment, picked by [kind]: 0 / 1 set up the first page's
 * and the next page's request; 2 shows the first page, 3 appends a page (and records its index),
 * 4 / 5 end the refresh / load-more after an error.
 */
class OccupyPageCallback(val fragment: PagedGroupFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val list = fragment.binding.recyclerView
        when (kind) {
            0 -> {
                val callbacks = p1 as ResponseCallbacks
                callbacks.onSuccess = OccupyPageCallback(fragment, 2)
                callbacks.onError = OccupyPageCallback(fragment, 4)
            }
            1 -> {
                val callbacks = p1 as ResponseCallbacks
                callbacks.onSuccess = OccupyPageCallback(fragment, 3)
                callbacks.onError = OccupyPageCallback(fragment, 5)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val users = (p1 as ApiResponse<*>?)?.data as List<UserBean>?
                fragment.listAdapter.setList(users)
                list.finishRefresh()
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val users = (p1 as ApiResponse<*>?)?.data as List<UserBean>?
                if (users.isNullOrEmpty()) {
                    list.setNoMoreData()
                } else {
                    fragment.pageIndex++
                    fragment.listAdapter.addData(users)
                    list.finishLoadMore()
                }
            }
            4 -> list.finishRefresh()
            else -> list.finishLoadMore()
        }
    }
}
