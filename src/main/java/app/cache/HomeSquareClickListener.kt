/*
 * Handles debounced taps on home screen entries, chosen by type. The entries are opening the
 * square, pushing a search screen and launching karaoke through the header's lyKtv view. Any other
 * type shows the sign dialog.
 */
package app.cache

import android.os.Bundle
import android.view.View
import app.api.RoomApi
import app.api.UserApi
import app.chat.ChatSession
import app.level.ActionDispatcher
import app.level.SelectionCallback
import app.conversation.SearchFragment
import util.ActivityStack
import analytics.Analytics
import app.util.CommonUtils
import util.DebouncingClickListener
import request.RequestLauncher

/** Click handlers of the home screen entries: square, search, karaoke and sign-in. */
class HomeSquareClickListener(val fragment: HomeFragment, val type: Int) : DebouncingClickListener() {
  override fun onDebouncingClick(v: View): Unit {
    when (this.type) {
      0 -> {
        // The square request runs only with a non-blank current group id and a top activity.
        // ActionDispatcher routes its result to SquareEntryLambda 0 on success and 1 on error, and
        // bindLoading ties the job to the fragment's loading indicator.
        if (ChatSession.currentGroupId.isNotBlank()) {
          Analytics.logEvent("Activity_Home_Square_Click")
          Analytics.logEvent("View_Square_Show")
          if (ActivityStack.topActivity() != null) {
            val onSuccess = SquareEntryLambda(fragment, 0)
            val onError = SquareEntryLambda(fragment, 1)
            val job = UserApi.requestAsync(RoomApi.getSquareInfo(ChatSession.currentGroupId), ActionDispatcher(17, onSuccess, onError))
            RequestLauncher.bindLoading(job, fragment.showLoading()!!)
          }
        }
      }
      1 -> {
        val searchFragment = SearchFragment()
        val bundle = Bundle()
        // The search fragment receives type 1 through its arguments bundle.
        bundle.putInt("type", 1)
        searchFragment.arguments = bundle
        fragment.rootStart(searchFragment)
      }
      2 -> {
        Analytics.logEvent("Activity_Home_Kara")
        val lyKtv = fragment.requireHeaderBinding().lyKtv
        CommonUtils.performAction(lyKtv, SelectionCallback(fragment, 29))
      }
      else -> {
        fragment.showSignDialog()
      }
    }
  }
}
