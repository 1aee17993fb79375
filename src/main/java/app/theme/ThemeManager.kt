package app.theme

/** The app's theme holder; its shared instance is created on first use. */
class ThemeManager {
    companion object {
        @JvmField
        val sharedLazy: Lazy<ThemeManager> = lazy { ThemeManager() }
    }
}
