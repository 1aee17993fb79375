package app.level

import android.app.Dialog
import app.api.UserApi
import app.parcel.CompanionFactory
import com.prilevio.common.net.bean.LoginUserBean
import kotlinx.coroutines.CoroutineScope
import app.level.RegisterProfileFragment as AccountFragment

/**
 * Fills in a default nickname when none is set, sends it to the server and then closes the page.
 */
fun AccountFragment.ensureUserIdCoroutine(): suspend CoroutineScope.() -> Unit = {
    val dialog: Dialog? = showLoading()
    if (dialog != null) {
        // The loading dialog cannot be dismissed while the update is sent.
        dialog.setCancelable(false)
    }
    if (nickname.isNullOrEmpty()) {
        val loginUser: LoginUserBean? = CompanionFactory.loginUser()
        // With no logged-in user the concatenation yields the text "null" after the prefix, not an
        // empty nickname.
        nickname = "User-" + (if (loginUser != null) loginUser.gama_number else null)
    }
    nickname?.let {
        // The request is handed to UserApi and the code below does not wait on its result, so the
        // page closes without knowing the outcome.
        UserApi.execute(UserApi.updateUser(2, it), null)
    }
    dataSynced = true
    hideLoading()
    onBackPressed()
}

// The register page's name and submit flag, under the names this coroutine uses.
private var AccountFragment.nickname: String?
    get() = userName
    set(value) { userName = value }

private var AccountFragment.dataSynced: Boolean
    get() = isSubmitting
    set(value) { isSubmitting = value }
