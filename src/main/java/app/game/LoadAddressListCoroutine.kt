/*
 * Reads the JSON string cached under "StoreHeaddressListData", parses it into a list of PropBean
 * and passes the result to DelayedListUpdate on the main thread.
 */
package app.game

import app.chat.ChatSession
import com.prilevio.common.net.bean.PropBean
import util.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun PagedListFragment.LoadAddressListCoroutine(fragment: PagedListFragment) {
    // 从本地获取缓存数据
    val localData =
        ChatSession.getInstance().getCacheStore().getString("StoreHeaddressListData")
    val list: ArrayList<PropBean>? = localData?.let {
        // Malformed JSON yields null rather than an exception, so a bad cache falls back to
        // autoRefresh.
        try {
            JsonUtils.fromJson(it, JsonUtils.getListType(PropBean::class.java))
        } catch (e: Throwable) {
            null
        }
    }

    // 处理缓存数据
    withContext(Dispatchers.Main) {
        DelayedListUpdate(list, fragment)
    }
}
