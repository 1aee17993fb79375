package app.user

import app.gift.VipLevelConfig
import com.prilevio.common.net.bean.LoginUserBean

/** Whether the user holds a VIP level (VipLevelConfig.isVip). */
fun LoginUserBean.isVip(): Boolean = VipLevelConfig.isVip(this)
