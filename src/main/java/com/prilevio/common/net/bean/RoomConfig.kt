package com.prilevio.common.net.bean

import androidx.annotation.Keep

// 房间配置信息
@Keep
class RoomConfig constructor(
    var group_id: String? = null,
    var real_vip_point_config: String? = null,
    var cp_point_config: String? = null
)
