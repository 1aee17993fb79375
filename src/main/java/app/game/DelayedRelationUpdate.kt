package app.game

import app.game.CpPropListFragment as RankingPageFragment
import com.prilevio.common.net.bean.PropBean
import kotlinx.coroutines.delay
import java.util.ArrayList

suspend fun DelayedRelationUpdate(list: ArrayList<PropBean>?, fragment: RankingPageFragment) {

    // 在主线程更新UI
    val resultUi =  list
    // A missing or empty cache goes straight to the list's own load path without the delay.
    if (resultUi.isNullOrEmpty()) {
        // 处理空列表
        fragment.binding.recyclerView.autoRefresh()
    } else {
        // 延迟更新UI
        delay(200)
        fragment.binding.recyclerView.setData(resultUi)
        // The cached relations are shown first, then replaced by a server refresh.
        fragment.onRefresh()
    }
}
