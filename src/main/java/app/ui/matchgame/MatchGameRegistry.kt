package app.ui.matchgame

/** The match games seen in this run: each game id that reached the match panel. */
object MatchGameRegistry {
    @JvmField
    val gameIds = HashSet<Int>()
}
