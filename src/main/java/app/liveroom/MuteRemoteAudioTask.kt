/*
 * Holding the room's ioScope mutex, asks the RTC engine to mute the remote audio of each entry in
 * roomListeners. Each entry the engine accepts is logged and removed, with a 50 ms pause after it.
 */
package app.liveroom

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import util.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun muteRemoteAudioTask(
    room: ChatRoomRtcController
) {
  room.ioScope.withLock {
    try {
      val iter = room.roomListeners.iterator()
      while (iter.hasNext()) {
        val roomListener = iter.next()
        // a failure for one uid is ignored and the loop goes on
        runCatching {
          val ret = room.rtcEngine?.muteRemoteAudioStream(roomListener, true)
          // Only a return of 0 counts; a null engine gives null, so nothing is logged or removed.
          if (ret == 0) {
            Logger2.log(
                    4,
              room.logTag,
                    "用户的音频流取消订阅成功->subscribeRemoteAudioStreamUidSet.remove(" +
                            roomListener +
                            ")"
            )
            room.roomListeners.remove(roomListener)
            delay(50L)
          }
        }
      }
    } catch (e: Throwable) {
      // Failures outside the per-entry runCatching end the loop and are logged; withLock still
      // releases the mutex.
      Logger2.error(e)
    }
  }
}

/** Runs [muteRemoteAudioTask] as the body of a launched coroutine; [completion] is not used. */
class MuteRemoteAudioTask(
    private val room: ChatRoomRtcController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = muteRemoteAudioTask(room)
}
