package app.format

import util.JsonUtils

/** A gold amount as the sign-in rewards show it (JsonUtils.formatNumber). */
fun formatGolds(golds: Number): String = JsonUtils.formatNumber(golds)
