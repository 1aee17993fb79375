/*
 * Serves as each request callback of the gift wall screen, with type choosing the role. Types 0, 4
 * and any unlisted type such as 6 fill a ResponseCallbacks: 0 sends the user reply to 3, 4 sends a
 * gift list to 5, and the fallback sends a wall page to 1 and a failure to 2. Type 1 chains
 * further page requests through new fallback callbacks, so paging state lives in the owning
 * fragment.
 */
package app.gift2

import app.api.GiftApi
import app.api.UserApi
import app.chat.AppDataScope
import app.core.AppServiceLocator
import app.parcel.CompanionFactory
import app.helper.AppendHelper
import com.prilevio.app.R
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.GiftWallBean
import com.prilevio.common.net.bean.UserBean
import kotlinx.coroutines.launch
import request.RequestLauncher
import net.ellazo.ResponseCallbacks
import app.room.game.UiEventHandler as RequestErrorCallback
import util.ResourceUtils
import util.ErrorToast

class GiftWallCallback(
    val owner: GiftWallFragment,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val callbacks = obj as ResponseCallbacks
                callbacks.onSuccess = GiftWallCallback(owner, 3)
                callbacks.onError = RequestErrorCallback(5)
            }
            1 -> {
                val apiResponse = obj as ApiResponse<GiftWallBean>?
                val dataList = apiResponse?.data?.list
                // Keeps requesting further pages until a page comes back empty or 20 pages are loaded
                if (dataList.isNullOrEmpty().not() && owner.page < 20) {
                    apiResponse?.data?.list?.let {
                        owner.gifts.addAll(it)
                        // page is raised before the request, so a non-empty reply for page 1 makes
                        // the next call ask for page 2; gifts is a LinkedHashSet, so gifts already
                        // held are not added again.
                        owner.page++
                        owner.showLoading()
                        val observable = GiftApi.instance.getGiftWall(owner.page, owner.userId)
                        RequestLauncher.launch(
                            UserApi.requestAsync(observable, GiftWallCallback(owner, 6)), owner
                        )
                    }
                    return
                }

                // Reached on a null reply, an empty list, or a reply when page has reached 20; a
                // final non-empty list is still added before the wall is shown.
                dataList?.let { owner.gifts.addAll(it) }
                owner.hideLoading()
                val cache = AppServiceLocator.getAppDataCache()
                // userId is read before the launch so the cache write keeps the id current here; a
                // null reply caches null.
                val userId = owner.userId
                // The last reply's wall is kept with every collected gift as its list, as the gift
                // wall and the profile card read it back.
                val giftWall = apiResponse?.data?.also { it.list = ArrayList(owner.gifts) }
                AppDataScope.launch {
                    cache.setGiftWall(userId, giftWall)
                }
                owner.wallAdapter.value.setList(owner.gifts)
                owner.giftAdapter.value.notifyDataSetChanged()
            }
            2 -> {
                val throwable = obj as Throwable
                owner.hideLoading()
                ErrorToast.show(throwable)
            }
            3 -> {
                val apiResponse = obj as ApiResponse<UserBean>?
                val user = apiResponse?.data
                // A null reply or null data leaves user and the title unchanged.
                if (user != null) {
                    owner.user = user
                    val loginUser = CompanionFactory.getLoginUser()
                    // The own-gifts title is shown only when a login user exists and its id equals
                    // the loaded user's id.
                    if (loginUser != null && user.userId() == loginUser.id) {
                        owner.binding.titleText.text = ResourceUtils.getString(R.string.str_your_gifts, null)
                    } else {
                        owner.binding.titleText.text = AppendHelper.append(user.nickname, "'s gift")
                    }
                }
            }
            4 -> {
                val callbacks = obj as ResponseCallbacks
                callbacks.onSuccess = GiftWallCallback(owner, 5)
                callbacks.onError = RequestErrorCallback(6)
            }
            5 -> {
                val apiResponse = obj as ApiResponse<ArrayList<GiftBean>>?
                apiResponse?.data?.let {
                    owner.senderAdapter.value.setList(it)
                }
            }
            else -> {
                val callbacks = obj as ResponseCallbacks
                callbacks.onSuccess = GiftWallCallback(owner, 1)
                callbacks.onError = GiftWallCallback(owner, 2)
            }
        }
    }
}
