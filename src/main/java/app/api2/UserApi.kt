/*
 * Declares Retrofit calls on user relations and the account: following, blocking and reporting
 * users, and editing the profile, avatar, nickname and password. It also covers binding a phone,
 * logging out and listing followers. Every call form-posts the params map to the caller's URL.
 * Only listFollowers decodes a typed payload, a list of UserBean; the rest return
 * ApiResponse<Any>.
 */
package app.api2

import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.UserBean

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Suppressing wildcards keeps params as Map<String, Object>, since Retrofit rejects wildcard
 * parameter types. Every call here sends plain form fields, with no multipart part declared. So
 * setAvatar can only pass the image as string field values in the map.
 */
@JvmSuppressWildcards
interface UserApi
{

    /** 关注用户 */
    @FormUrlEncoded
    @POST
    fun followUser(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 取消关注用户 */
    @FormUrlEncoded
    @POST
    fun unfollowUser(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 屏蔽用户 */
    @FormUrlEncoded
    @POST
    fun blockUser(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 取消屏蔽用户 */
    @FormUrlEncoded
    @POST
    fun unblockUser(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 举报用户 */
    @FormUrlEncoded
    @POST
    fun reportUser(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 更新资料 */
    @FormUrlEncoded
    @POST
    fun updateProfile(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 列出粉丝 */
    @FormUrlEncoded
    @POST
    fun listFollowers(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<ArrayList<UserBean>>>

    /** 设置头像 */
    @FormUrlEncoded
    @POST
    fun setAvatar(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 设置昵称 */
    @FormUrlEncoded
    @POST
    fun setNickname(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 修改密码 */
    @FormUrlEncoded
    @POST
    fun changePassword(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 绑定手机号 */
    @FormUrlEncoded
    @POST
    fun bindPhone(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

    /** 注销用户 */
    @FormUrlEncoded
    @POST
    fun logoutUser(@FieldMap params: Map<String, Any>, @Url url: String): Call<ApiResponse<Any>>

}
