/*
 * Pairs an integer group id, defaulting to 0, with a nullable list of FaceData entries.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face

import java.util.ArrayList

data class FaceGroupData(
    val id: Int = 0,
    val faceList: ArrayList<FaceData>? = null
)
