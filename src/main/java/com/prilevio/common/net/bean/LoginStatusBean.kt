/*
 * Carries one login_status flag, which defaults to false.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class LoginStatusBean(
        var login_status:Boolean = false
)
