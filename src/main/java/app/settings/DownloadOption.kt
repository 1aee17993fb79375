package app.settings

/** Which cached KTV videos are downloaded automatically (AutoDeleteSettingsFragment). */
enum class DownloadOption {
    RECENT_3_VIDEOS,
    ALL_VIDEOS,
}
