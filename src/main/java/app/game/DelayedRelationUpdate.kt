package app.game

import app.game.CpPropListFragment as RankingPageFragment
import com.prilevio.common.net.bean.PropBean
import kotlinx.coroutines.delay
import java.util.ArrayList

suspend fun DelayedRelationUpdate(list: ArrayList<PropBean>?, fragment: RankingPageFragment) {

    // 在主线程更新UI
    val resultUi =  list
    // A missing or empty cache skips the 200 ms delay and the refresh.
    if (resultUi.isNullOrEmpty()) {
        // 处理空列表
        fragment.binding.recyclerView.showEmpty()
    } else {
        // 延迟更新UI
        delay(200)
        fragment.binding.recyclerView.setData(resultUi)
        // The cached relations are shown first, then replaced by a server refresh.
        fragment.onRefresh()
    }
}
