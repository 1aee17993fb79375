package app.settings

import com.prilevio.common.net.bean.ApiResponse
import net.ellazo.ResponseCallbacks

/**
 * MediaListFragment's request callbacks, switched on kind. Kinds 5, 13 and 12 set up the first page of the user,
 * room and group block list (answer: kind 2), kinds 14, 1 and 4 the next page (answer: kind 3); kind 2 puts the
 * page's users in the list, kind 3 appends them and advances page, kind 6 ends a failed request.
 */
class ApiCallback(private val fragment: MediaListFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            5, 13, 12 -> {
                val callbacks = value as ResponseCallbacks
                callbacks.onSuccess = ApiCallback(fragment, 2)
                callbacks.onError = ApiCallback(fragment, 6)
            }
            14, 1, 4 -> {
                val callbacks = value as ResponseCallbacks
                callbacks.onSuccess = ApiCallback(fragment, 3)
                callbacks.onError = ApiCallback(fragment, 6)
            }
            2 -> {
                fragment.hideLoading()
                fragment.binding.recyclerView.setData((value as ApiResponse<*>?)?.data as List<*>?)
            }
            3 -> {
                val users = (value as ApiResponse<*>?)?.data as List<*>?
                if (!users.isNullOrEmpty()) fragment.page++
                fragment.binding.recyclerView.addData(users)
            }
            else -> {
                fragment.hideLoading()
                fragment.binding.recyclerView.showError()
            }
        }
    }
}
