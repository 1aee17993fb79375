package app.account

import app.parcel.CompanionFactory
import com.prilevio.common.net.bean.LoginUserBean

// The logged-in user (CompanionFactory: the saved "LoginUser", null when none), read through
// LoginUserBean's companion under the names the callers use.

fun LoginUserBean.Companion.currentUser(): LoginUserBean? = CompanionFactory.currentUser()

fun LoginUserBean.Companion.getCurrentUser(): LoginUserBean? = CompanionFactory.getCurrentUser()

fun LoginUserBean.Companion.current(): LoginUserBean? = CompanionFactory.currentUser()

fun LoginUserBean.Companion.getLoginUser(): LoginUserBean? = CompanionFactory.getLoginUser()

fun LoginUserBean.Companion.loginUser(): LoginUserBean? = CompanionFactory.loginUser()

fun LoginUserBean.Companion.get(): LoginUserBean? = CompanionFactory.get()
