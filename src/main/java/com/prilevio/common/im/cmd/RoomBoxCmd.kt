/*
 * Box reward command that extends the gift command and can wrap itself into a
 * BoxResultMessageBean.
 */
package com.prilevio.common.im.cmd

import androidx.annotation.Keep
import com.prilevio.common.im.BoxResultMessageBean
import com.prilevio.common.net.bean.BoxGiftReward

@Keep
data class RoomBoxCmd(

    var BoxReward: ArrayList<BoxGiftReward>? = null

) : RoomGiftCmd() {

    fun toBoxResultMessageBean() : BoxResultMessageBean {
        return BoxResultMessageBean().also {
            it.roomBoxCmd = this
            // The timestamp is written to this command, not the bean. The bean holds this same
            // object, so the time is taken when it is wrapped.
            this.send_time = System.currentTimeMillis()
        }
    }
}
