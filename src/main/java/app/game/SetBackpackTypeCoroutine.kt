/*
 * Shows a cached backpack list on the fragment. A null or empty list triggers autoRefresh.
 * Otherwise, after 200 ms, insertDefaultItem runs, the list is shown and loadData fetches fresh
 * data.
 */
package app.game

import com.prilevio.common.net.bean.BackpackBean
import app.game.BackpackHeaddressFragment.Companion.insertDefaultItem

suspend fun BackpackHeaddressFragment.setBackpackType(backpackList: ArrayList<BackpackBean>?) {
    if (backpackList.isNullOrEmpty()) {
        binding.recyclerView.autoRefresh()
        return
    }
    kotlinx.coroutines.delay(200)
    insertDefaultItem(backpackList)
    // This runs after the insert, so the default item also gets type 1.
    backpackList.forEach { it.type = 1 }
    binding.recyclerView.setData(backpackList)
    loadData()
}
