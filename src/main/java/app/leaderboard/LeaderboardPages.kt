package app.leaderboard

import app.level.UserLevelWebFragment

/**
 * The pages of the level pager (ActionDispatcher2 kind 6): one per level kind (0 active, 1 wealth, 2 charm).
 */
object LeaderboardPages {
    /** The page of level kind index for the user pageType (the pager's user id). */
    @JvmStatic
    fun newPage(index: Int, pageType: Int): UserLevelWebFragment = UserLevelWebFragment.newInstance(index, pageType)
}
