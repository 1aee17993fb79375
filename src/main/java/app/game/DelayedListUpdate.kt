/*
 * Shows cached props after a 200 ms pause, then calls onRefresh; a null or empty cache calls
 * autoRefresh instead.
 */
package app.game

import com.prilevio.common.net.bean.PropBean
import kotlinx.coroutines.delay
import java.util.ArrayList

suspend fun DelayedListUpdate(
    list: ArrayList<PropBean>?,
    fragment: PagedListFragment
) {
    if (list.isNullOrEmpty()) {
        // 处理空列表
        fragment.binding.recyclerView.autoRefresh()
    } else {
        // 延迟更新UI
        delay(200)
        fragment.binding.recyclerView.setData(list)
        fragment.onRefresh()
    }
}
