package app.chat

import com.prilevio.common.net.bean.GameMatchBean

/*
 * Kotlin callers write `scope.launch { GameMatchFetcher(session, match) }`: these run the
 * cache-writing coroutine bodies of the same name in the launched coroutine.
 */

/** Caches the game match of the logged-in user (GameMatchFetcher). */
suspend fun GameMatchFetcher(session: ChatSession, match: GameMatchBean?) {
    GameMatchFetcher(session, match, null).invokeSuspend(Unit)
}

/** Caches the home gift-rank users of the logged-in user (GamaGiftRankFetcher). */
suspend fun GiftRankFetcher(session: ChatSession, users: ArrayList<*>?) {
    GamaGiftRankFetcher(session, users, null).invokeSuspend(Unit)
}
