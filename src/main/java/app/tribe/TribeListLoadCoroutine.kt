/*
 * Reads the current user's cached tribe list, keyed by user id; a missing entry or a parse failure
 * yields null. The result, null or not, is then passed to updateTribeList on the main thread.
 */
package app.tribe

import com.prilevio.common.net.bean.TribeInfoBean
import app.core.AppServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.parcel.CompanionFactory
import util.JsonUtils

suspend fun TribeListFragment.loadTribeList() {
    val dataCache = AppServiceLocator.getDataCache().getCacheStore().getString(
        "TribeListData_" + CompanionFactory.currentUser()?.id
    )
    val tribeList = if (dataCache != null) {
        runCatching {
            JsonUtils.fromJsonList(dataCache, JsonUtils.listType(TribeInfoBean::class.java)) as ArrayList<TribeInfoBean>
        }.getOrNull()
    } else {
        null
    }
    withContext(Dispatchers.Main) {
        updateTribeList(tribeList)
    }
}
