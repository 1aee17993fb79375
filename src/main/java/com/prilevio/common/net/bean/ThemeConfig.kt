/*
 * Holds one theme: id, default flag, light-base flag, names, and the URLs and color strings for
 * tab and top-navigation icons, all mutable with zero, false or null defaults. Equality and
 * hashing read only id, so entries that differ only in URLs collapse into one in a set or map.
 * isSelected sits outside the constructor, so copy, the component functions and toString skip it,
 * and a copy always starts unselected.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class ThemeConfig(
    var id: Int = 0,
    var is_default: Int = 0, // 是否默认主题 1是
    var base_in_light: Boolean = false,
    var gama_icon_url: String? = null,
    var tabbar_url: String? = null,
    var top_nav_url: String? = null,
    var discover_selected_icon_url: String? = null,
    var discover_unselected_icon_url: String? = null,
    var home_selected_icon_url: String? = null,
    var home_unselected_icon_url: String? = null,
    var message_selected_icon_url: String? = null,
    var message_unselected_icon_url: String? = null,
    var mine_selected_icon_url: String? = null,
    var mine_unselected_icon_url: String? = null,
    var name: String? = null,
    var name_ar: String? = null,
    var discover_tab_selected_color: String? = null,
    var discover_tab_unselected_color: String? = null,
    var top_nav_tribe_icon_url: String? = null,
    var top_nav_search_icon_url: String? = null,
    var top_nav_create_group_icon_url: String? = null,
    var top_nav_sign_icon_url: String? = null,
    var top_nav_badge_icon_color: String? = null
) {
    /** A fixed entry of the theme list (ThemeFragment): its id, light base and name in both languages. */
    constructor(themeId: Int, el: Boolean, appThemeRes: String?, darkThemeRes: String?) :
        this(id = themeId, base_in_light = el, name = appThemeRes, name_ar = darkThemeRes)

    /**
     * Mutable UI-side state with no effect on equality, so flipping it on an element already in a
     * HashSet leaves its bucket unchanged.
     */
    var isSelected: Boolean = false

    fun isDefault(): Boolean {
        // Only the exact value 1 counts as default; 0, 2 or -1 all return false.
        return is_default == 1
    }

    fun isLight(): Boolean {
        return base_in_light
    }

    /**
     * Lists constructor fields only, so isSelected never appears in the text.
     */
    override fun toString(): String {
        return "ThemeConfig(id=$id, is_default=$is_default, base_in_light=$base_in_light, gama_icon_url=$gama_icon_url, tabbar_url=$tabbar_url, top_nav_url=$top_nav_url, discover_selected_icon_url=$discover_selected_icon_url, discover_unselected_icon_url=$discover_unselected_icon_url, home_selected_icon_url=$home_selected_icon_url, home_unselected_icon_url=$home_unselected_icon_url, message_selected_icon_url=$message_selected_icon_url, message_unselected_icon_url=$message_unselected_icon_url, mine_selected_icon_url=$mine_selected_icon_url, mine_unselected_icon_url=$mine_unselected_icon_url, name=$name, name_ar=$name_ar, discover_tab_selected_color=$discover_tab_selected_color, discover_tab_unselected_color=$discover_tab_unselected_color, top_nav_tribe_icon_url=$top_nav_tribe_icon_url, top_nav_search_icon_url=$top_nav_search_icon_url, top_nav_create_group_icon_url=$top_nav_create_group_icon_url, top_nav_sign_icon_url=$top_nav_sign_icon_url, top_nav_badge_icon_color=$top_nav_badge_icon_color)"
    }

    // Two themes are considered equal when they share the same id
    override fun equals(other: Any?): Boolean {
        // The is test already rejects null; an entry with id 7 equals any ThemeConfig with id 7,
        // whatever its URLs.
        return other != null && other is ThemeConfig && other.id == this.id
    }

    override fun hashCode(): Int {
        // Hashing only id keeps this in step with equals, so equal entries land in the same
        // bucket.
        return id.hashCode()
    }

}
