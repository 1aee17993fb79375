/*
 * Drives the home screen's network requests through one callable keyed by type. Setup types
 * receive a ResponseCallbacks and install new instances with other type codes as its success and
 * error handlers. Handler types read the ApiResponse or Throwable and write the result into the
 * fragment's state and views. The chains are: 0 leads to 9 or 10, 5 to 13, 8 to 16, 15 to 17 or
 * 18, 20 to 6 or 7, and any unlisted type to 11 or 12. Type 9 then starts the sign prize request
 * with setup 14, which leads to 19.
 */
package app.cache

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.api.UserApi
import app.chat.AsyncExecutor as CacheScope
import app.chat.GameMatchFetcher
import app.chat.GiftRankFetcher
import app.core.AppServiceLocator
import app.request.SilentErrorHandler
import topic.bus.EventBus2 as AppEventBus
import app.util.CommonUtils
import app.util.DisplayUtils
import request.RequestLauncher
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.GameMatchBean
import com.prilevio.common.net.bean.LoginStatusBean
import com.prilevio.common.net.bean.PrizeListBean
import com.prilevio.common.net.bean.RanksBean
import com.prilevio.common.net.bean.RoomInfoBean
import kotlinx.coroutines.launch
import net.ellazo.ApiException
import net.ellazo.ResponseCallbacks
import util.ErrorToast

