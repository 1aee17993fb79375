/*
 * Holds one face entry's optional image reference and optional url; both default to null.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face

data class FaceData(val image:String? = null, val url:String? = null)
