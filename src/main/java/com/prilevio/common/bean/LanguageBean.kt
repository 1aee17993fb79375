/*
 * Holds one language choice: its Locale, a code and a name.
 */
package com.prilevio.common.bean

import androidx.annotation.Keep
import java.util.Locale

@Keep
class LanguageBean {
    var locale: Locale? = null
    var languageCode: String? = null
    var languageName: String? = null
}
