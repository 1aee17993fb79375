package app.chat

import app.gift.box.GiftUserDialog
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.UserBean

/**
 * The gift dialog's send listener for a one-to-one chat (R8 lambda; kind 1: ChatCardEventHandler's gift icon).
 * GiftSendClickListener calls it with (gift, selected users, count); the gift goes to [user] as a C2C gift card.
 */
class GiftSendListener(val kind: Int, val user: UserBean, val dialog: GiftUserDialog) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(gift: Any?, users: Any?, count: Any?) {
        GroupChatManager.sendGiftToUser(user.userId(), gift as GiftBean)
    }
}
