/*
 * Wraps a mutable list of ThemeConfig entries under one themes property.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class ThemeData(var themes: ArrayList<ThemeConfig>)
