/*
 * Says whether a user belongs to a family's group, and is_member defaults to false.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class GroupRoleBean(
    var family_id: Int = 0,
    var group_id: String? = null,
    var is_member: Boolean = false,
    var user_id: Int = 0
)
