/*
 * Shows the empty state for a null or empty list; otherwise waits 200ms, fills the list and loads
 * the first page.
 */
package app.tribe

import com.prilevio.common.net.bean.TribeInfoBean
import app.ui.binding.TribeListBinding
import kotlinx.coroutines.delay

suspend fun TribeListFragment.updateTribeList(dt: ArrayList<TribeInfoBean>?) {
    if (dt.isNullOrEmpty()) {
        (binding as TribeListBinding).refreshList.showEmpty()
    } else {
        delay(200L)
        (binding as TribeListBinding).refreshList.setData(dt)
        loadFirstPage()
    }
}
