package app.api

import app.api2.ApiService
import com.prilevio.common.net.bean.AgentRecordBean
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.BackpackBean
import com.prilevio.common.net.bean.CountryBean
import com.prilevio.common.net.bean.CpApplyBean
import com.prilevio.common.net.bean.CurrencyBean
import com.prilevio.common.net.bean.LoginStatusBean
import com.prilevio.common.net.bean.OrderBean
import com.prilevio.common.net.bean.PrizeListBean
import com.prilevio.common.net.bean.PropBean
import com.prilevio.common.net.bean.RechargeBean
import com.prilevio.common.net.bean.SupportInfoBean
import com.prilevio.common.net.bean.UserBean
import retrofit2.Call
import java.util.ArrayList

/**
 * Calls to the user endpoint (profile, props, wallet, purchases); "method" selects the operation,
 * whatever the service method is called. Every call nests its fields under "Api_data".
 */
object UserApi : BaseApi() {
    override fun getServiceClass(): Class<*> = ApiService::class.java

    /** "type" picks the profile field (1 birthday, 2 name, 3 sex...), "content" its new value. */
    fun updateUser(type: Int, content: String?): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "update_user", "type" to type, "content" to content)
        val service = createApi() as ApiService
        return service.postCommandOne(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** The profile of the user given by other_id. */
    fun getUserDetails(userId: Int): Call<ApiResponse<UserBean>> {
        val params = hashMapOf<String, Any?>("method" to "user_info", "other_id" to userId)
        val service = createApi() as ApiService
        return service.getUser(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** The user whose id is the search text. */
    fun searchUser(content: String?): Call<ApiResponse<UserBean>> {
        val params = hashMapOf<String, Any?>("method" to "search_user", "content" to content)
        val service = createApi() as ApiService
        return service.getUserInfo(BaseApi.wrapApiData(params), "/user/userservice")
    }

    fun getSupportInfo(userId: Int): Call<ApiResponse<SupportInfoBean>> {
        val params = hashMapOf<String, Any?>("method" to "support_info", "other_id" to userId)
        val service = createApi() as ApiService
        return service.getSupportInfo(BaseApi.wrapApiData(params), "/user/userservice")
    }

    fun getLoginStatus(): Call<ApiResponse<LoginStatusBean>> {
        val params = hashMapOf<String, Any?>("method" to "login_status")
        val service = createApi() as ApiService
        return service.getLoginStatus(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** The daily sign-in prizes. */
    fun getSignPrizeList(): Call<ApiResponse<PrizeListBean>> {
        val params = hashMapOf<String, Any?>("method" to "sign_prize_list")
        val service = createApi() as ApiService
        return service.getPrizeList(BaseApi.wrapApiData(params), "/user/userservice")
    }

    fun getCountryList(type: Int): Call<ApiResponse<ArrayList<CountryBean>>> {
        val params = hashMapOf<String, Any?>("method" to "country_list", "type" to type)
        val service = createApi() as ApiService
        return service.getCountryList(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** Shop props of one type, a page at a time. */
    fun getPropList(type: Int, page: Int): Call<ApiResponse<ArrayList<PropBean>>> {
        val params = hashMapOf<String, Any?>("method" to "prop_list", "type" to type, "page_index" to page)
        val service = createApi() as ApiService
        return service.getPropList(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** The user's own props of one type (1 headdress, 3 vehicle...). */
    fun getBackpackList(type: Int): Call<ApiResponse<ArrayList<BackpackBean>>> {
        val params = hashMapOf<String, Any?>("method" to "backpack_list", "type" to type)
        val service = createApi() as ApiService
        return service.getBackpackList(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** Puts the prop on (or takes it off); type is the prop type. */
    fun useBackpack(propId: Int, type: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "use_backpack", "prop_id" to propId, "type" to type)
        val service = createApi() as ApiService
        return service.postCommandThree(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** Asks the user given by other_id to pair up, using the relationship prop. */
    fun applyCp(userId: Int, propId: Int, type: Int): Call<ApiResponse<CpApplyBean>> {
        val params = hashMapOf<String, Any?>("method" to "apply_cp", "other_id" to userId, "prop_id" to propId, "type" to type)
        val service = createApi() as ApiService
        return service.getCpApply(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** Answers the relationship request "id" from other_id: 2 accept (the card's OK), 1 refuse. */
    fun operateCp(userId: Int, id: Int, type: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "operate_cp", "other_id" to userId, "id" to id, "type" to type)
        val service = createApi() as ApiService
        return service.postCommandFive(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** Blocks (type 1) or unblocks (type 2) the user given by other_id. */
    fun operateUserBlack(userId: Int, type: Int): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "operate_black", "other_id" to userId, "type" to type)
        val service = createApi() as ApiService
        return service.postCommandFour(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** The users this user blocked, a page at a time. */
    fun getUserBlackList(page: Int): Call<ApiResponse<ArrayList<UserBean>>> {
        val params = hashMapOf<String, Any?>("method" to "black_list", "page_index" to page)
        val service = createApi() as ApiService
        return service.getUserList(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** Records of one type, a page at a time. */
    fun getList(page: Int, type: Int): Call<ApiResponse<ArrayList<AgentRecordBean>>> {
        val params = hashMapOf<String, Any?>("method" to "agent_record", "page_index" to page, "type" to type)
        val service = createApi() as ApiService
        return service.getAgentRecordList(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** Coin or diamond records of one type, a page at a time. */
    fun getCurrencyList(page: Int, type: Int): Call<ApiResponse<ArrayList<CurrencyBean>>> {
        val params = hashMapOf<String, Any?>("method" to "currency_list", "page_index" to page, "type" to type)
        val service = createApi() as ApiService
        return service.getCurrencyList(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** The store items of one kind (1 and 5 coins, 8 and 9 VIP...). */
    fun getRechargeList(type: Int): Call<ApiResponse<ArrayList<RechargeBean>>> {
        val params = hashMapOf<String, Any?>("method" to "recharge_list", "type" to type)
        val service = createApi() as ApiService
        return service.getRechargeList(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** Opens a server order for the store item before the Play purchase starts. */
    fun createOrder(rechargeId: String?): Call<ApiResponse<OrderBean>> {
        val params = hashMapOf<String, Any?>("method" to "create_order", "recharge_id" to rechargeId)
        val service = createApi() as ApiService
        return service.getOrder(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** Hands the Play purchase token to the server, which checks it and credits the order. */
    fun payWithGoogle(productId: String?, purchaseToken: String?, orderId: String?): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "pay_google", "product_id" to productId, "purchase_token" to purchaseToken, "order_id" to orderId)
        val service = createApi() as ApiService
        return service.postCommandTwo(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** The square group's super admins' ids (AdminListCallback reads the list). */
    fun settingInfo(): Call<ApiResponse<ArrayList<Int>>> {
        val params = hashMapOf<String, Any?>("method" to "setting_info")
        val service = createApi() as ApiService
        return service.getIntegerList(BaseApi.wrapApiData(params), "/user/userservice")
    }

    /** The super rooms shown at the top of the group list. */
    fun getSuperList(): Call<ApiResponse<Any>> {
        val params = hashMapOf<String, Any?>("method" to "super_list")
        val service = createApi() as ApiService
        return service.postCommandSeven(BaseApi.wrapApiData(params), "/user/userservice")
    }
}
