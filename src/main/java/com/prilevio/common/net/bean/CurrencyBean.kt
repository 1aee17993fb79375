package com.prilevio.common.net.bean

import androidx.annotation.Keep

/**
 * One entry of the coin/diamond record list (ApiService.getCurrencyList); no field of it is read
 * in the app.
 */
@Keep
class CurrencyBean
