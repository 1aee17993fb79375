/*
 * Turns a login-screen click into a sign-in attempt chosen by mode, but the Facebook and Google
 * modes act only after LoginActivity.isAgreementChecked passes. When a still-valid cached
 * credential exists, login continues in a coroutine on Dispatchers.IO in the activity's
 * lifecycleScope, so it is cancelled if the activity is destroyed. Otherwise the provider's
 * interactive sign-in is started, and this class does not handle its outcome.
 */
package app.common.startup

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.prilevio.app.ui.LoginActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.DebouncingClickListener
import util.Logger2

/**
 * 登录页面点击监听器
 * mode=0: Facebook 登录
 * mode=1: 谷歌登录
 * 其他值: 交给 LoginActivity.showDebugModeDialog 处理
 */
internal class LoginClickListener(
    private val activity: LoginActivity,
    private val mode: Int
) : DebouncingClickListener() {

    override fun onDebouncingClick(view: View) {
        when (mode) {
            0 -> {
                val act = activity
                // If the agreement is not checked, the click does nothing here and no loading
                // indicator is shown.
                if (LoginActivity.isAgreementChecked(act)) {
                    act.showLoading()
                    val currentAccessToken = AccessToken.getCurrentAccessToken()
                    // A missing or expired Facebook token falls through to the permission request
                    // below; a valid one skips the login dialog.
                    if (currentAccessToken != null && !currentAccessToken.isExpired) {
                        Logger2.log("loginByFacebook isLoggedIn=true")
                        act.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = GoogleTokenLoginCoroutine(currentAccessToken, act, null) as suspend CoroutineScope.() -> Unit
                        )
                        return
                    }
                    // 走到这里说明不满足「已登录」条件
                    Logger2.log("loginByFacebook logInWithReadPermissions")
                    LoginManager.getInstance().logInWithReadPermissions(act, listOf("public_profile"))
                }
            }
            1 -> startGoogleSignIn(view)
            else -> LoginActivity.showDebugModeDialog(activity)
        }
    }

    private fun startGoogleSignIn(view: View) {
        val act = activity
        if (LoginActivity.isAgreementChecked(act)) {
            act.showLoading()

            // 检查是否有有效的缓存 Token
            val cachedAccount = GoogleSignIn.getLastSignedInAccount(act)
            // GoogleSignIn.getLastSignedInAccount returns null when no account is cached, which
            // leads to the interactive sign-in below.
            if (cachedAccount != null && !cachedAccount.isExpired) {
                // Token 还有效，使用原有流程
                act.showLoading()
                act.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = GoogleAccountLoginCoroutine(cachedAccount, act, null) as suspend CoroutineScope.() -> Unit
                )
                return
            }
            // 无缓存或 Token 已过期，走 Google 登录流程
            val googleSignInIntent = activity.googleSignInClient!!.signInIntent
            activity.signInLauncher.launch(googleSignInIntent)
        }
    }
}
