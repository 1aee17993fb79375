/*
 * Acts as a callback that takes a user and sends a relationship-card result through
 * GroupChatManager. It uses the card message's copy() with a status derived from cardStatus.
 */
package app.gift

import app.chat.GroupChatManager
import com.prilevio.common.net.bean.UserBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRelationshipCardMessageBean

class RelationshipCardStatusUpdater(
    private val relationshipCardBean: CustomRelationshipCardMessageBean,
    private val cardStatus: Int
) : (UserBean) -> Unit {

    override fun invoke(userBean: UserBean) {
        // A cardStatus of 0 sends status 1; any other value, such as 2 or -1, sends status 2.
        when (cardStatus) {
            0 -> send(userBean, 1)
            else -> send(userBean, 2)
        }
    }

    private fun send(
        userBean: UserBean,
        status: Int
    ) {

        val manager = GroupChatManager.getInstance()

        // A null relationshipCardMessage throws NullPointerException here, before anything is
        // sent.
        val bean = relationshipCardBean.relationshipCardMessage!!.copy()
        bean.status = status

        manager.sendRelationshipResult(userBean, bean, false)

    }

}
