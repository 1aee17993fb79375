/*
 * Declares a Retrofit interface whose methods each turn a caller's field map into one form-encoded
 * POST and return an unstarted d_2 (the import alias of retrofit2.Call) wrapping ApiResponse with
 * a per-method payload type. The methods share no state, and the endpoint comes only from the url
 * argument, so picking a method fixes just the type the configured converter parses the body into.
 * Nothing is sent until execute or enqueue runs on the returned d_2, and each d_2 can run once, so
 * a retry needs clone. @JvmSuppressWildcards keeps Kotlin from adding wildcard types to the
 * generated signatures, so Retrofit sees the generic types as declared.
 */
package app.api2

import com.prilevio.common.net.bean.AgentBannerBean
import com.prilevio.common.net.bean.AgentRecordBean
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.BackpackBean
import com.prilevio.common.net.bean.CountryBean
import com.prilevio.common.net.bean.CpApplyBean
import com.prilevio.common.net.bean.CurrencyBean
import com.prilevio.common.net.bean.H5UrlBean
import com.prilevio.common.net.bean.LevelPrivilegeBean
import com.prilevio.common.net.bean.LoginStatusBean
import com.prilevio.common.net.bean.LoginTokenBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.OrderBean
import com.prilevio.common.net.bean.PreloadInfoBean
import com.prilevio.common.net.bean.PrizeListBean
import com.prilevio.common.net.bean.PropBean
import com.prilevio.common.net.bean.RechargeBean
import com.prilevio.common.net.bean.RewardBean
import com.prilevio.common.net.bean.SupportInfoBean
import com.prilevio.common.net.bean.ThemeData
import com.prilevio.common.net.bean.UserBean
import com.prilevio.common.net.bean.VipLevelBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.Call as d_2

// Every call posts its params as form fields to the full URL given by the caller.
@JvmSuppressWildcards
interface ApiService {

	@FormUrlEncoded @POST
	fun getPreloadInfoList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<PreloadInfoBean>>>

	/**
	 * The payload is typed Any, so this signature gives no bean class; callers get whatever the
	 * converter builds for Any and must cast or inspect it themselves. The same holds for every
	 * postCommand method and both exchange methods.
	 */
	@FormUrlEncoded @POST
	fun postCommandOne(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	@FormUrlEncoded @POST
	fun getAgentBannerList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<AgentBannerBean>>>

	@FormUrlEncoded @POST
	fun postCommandTwo(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	@FormUrlEncoded @POST
	fun getRewardList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<RewardBean>>>

	/**
	 * Returns one CpApplyBean rather than a list; an empty or missing payload shows up as whatever
	 * ApiResponse holds for absent data, not as an empty list.
	 */
	@FormUrlEncoded @POST
	fun getCpApply(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<CpApplyBean>>

	@FormUrlEncoded @POST
	fun getTheme(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ThemeData>>

	@FormUrlEncoded @POST
	fun postCommandThree(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	/**
	 * The element type is only what the converter is asked for; a server array of numbers parsed
	 * as String depends on how the converter coerces values.
	 */
	@FormUrlEncoded @POST
	fun getStringList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<String>>>

	@FormUrlEncoded @POST
	fun getPropList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<PropBean>>>

	@FormUrlEncoded @POST
	fun getUser(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<UserBean>>

	/**
	 * Same payload type as exchangeLoginToken; only the url and params passed in decide which
	 * server action runs.
	 */
	@FormUrlEncoded @POST
	fun getLoginToken(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<LoginTokenBean>>

	@FormUrlEncoded @POST
	fun postCommandFour(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	@FormUrlEncoded @POST
	fun getUserList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<UserBean>>>

	@FormUrlEncoded @POST
	fun postCommandFive(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	@FormUrlEncoded @POST
	fun postCommandSix(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	@FormUrlEncoded @POST
	fun getLoginUser(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<LoginUserBean>>

	@FormUrlEncoded @POST
	fun getCountryList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<CountryBean>>>

	@FormUrlEncoded @POST
	fun postCommandSeven(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	@FormUrlEncoded @POST
	fun getOrder(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<OrderBean>>

	@FormUrlEncoded @POST
	fun exchangeLoginToken(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<LoginTokenBean>>

	@FormUrlEncoded @POST
	fun postCommandEight(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	/**
	 * ArrayList<Int> holds boxed Integer values on the JVM, so an element parsed as null can break
	 * code that unboxes it.
	 */
	@FormUrlEncoded @POST
	fun getIntegerList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<Int>>>

	@FormUrlEncoded @POST
	fun getPrizeList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<PrizeListBean>>

	@FormUrlEncoded @POST
	fun getH5Url(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<H5UrlBean>>

	@FormUrlEncoded @POST
	fun getVipLevelList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<VipLevelBean>>>

	@FormUrlEncoded @POST
	fun getRechargeList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<RechargeBean>>>

	@FormUrlEncoded @POST
	fun getSupportInfo(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<SupportInfoBean>>

	@FormUrlEncoded @POST
	fun getCurrencyList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<CurrencyBean>>>

	@FormUrlEncoded @POST
	fun postCommandNine(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	@FormUrlEncoded @POST
	fun postCommandTen(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	@FormUrlEncoded @POST
	fun postCommandEleven(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	/**
	 * Returns a list of BackpackBean; an empty backpack arrives as whatever list the converter
	 * builds, possibly empty rather than null.
	 */
	@FormUrlEncoded @POST
	fun getBackpackList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<BackpackBean>>>

	@FormUrlEncoded @POST
	fun getLevelPrivilegeList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<LevelPrivilegeBean>>>

	@FormUrlEncoded @POST
	fun postCommandTwelve(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	@FormUrlEncoded @POST
	fun getLoginStatus(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<LoginStatusBean>>

	@FormUrlEncoded @POST
	fun getAgentRecordList(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<ArrayList<AgentRecordBean>>>

	@FormUrlEncoded @POST
	fun postCommandThirteen(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	/**
	 * Same signature and payload type as getUser, so the two differ only by the url and params the
	 * caller supplies.
	 */
	@FormUrlEncoded @POST
	fun getUserInfo(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<UserBean>>

	// "currency_exchange" (diamonds for gold) and "point_exchange" (points for a VIP level).
	@FormUrlEncoded @POST
	fun exchangeCurrency(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

	/**
	 * Same signature as exchangeCurrency; passing the wrong url to either one sends the other
	 * request with no error from this interface.
	 */
	@FormUrlEncoded @POST
	fun exchangePoints(@FieldMap params: Map<String, Any>, @Url url: String): d_2<ApiResponse<Any>>

}
