package utils

import util.JsonUtils

/** A balance or price as the wallet shows it (JsonUtils.formatAmount). */
fun Number.formatAmount(): String = JsonUtils.formatAmount(this)
