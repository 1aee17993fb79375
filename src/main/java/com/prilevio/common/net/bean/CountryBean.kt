package com.prilevio.common.net.bean

import androidx.annotation.Keep

/**
 * Keep holds field names to the payload keys; every field has a default so absent keys still
 * build.
 */
@Keep
class CountryBean(
    var id: Int = 0,
    var country_name: String? = null,
    var country_code: String? = null,
    var country_area: Int = 0,
    var country_url: String? = null,
    var las_country: Int = 0,
    var group_id: Int = 0,
    var group_title: String? = null
) {
    /** The country pickers' names: the group, the display name and the chosen mark. */
    var groupId: Int
        get() = group_id
        set(value) {
            group_id = value
        }
    val name: String? get() = country_name
    @Transient
    var isSelected: Boolean = false
}
