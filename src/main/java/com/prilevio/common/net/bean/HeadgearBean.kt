package com.prilevio.common.net.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HeadgearBean(
    var head_svga: String? = null,
    var head_url: String? = null,
) : Parcelable
