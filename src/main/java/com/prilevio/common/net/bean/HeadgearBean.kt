package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
data class HeadgearBean(
    var head_svga: String? = null,
    var head_url: String? = null,
) : Parcelable {
    /** Java callers' form of Kotlin's defaults constructor; both defaults are null, as the callers pass. */
    constructor(head_svga: String?, head_url: String?, mask: Int, marker: Any?) : this(head_svga, head_url)

    /** The prop dialogs' form: the headgear animation alone. */
    constructor(svga_path: String?) : this(head_svga = svga_path, head_url = null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(head_svga)
        dest.writeString(head_url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadgearBean> = TypedParcelCreator(11)
    }
}
