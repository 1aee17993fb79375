package session

import app.parcel.CompanionFactory
import com.prilevio.common.net.bean.LoginUserBean

/** The signed-in account as stored on the device (CompanionFactory reads it), or null before a login. */
object LoginManagerHolder {
    @JvmStatic
    fun getUser(): LoginUserBean? = CompanionFactory.getLoginUser()
}
