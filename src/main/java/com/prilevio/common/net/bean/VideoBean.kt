/*
 * Holds one video's metadata (name, URL, cover, size, author, source and a count) and flattens it
 * into an Android Parcel; the companion CREATOR is the Parcelable entry point on the reading side.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TypedParcelCreator

/**
 * 视频类
 */
@Keep
data class VideoBean(
    var id: Int = 0,
    var video_name: String? = null,
    var video_url: String? = null,
    var video_cover: String? = null,//视频封面
    var video_size: Long = 0,
    var author: String? = null,// 视频作者
    var video_source: String? = null,//视频来源
    var sing_number: Int = 0,
) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in declaration order; the reader must consume them in exactly this order and
     * type, or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(video_name)
        dest.writeString(video_url)
        dest.writeString(video_cover)
        dest.writeLong(video_size)
        dest.writeString(author)
        dest.writeString(video_source)
        dest.writeInt(sing_number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoBean> = TypedParcelCreator(23)
    }

}
