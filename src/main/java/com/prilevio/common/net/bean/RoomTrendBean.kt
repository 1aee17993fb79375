/*
 * Carries a period's golds with start and end date strings and reformats those strings for
 * display. Each date helper parses with a fixed pattern and reformats the parsed value. On any
 * exception it logs the error and returns an empty string instead of throwing.
 */
package com.prilevio.common.net.bean

import util.DateUtil
import util.JsonUtils
import log.logException
import androidx.annotation.Keep

@Keep
data class RoomTrendBean(
    var end_time: String? = null,//结束日期
    var golds: Int,
    var start_time: String? = null//开始日期
) {

    override fun toString(): String {
        return "RoomTrendBean(end_time=$end_time, golds=$golds, start_time=$start_time)"
    }

    /**
     * A yyyy-MM-dd input yields only its month and day, as MM-dd.
     */
    fun endDate() = runCatching {
        JsonUtils.format(DateUtil.parse(end_time, "yyyy-MM-dd"), "MM-dd")
    }.getOrElse { logException(it); "" }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomTrendBean) return false

        if (end_time != other.end_time) return false
        if (golds != other.golds) return false
        if (start_time != other.start_time) return false

        return true
    }

    override fun hashCode(): Int {
        var result = end_time?.hashCode() ?: 0
        result = 31 * result + golds
        result = 31 * result + (start_time?.hashCode() ?: 0)
        return result
    }

    fun startDate() = runCatching {
        JsonUtils.format(DateUtil.parse(start_time, "yyyy-MM-dd"), "MM-dd")
    }.getOrElse { logException(it); "" }

    fun startMonth() = runCatching {
        JsonUtils.format(DateUtil.parse(start_time, "yyyy-MM-dd"), "MM")
    }.getOrElse { logException(it); "" }

    /**
     * Unlike startMonth, this and startYear2 parse start_time with the pattern yyyy-MM.
     */
    fun startMonth2() = runCatching {
        JsonUtils.format(DateUtil.parse(start_time, "yyyy-MM"), "MM")
    }.getOrElse { logException(it); "" }

    fun startYear() = runCatching {
        JsonUtils.format(DateUtil.parse(start_time, "yyyy-MM-dd"), "yyyy")
    }.getOrElse { logException(it); "" }

    fun startYear2() = runCatching {
        JsonUtils.format(DateUtil.parse(start_time, "yyyy-MM"), "yyyy")
    }.getOrElse { logException(it); "" }

    /**
     * Keeps the year and month from a yyyy-MM-dd string and drops the day.
     */
    fun startYearMonth() = runCatching {
        JsonUtils.format(DateUtil.parse(start_time, "yyyy-MM-dd"), "yyyy-MM")
    }.getOrElse { logException(it); "" }

}
