package app.chat

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.prilevio.app.ui.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

// Retries that the data cache's request callbacks launch after a failed request: each waits, then
// asks again (the completion argument of the callers' suspend-lambda form is not used).

/** Theme list failed (ConfigLoadCallback 1): asks again after 5 s. */
class DelayedUnreadRefresh(private val owner: ChatSession, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.loadThemeConfigs()
    }
}

/** Game list failed (ConfigLoadCallback 5): asks again after 5 s. */
class DelayedStateClear(private val owner: ChatSession, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.loadGameList()
    }
}

/** A page of the gift list (type 1) failed (ConfigLoadCallback 7): asks for it again after 5 s. */
class DelayedGroupNotify(private val owner: ChatSession, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.fetchGiftPage()
    }
}

/** The square group's admins failed to load (ConfigLoadCallback 9): asks again after 5 s. */
class DelayedSyncTask(private val owner: ChatSession, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.loadGroupMembers()
    }
}

/** A page of the gift list (type 0) failed (DataLoadTask 17): asks for it again after 5 s. */
class DelayedStateFinish(private val owner: ChatSession, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.loadTribeList()
    }
}

/** The friend list failed (DataLoadTask 19): asks again after 5 s. */
class DelayedStateRelay(private val owner: ChatSession, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.loadFriendList()
    }
}

/** A page of the gift list (type 2) failed (DataLoadTask 21): asks for it again after 5 s. */
class DelayedStateRefresh(private val owner: ChatSession, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.loadTribeGifts()
    }
}

/** The country list failed (DataLoadTask 24): asks again after 5 s. */
class DelayedSyncTaskLong(private val owner: ChatSession, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.loadCountryList()
    }
}

/** A page of the gift list (type 3) failed (DataLoadTask 27): asks for it again after 5 s. */
class DelayedStateUpdate(private val owner: ChatSession, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.loadGiftsPageThree()
    }
}

/**
 * Kind 2: the IM login failed with 6206 (user sig expired) and the login was cleared
 * (TuiLoginCallback): after the toast has been seen, every screen closes and the login screen
 * opens, as LogoutHelper does.
 */
class DelayedStartupTask(private val kind: Int, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(1000L)
        ActivityUtils.finishAllActivities()
        val app = Utils.getApp()
        app.startActivity(Intent(app, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}

/**
 * Kind 2: the API environment was switched (ApiEnvSwitcher, debug builds): after a moment the
 * login of the old environment is dropped and the login screen opens (LogoutHelper.logout).
 */
class DelayedFlagEnable(private val kind: Int, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(1000L)
        LogoutHelper.logout()
    }
}

/** The VIP privileges of one level failed (VipConfigLoader's error path): asks again after 5 s. */
class DelayedVipRetry(private val owner: ChatSession, private val level: Int, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        delay(5000L)
        owner.loadVipPrivileges(level)
    }
}
