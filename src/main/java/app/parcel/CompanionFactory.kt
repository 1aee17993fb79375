package app.parcel

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.prilevio.common.net.bean.LoginTokenBean
import com.prilevio.common.net.bean.LoginUserBean

/**
 * The signed-in account as stored by LoginUserBean.save() and LoginTokenBean.save(): JSON text in
 * the default preferences under "LoginUser" and "LoginToken". A missing or cleared entry (logout
 * writes "") reads as null. Each read parses the stored text again.
 */
object CompanionFactory {
    @JvmStatic
    fun getLoginUser(): LoginUserBean? = read(LoginUserBean.KEY, LoginUserBean::class.java)

    @JvmStatic
    fun getLoginToken(): LoginTokenBean? = read(LoginTokenBean.KEY, LoginTokenBean::class.java)

    // The same account under the other names callers use.
    @JvmStatic
    fun currentUser(): LoginUserBean? = getLoginUser()

    @JvmStatic
    fun getCurrentUser(): LoginUserBean? = getLoginUser()

    @JvmStatic
    fun loginUser(): LoginUserBean? = getLoginUser()

    @JvmStatic
    fun get(): LoginUserBean? = getLoginUser()

    @JvmStatic
    fun create(): LoginUserBean? = getLoginUser()

    @JvmStatic
    val current: LoginUserBean?
        get() = getLoginUser()

    private fun <T> read(key: String, type: Class<T>): T? {
        val json = SPUtils.getInstance().getString(key)
        if (json.isNullOrEmpty()) return null
        return GsonUtils.fromJson(json, type)
    }
}
