package app.level

import util.Logger2

/**
 * Keeps the logged-in user's id and profile marks that the Mine page hands on after each load (both calls run
 * off the main thread).
 */
class LoginHelper private constructor() {
    @Volatile
    var userId: String? = null

    @Volatile
    var sex = 0

    @Volatile
    var activeValue = 0

    @Volatile
    var vipLevel: String? = null

    fun updateUserInfo(userId: String) {
        this.userId = userId
        Logger2.info("LoginHelper user:$userId")
    }

    fun loadMyProfile(sex: Int, activeValue: Int, vipLevel: String) {
        this.sex = sex
        this.activeValue = activeValue
        this.vipLevel = vipLevel
        Logger2.info("LoginHelper profile sex:$sex active:$activeValue vip:$vipLevel")
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { LoginHelper() }

        @JvmStatic
        fun getInstance(): LoginHelper = instance
    }
}
