package app.cache

import app.chat.ChatSession
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import kotlinx.coroutines.delay

/** Starts the danmaku message feed once a user id is known, checking once a second. */
suspend fun ImListenerCoroutine(fragment: HomeFragment): Unit {
  // The loop polls every second until a user id is known, then starts the feed just once.
  while (!fragment.imManagerLazy.value.isStarted) {
    if (ChatSession.currentGroupId.isNotBlank()) {
      val engine = fragment.imManagerLazy.value
      // Checking again and setting isStarted first keeps the listener and event from being
      // registered twice.
      if (!engine.isStarted) {
        engine.isStarted = true
        engine.messages.clear()
        engine.loadMessages(null)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(engine.msgListener)
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", engine.sendSuccessCallback)
      }
    }
    delay(1000L)
  }
}