/** Home screen request setups and their result handlers, chosen by [type]. */
class HomeRequestLambda(val fragment: HomeFragment, val type: Int) : (Any?) -> Unit {
  override operator fun invoke(p1: Any?): Unit {
    when (this.type) {
      0 -> {
        val callbacks = p1 as ResponseCallbacks
        callbacks.onSuccess = HomeRequestLambda(fragment, 9)
        callbacks.onError = HomeRequestLambda(fragment, 10)
      }
      1 -> {
        fragment.javaClass
      }
      2 -> {
        fragment.markSignedIn()
      }
      3 -> {
        if (fragment.isVisible) {
          fragment.getBinding().refreshView.autoRefresh()
        }
      }
      4 -> {
        fragment.updateThemeIcons()
      }
      5 -> {
        val callbacks = p1 as ResponseCallbacks
        callbacks.onSuccess = HomeRequestLambda(fragment, 13)
        callbacks.onError = SilentErrorHandler(11)
      }
      6 -> {
        val response = p1 as ApiResponse<*>?
        fragment.topList = if (response != null) response.data as ArrayList<RoomInfoBean>? else null
        // The list is set even when the response or its data is null. Load-more is enabled only
        // when data is present, and finishRefresh runs in both cases to stop the refresh
        // indicator.
        fragment.getConcatAdapter().setList(fragment.topList)
        if (response != null && (response.data as ArrayList<*>?) != null) {
          fragment.getBinding().refreshView.refreshLayout.setEnableLoadMore(true)
        }
        fragment.getBinding().refreshView.finishRefresh()
      }
      7 -> {
        val throwable = p1 as Throwable
        fragment.getBinding().refreshView.finishRefresh()
        // The refresh is finished first, so the indicator stops either way. Failures other than
        // ApiException are broadcast on the event bus as a no-network tip, while ApiException
        // errors are shown as a toast.
        if (throwable !is ApiException) {
          AppEventBus.post(0L, "SHOW_NO_NETWORK_TIP")
        } else {
          ErrorToast.show(throwable)
        }
      }
      8 -> {
        val callbacks = p1 as ResponseCallbacks
        callbacks.onSuccess = HomeRequestLambda(fragment, 16)
      }
      9 -> {
        val response = p1 as ApiResponse<*>?
        fragment.loginStatus = if (response != null) response.data as LoginStatusBean? else null
        // The prize list request starts only after login status has been stored, since handler 19
        // reads fragment.loginStatus. bindLifecycle ties the request to the fragment.
        RequestLauncher.bindLifecycle(UserApi.requestAsync(UserApi.getSignPrizeList(), HomeRequestLambda(fragment, 14)), fragment)
      }
      10 -> {
        p1 as Throwable
        // If login status fails, loading is cleared and DelayedRefreshCoroutine runs in the
        // fragment's lifecycle scope, so it is cancelled with the fragment.
        fragment.loading = false
        fragment.lifecycleScope.launch { DelayedRefreshCoroutine(fragment) }
      }
      11 -> {
        val response = p1 as ApiResponse<*>?
        fragment.lastMatchTime = System.currentTimeMillis()
        // lastMatchTime is stamped on every success, even with no data. The match goes to
        // GameMatchFetcher on CacheScope's scope, which is outside the fragment's lifecycle.
        fragment.gameMatch = if (response != null) response.data as GameMatchBean? else null
        val session = AppServiceLocator.getInstance()
        val match = if (response != null) response.data as GameMatchBean? else null
        CacheScope.scope.launch { GameMatchFetcher(session, match) }
        val gameMatch = fragment.gameMatch
        if (gameMatch != null) {
          val gameList = gameMatch.game_list
          if (gameList != null) {
            // The adapter gets the game list trimmed by CommonUtils.takeFirst with a count of 3. A
            // null match or a null game list leaves the adapter untouched.
            fragment.adapterLazy.value.setList(CommonUtils.takeFirst(3, gameList))
          }
        }
        fragment.showMusicHeader()
      }
      12 -> {
        val throwable = p1 as Throwable
        fragment.getBinding().refreshView.finishRefresh()
        if (throwable !is ApiException) {
          AppEventBus.post(0L, "SHOW_NO_NETWORK_TIP")
        } else {
          ErrorToast.show(throwable)
        }
      }
      13 -> {
        val response = p1 as ApiResponse<*>?
        val data = if (response != null) response.data as RanksBean? else null
        val rankList = data?.rank_list
        // A null response, data or rank list leaves rankUsers null, and that null is still passed
        // to GiftRankFetcher and to the header update.
        fragment.rankUsers = if (rankList != null) CommonUtils.takeFirst(3, rankList) else null
        val session = AppServiceLocator.getInstance()
        val rankUsers = fragment.rankUsers
        CacheScope.scope.launch { GiftRankFetcher(session, rankUsers) }
        fragment.updateRankHeaders()
      }
      14 -> {
        val callbacks = p1 as ResponseCallbacks
        callbacks.onSuccess = HomeRequestLambda(fragment, 19)
      }
      15 -> {
        val callbacks = p1 as ResponseCallbacks
        callbacks.onSuccess = HomeRequestLambda(fragment, 17)
        callbacks.onError = HomeRequestLambda(fragment, 18)
      }
      16 -> {
        val response = p1 as ApiResponse<*>?
        fragment.loginStatus = if (response != null) response.data as LoginStatusBean? else null
        val vSignDot = fragment.getBinding().vSignDot
        val loginStatus = fragment.loginStatus
        // The sign dot shows only for a known status with login_status false. A null status hides
        // it, which is the same rule handler 19 uses.
        vSignDot.visibility = if (loginStatus != null && !loginStatus.login_status) View.VISIBLE else View.GONE
      }
      17 -> {
        // page is advanced before the data is added, whatever the response holds. A null or empty
        // page ends loading with no more data, starts ImListenerCoroutine and sets the footer's
        // lyDanmu height to 260 dp.
        val response = p1 as ApiResponse<*>?
        fragment.page++
        fragment.getBinding().refreshView.addData(if (response != null) response.data as ArrayList<RoomInfoBean>? else null)
        val data = if (response != null) response.data as Collection<*>? else null
        if (data == null || data.isEmpty()) {
          fragment.getBinding().refreshView.finishLoadMoreWithNoMoreData()
          fragment.lifecycleScope.launch { ImListenerCoroutine(fragment) }
          val lyDanmu = fragment.getFooterBinding().lyDanmu
          lyDanmu.updateLayoutParams { height = DisplayUtils.dp2px(260) }
        }
      }
      18 -> {
        p1 as Throwable
        // A load-more failure only stops the load-more indicator.
        fragment.getBinding().refreshView.finishLoadMore()
      }
      19 -> {
        val response = p1 as ApiResponse<*>?
        fragment.loading = false
        fragment.prizeList = if (response != null) response.data as PrizeListBean? else null
        fragment.getBinding().ivSignIn.visibility = View.VISIBLE
        val vSignDot = fragment.getBinding().vSignDot
        val loginStatus = fragment.loginStatus
        vSignDot.visibility = if (loginStatus == null || loginStatus.login_status) View.GONE else View.VISIBLE
        val status = fragment.loginStatus
        // The sign dialog opens automatically only when login_status is false and
        // fragment.currentDate differs from today formatted as yyyy-MM-dd. A null status never
        // opens it.
        if (status != null && !status.login_status
            && fragment.currentDate != CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")) {
          fragment.showSignDialog()
        }
      }
      20 -> {
        val callbacks = p1 as ResponseCallbacks
        callbacks.onSuccess = HomeRequestLambda(fragment, 6)
        callbacks.onError = HomeRequestLambda(fragment, 7)
      }
      else -> {
        val callbacks = p1 as ResponseCallbacks
        callbacks.onSuccess = HomeRequestLambda(fragment, 11)
        callbacks.onError = HomeRequestLambda(fragment, 12)
      }
    }
    return kotlin.Unit
  }
}
