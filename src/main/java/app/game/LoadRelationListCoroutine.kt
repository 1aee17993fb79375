/*
 * Reads the relationship list cached under "StoreRelationshipListData" and parses it into PropBean
 * items. It then passes them to DelayedRelationUpdate on the main thread, which either shows them
 * and refreshes or calls autoRefresh.
 */
package app.game

import app.chat.ChatSession
import app.game.CpPropListFragment as RankingPageFragment
import com.prilevio.common.net.bean.PropBean
import util.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.LoginManagerHolder
import java.util.ArrayList

suspend fun RankingPageFragment.LoadRelationListCoroutine(fragment: RankingPageFragment) {
    val loginUserBean  = LoginManagerHolder.getUser()
    val dataCache = ChatSession.getInstance()
    loginUserBean?.id
    // 从本地缓存中获取关系列表
    val localDataList =
        dataCache.getCacheStore().getString("StoreRelationshipListData")

    // A missing cache string and unparsable JSON both become null, and the update treats null like
    // an empty list.
    val mutableListData: ArrayList<PropBean>? = localDataList?.let {
        try {
            JsonUtils.fromJson(it, JsonUtils.getListType(PropBean::class.java))
        } catch (e: Throwable) {
            null
        }
    }
    withContext(Dispatchers.Main) {
        DelayedRelationUpdate(mutableListData, fragment)
    }
}
