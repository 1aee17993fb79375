/*
 * Polls once per second, after a first one-second wait, and counts the distinct user ids across
 * the room's mic queue and its game command user list. It writes that count into the host
 * fragment's player count text only while the room detail is a game-room model, and it stops when
 * the fragment reports it is destroyed.
 */
package app.room.game

import app.liveroom.isGameRoomModel
import app.room.RoomFragment
import app.room.playerCount
import kotlinx.coroutines.delay
import app.room.RoomFragment as ChatRoomFragment

// Polls every second and shows the number of distinct players in the header.
suspend fun updatePlayerCountJob(fragment: GameMatchFragment) {
    if (fragment.isDestroy()) return
    delay(1000)
    while (true) {
        // A failure in one poll is swallowed, so the loop keeps running.
        runCatching {
            val roomState = ChatRoomFragment.roomState
            if (roomState != null) {
                val roomDetail = roomState.roomDetail
                if (roomDetail != null && roomDetail.isGameRoomModel()) {
                    val queueUserIds = ChatRoomFragment.roomState?.micQueueSet
                        ?.map { it.userId() }
                        ?.toCollection(ArrayList())
                    val gameUserIds = ChatRoomFragment.roomState?.roomGameCmd?.user
                        ?.filterNotNull()
                        ?.map { it.userId() }
                        ?.toCollection(ArrayList())
                    // Player count
                    val userIdList = ArrayList<Int>()
                    if (queueUserIds != null) {
                        userIdList.addAll(queueUserIds)
                    }
                    if (gameUserIds != null) {
                        userIdList.addAll(gameUserIds)
                    }

                    // Queue ids [1, 2] and game ids [2, 3] form the set {1, 2, 3}, which is shown
                    // as 3.
                    userIdList.toSet()
                        .size
                        .also {
                            fragment.hostFragment?.binding?.playerCount?.text = it.toString()
                        }
                }
            }
        }
        if (fragment.isDestroy()) return
        delay(1000)
    }
}
