/*
 * Cycles chat messages through one content view, one every 600 ms, while the loader reports it is
 * running. Each polled message becomes the loader's current message and its text is shown. The
 * sender's cached profile styles the text and the avatar, and unknown numeric senders are
 * requested from the user manager with a callback that holds the loader. Shown messages are
 * appended back while the deque is below its limit, so the feed keeps rotating.
 */
package app.gift

import di.userInfoManager
import kotlinx.coroutines.delay
import logging.logError as reportError
import app.view.setTextColorRes

internal class ChatMessageDrainTask(private val holder: GroupMessageLoader) {
    suspend fun run() {
        // Checked before the first wait and again after each pass, so clearing isRunning ends the
        // loop within one 600 ms tick.
        if (!holder.isRunning) return
        delay(600L)
        while (true) {
            val msg = holder.messages.pollFirst()
            if (msg != null) {
                holder.currentMsg = msg
                val binding = holder.binding
                // Any failure while binding is reported, and the message is still requeued below.
                runCatching {
                    binding.tvContent.text = msg.text()
                    val cache = holder.userCache
                    if (!cache.containsKey(holder.currentMsg?.sender())) {
                        // Only numeric sender ids are looked up
                        if (holder.currentMsg?.sender()?.toIntOrNull() != null) {
                            userInfoManager().requestUser(holder.currentMsg?.sender()!!, 0, UserLoadedCallback(holder))
                        }
                    }
                    // Styling happens only when the cache already holds the sender, so a sender
                    // requested on this pass can stay unstyled here.
                    val bean = cache[holder.currentMsg?.sender()]
                    if (bean != null) {
                        val isVip = bean.vip_level > 0
                        val tvContent = binding.tvContent
                        if (isVip) {
                            UserViewBinder.applyVipTextColor(bean.vip_level, tvContent)
                            UserViewBinder.applyVipBackground(bean.vip_level, tvContent)
                        } else {
                            tvContent.setTextColorRes(2131100064)
                            tvContent.setBackgroundResource(2131231132)
                        }
                        UserViewBinder.loadAvatar(
                            bean.avatar,
                            binding.ivHeader,
                            bean.headgear,
                            binding.ivHeadgear,
                            onClick = { holder.onHeaderClick() }
                        )
                    }
                }.onFailure { reportError(it) }
                // Shown messages go back to the end so they keep cycling while below the limit
                val messages = holder.messages
                // If the deque held 6 and the limit is 5, the poll leaves 5, so this message is
                // dropped; a deque of 5 would drop to 4, and the message would be re-added.
                if (messages.size < holder.maxQueueSize) {
                    messages.addLast(msg)
                }
            }
            if (!holder.isRunning) return
            delay(600L)
        }
    }
}
