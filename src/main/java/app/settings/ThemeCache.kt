package app.settings

import com.prilevio.common.net.bean.ThemeConfig
import topic.bus.EventBus2
import util.ApiEnvHolder
import util.JsonUtils

/**
 * The theme the user picked in ThemeFragment, kept as JSON in the default preferences. Without a
 * saved one the current theme is a default ThemeConfig (id 0).
 */
object ThemeCache {
    private const val KEY = "ThemeConfig"

    @JvmStatic
    fun getCurrentTheme(): ThemeConfig {
        val json = ApiEnvHolder.of("").getString(KEY)
        if (json.isNullOrEmpty()) return ThemeConfig()
        return JsonUtils.fromJson(json, ThemeConfig::class.java) ?: ThemeConfig()
    }

    /** Saves the theme and tells the screens that show it (UPDATE_THEME_CONFIG). */
    @JvmStatic
    fun saveTheme(theme: ThemeConfig) {
        ApiEnvHolder.of("").putString(KEY, JsonUtils.toJson(theme), false)
        EventBus2.post(0L, "UPDATE_THEME_CONFIG")
    }
}
