/*
 * Holds a list of translations of any type, which is null until set.
 */
package com.prilevio.common.bean

import androidx.annotation.Keep

@Keep
class TranslationsBean{
    var translations: List<Any>? = null
}
