package account

import app.parcel.CompanionFactory
import com.prilevio.common.net.bean.LoginUserBean

// The stored account (CompanionFactory reads it) under the names callers import from here.
fun LoginUserBean.Companion.currentUser(): LoginUserBean? = CompanionFactory.currentUser()

fun LoginUserBean.Companion.current(): LoginUserBean? = CompanionFactory.getLoginUser()
