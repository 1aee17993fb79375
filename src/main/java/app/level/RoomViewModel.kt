package app.level

import app.parcel.CompanionFactory
import com.prilevio.common.net.bean.LoginUserBean
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the logged-in user as a flow, so pages can redraw when it changes (VipSubscribeFragment). */
class RoomViewModel private constructor() {
    val loginUser = MutableStateFlow<LoginUserBean?>(CompanionFactory.getLoginUser())

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { RoomViewModel() }

        @JvmStatic
        fun getInstance(): RoomViewModel = instance
    }
}
