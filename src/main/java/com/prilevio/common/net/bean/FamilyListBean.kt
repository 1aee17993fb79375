/*
 * Wraps a list of family rank rows, which stays null when absent.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class FamilyListBean(
    var rank_list: ArrayList<FamilyRankBean>? = null
)
