package api

import app.api.BaseApi

/** Request fields nested under "Api_data", as every app call sends them (BaseApi.wrapApiData). */
object ApiParams {
    @JvmStatic
    fun build(params: HashMap<String, Any>): HashMap<String, Any> = BaseApi.wrapApiData(params)
}
