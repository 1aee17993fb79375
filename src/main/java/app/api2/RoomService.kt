package app.api2

import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.FaceBean
import com.prilevio.common.net.bean.RoomInfoBean

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The room service interface under the name some callers cast RoomApi.createApi() to: every
 * RoomApi call plus the two posts they make under other names (the "method" field picks the
 * server operation, the return type how its data is read).
 */
@JvmSuppressWildcards
interface RoomService : RoomApi {
    /** method=face_list (ChatUiEventProxy): the face packs of one type. */
    @FormUrlEncoded
    @POST
    fun post(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<FaceBean>>>

    /** method=search_room (SearchActionCoroutine): the room found. */
    @FormUrlEncoded
    @POST
    fun call(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<RoomInfoBean>>
}
