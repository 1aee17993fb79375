/*
 * Each cache key joins a prefix, tribeId and the current user's id, so entries are kept apart per
 * tribe and per user. A missing entry, or one that fails to parse, leaves the matching fragment
 * fields as they were.
 */
package app.tribe

import com.prilevio.app.R
import com.prilevio.common.net.bean.TaskInfoBean
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.UserBean
import app.home.coroutineBody
import app.core.AppServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.parcel.CompanionFactory
import util.JsonUtils
import util.Logger2
import util.ResourceUtils

// Fills the page from the cached detail, task and member data, then continues on the main thread
suspend fun TribeDetailFragment2.loadTribeDetail() {
    val tribeDetailCache = AppServiceLocator.getDataCache().getCacheStore().getString(
        "TribeDetailData_" + tribeId + "_" + CompanionFactory.currentUser()?.id
    )
    if (tribeDetailCache != null) {
        val dt = runCatching {
            JsonUtils.fromJson(tribeDetailCache, TribeDetailBean::class.java)
        }.getOrNull()
        if (dt != null) {
            Logger2.debug("tribeDetailCache has cache:${JsonUtils.toJson(dt)}")
            tribeDetail = dt
            // The owner is the first member with role 1, and admins are all members with role 2,
            // copied into a new ArrayList.
            owner = dt.member_list?.firstOrNull {
                it.role == 1
            }
            admins = dt.member_list?.filter {
                it.role == 2
            }?.let { ArrayList(it) }
        }
    }
    // The loading view shows only when no owner is known yet, either from this cache or from an
    // earlier load.
    if (owner == null) {
        showLoading()
    }
    val taskCache = AppServiceLocator.getDataCache().getCacheStore().getString(
        "TribeTaskListData_" + tribeId + "_" + CompanionFactory.currentUser()?.id
    )
    if (taskCache != null) {
        val tasks = runCatching {
            JsonUtils.fromJsonList(taskCache, JsonUtils.listType(TaskInfoBean::class.java)) as ArrayList<TaskInfoBean>
        }.getOrNull()
        if (tasks != null) {
            // Done tasks have task_type overwritten with the done label, while undone tasks keep
            // theirs.
            doneTasks = ArrayList(tasks.filter { it.isDone() }).apply {
                for (e in this) {
                    e.task_type = ResourceUtils.getString(R.string.lable_done)
                }
            }
            undoneTasks = ArrayList(tasks.filter { !it.isDone() })
        }
    }
    val memberCache = AppServiceLocator.getDataCache().getCacheStore().getString(
        "TribeMemberListData_" + tribeId + "_" + CompanionFactory.currentUser()?.id
    )
    if (memberCache != null) {
        val members = runCatching {
            JsonUtils.fromJsonList(memberCache, JsonUtils.listType(UserBean::class.java)) as ArrayList<UserBean>
        }.getOrNull()
        if (members != null) {
            this.members = members
        }
    }
    // Once all three caches are read, the follow-up built from TribeRefreshContinuation with a
    // null argument runs on Dispatchers.Main.
    withContext(Dispatchers.Main, coroutineBody(TribeRefreshContinuation(this, null)))
}
