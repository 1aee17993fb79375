/*
 * Marker interface with no members, kept through code shrinking by @Keep.
 */
package com.prilevio.common.bean

import androidx.annotation.Keep

@Keep
interface Searchable
