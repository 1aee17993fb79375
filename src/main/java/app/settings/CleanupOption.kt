package app.settings

/**
 * How the video cache is cleaned automatically: videos older than a month, or all but the latest
 * 100 (MediaCacheCleaner modes 0 and 1).
 */
enum class CleanupOption {
    LAST_MONTH,
    RECENT_100_VIDEOS,
}
