/*
 * Wraps one nullable OfflineMessageBean; @Keep stops code shrinkers removing or renaming it.
 */
package com.tencent.qcloud.tim.tuiofflinepush.bean

import androidx.annotation.Keep

@Keep
class OfflineMessageContainerBean {
    var entity: OfflineMessageBean? = null
}
