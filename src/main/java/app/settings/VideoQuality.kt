package app.settings

/**
 * Room voice quality picked in VideoQualityFragment (rows auto, recommended, high, seamless). VideoQualityFragment
 * calls it GiftRewardDialog and names HIGH and SEAMLESS FIRST and SECOND.
 */
enum class VideoQuality {
    AUTO,
    RECOMMEND,
    HIGH,
    SEAMLESS;

    companion object {
        @JvmField
        val FIRST = HIGH

        @JvmField
        val SECOND = SEAMLESS
    }
}
