package formatting

import util.JsonUtils

/** A price as the store shows it (JsonUtils.formatNumber). */
fun Number.formatPrice(): String = JsonUtils.formatNumber(this)
