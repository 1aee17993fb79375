/*
 * Drives the sign-in screen. initData wires a Facebook login callback and a Google sign-in client,
 * and initView binds buttons to click handlers selected by integer kind and shows API switches
 * that exist only in debug. The companion holds the entry points that those handlers call back
 * into. Both providers are signed out during setup, so each visit starts without the earlier
 * session. callbackManager must be set in initData before onActivityResult or onDestroy use it.
 */
package com.prilevio.app.ui

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.common.base.ViewProvider
import auth.SignInResultHandler
import app.ui.base.BaseActivity
import databinding.EditDialogBinding
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.tencent.qcloud.tuikit.timcommon.R
import app.ui.binding.LoginBinding
import app.dialog2.EditDialog
import env.AppEnv
import app.lifecycle.WebNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.level.SettingsClickListener
import app.common.startup.DebugTapListener
import app.common.startup.FacebookLoginCallback
import app.common.startup.GoogleTokenLoginCoroutine
import app.common.startup.LoginClickListener
import app.common.startup.LoginFlow
import app.common.startup.MobileLoginClickHandler
import app.theme.ThemeAttrs
import util.ApiEnvHolder
import util.ResourceUtils

class LoginActivity : BaseActivity() {
    override fun isEnableImmersive(): Boolean {
        return true
    }
    override fun initData() {
        // The same callbackManager both receives Facebook results in onActivityResult and is
        // unregistered in onDestroy. logOut first drops any earlier Facebook session.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // A Facebook sign-in continues like a still-valid token in LoginClickListener: the
            // token login runs on the IO dispatcher and ends in FacebookLoginCallback.
            override fun onSuccess(result: LoginResult) {
                // The job belongs to lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = GoogleTokenLoginCoroutine(result.accessToken, this@LoginActivity, null) as suspend CoroutineScope.() -> Unit
                )
            }

            override fun onCancel() {
                // Cancelling only hides the loading indicator, and no error handling runs.
                hideLoading()
            }

            override fun onError(error: FacebookException) {
                FacebookLoginCallback(this@LoginActivity).onError2(error)
            }
        })

        // Requests an ID token for the client ID read from resources, plus id, email and profile.
        // Signing out right after the client is created clears the previous Google session for
        // that client.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(ResourceUtils.getString(2131887946, null))
            .requestId()
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, options)
        googleSignInClient?.signOut()
    }

    override fun initView() {
        // The navigation bar takes the theme's page_background color.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for navigationBarColor to take effect.
        val navigationBarColor = ResourceUtils.getColor(ThemeAttrs.resolveResourceId(context, com.prilevio.app.R.attr.page_background))
        val activityWindow = window
        activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activityWindow.navigationBarColor = navigationBarColor
        Analytics.logEvent("View_Login_Show")
        // The second argument selects the action: 0 for Facebook, 1 for Google and 2 for the test
        // button. SettingsClickListener takes 12 to 15 for the agreement, the privacy text and the
        // two API rows.
        mBinding.loginBtnFacebook.setOnClickListener(LoginClickListener(this, 0))
        mBinding.loginBtnGoogle.setOnClickListener(LoginClickListener(this, 1))
        mBinding.tvAgreement.setOnClickListener(SettingsClickListener(12))
        mBinding.tvPrivacy.setOnClickListener(SettingsClickListener(13))

        // The test button is visible only when AppEnv.isDebug() is true and the stored API_TYPE is
        // 1, which is also the value read when the key is unset. Otherwise it is GONE, but its
        // listener is still attached.
        mBinding.loginBtnTest.visibility = if (AppEnv.isDebug() && ApiEnvHolder.getInstance("APIEnvManager").prefs.getInt("API_TYPE", 1) == 1) View.VISIBLE else View.GONE
        mBinding.loginBtnTest.setOnClickListener(LoginClickListener(this, 2))


        mBinding.lyDebugApi.visibility = if (AppEnv.isDebug()) View.VISIBLE else View.GONE
        mBinding.lyReleaseApi.visibility = if (AppEnv.isDebug()) View.VISIBLE else View.GONE
        mBinding.lyDebugApi.setOnClickListener(SettingsClickListener(14))
        mBinding.lyReleaseApi.setOnClickListener(SettingsClickListener(15))

        // Highlight the stored API environment
        if (AppEnv.isDebug()) {
            // API_TYPE 0 selects the release row and 1 selects the debug row. Any other stored
            // value leaves both rows unchanged.
            when (ApiEnvHolder.getInstance("APIEnvManager").prefs.getInt("API_TYPE", 1)) {
                0 -> {
                    mBinding.lyReleaseApi.isSelected = true
                    mBinding.lyDebugApi.isSelected = false
                }

                1 -> {
                    mBinding.lyReleaseApi.isSelected = false
                    mBinding.lyDebugApi.isSelected = true
                }
            }
        }

        mBinding.ivLogo.setOnClickListener(DebugTapListener(this))
    }

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        return LoginBinding.inflate(inflater)
    }

    /**
     * Each access casts binding to LoginBinding, the type that createBinding inflates.
     */
    val mBinding: LoginBinding get() = binding as LoginBinding


    var callbackManager: CallbackManager? = null

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters, through the same callbackManager, the callback registered in initData.
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    var googleSignInClient: GoogleSignInClient? = null
    /**
     * This is a property initializer, so it registers during construction, before the activity
     * starts, as the Activity Result API requires. Results go to SignInResultHandler with kind 1.
     */
    val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInResultHandler(this, 1))
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook SDK sees the result first. runCatching swallows anything it throws, so the
        // superclass still receives the result.
        runCatching {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        @JvmField
        var logTag: String? = null

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        /**
         * The Google login's user center answer (DispatchHandler kind 22) continues the login
         * like the Facebook one.
         */
        fun onLoginSuccess(activity: LoginActivity) {
            launchLoginCoroutine(activity)
        }
        /**
         * The title is set first from a resource and then overwritten with DEBUG MODE, both on the
         * binding's title view and in title. With cancel hidden, the confirm button runs
         * MobileLoginClickHandler with the dialog and the activity.
         */
        fun showDebugModeDialog(activity: LoginActivity) {
            val context = activity.context
            val dialog = EditDialog(context, 2131951930)
            dialog.title = context.getString(2131887817)
            dialog.okText = context.getString(2131887344)
            dialog.cancelText = context.getString(2131886518)
            dialog.showTitle = true
            (dialog.binding as EditDialogBinding?)?.titleView?.text = "DEBUG MODE"
            dialog.title = "DEBUG MODE"
            dialog.hideCancel = true
            dialog.onConfirm = MobileLoginClickHandler(dialog, activity)
            dialog.show()
        }

        @JvmStatic
        fun launchLoginCoroutine(activity: LoginActivity) {
            // LoginFlow runs on the IO dispatcher inside the activity's lifecycleScope, so it is
            // cancelled together with the activity.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                LoginFlow(activity).performFullLoginFlow()
            }
        }

        /**
         * When the box is unchecked, WebNavigator is asked to prompt with the has_read text, a
         * space and a second string, and false is returned.
         */
        fun isAgreementChecked(activity: LoginActivity): Boolean {
            val isChecked = activity.mBinding.cbAgreement.isChecked
            if (!isChecked) WebNavigator.requestReadCheck(ResourceUtils.getString(R.string.has_read, null) + " " + ResourceUtils.getString(2131887421, null))
            return isChecked
        }
    }
}
