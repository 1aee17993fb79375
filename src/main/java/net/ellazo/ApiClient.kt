package net.ellazo

import adapter.FallbackAdapter
import com.blankj.utilcode.util.SPUtils
import com.prilevio.common.net.bean.ApiResponse
import com.google.gson.GsonBuilder
import config.HttpConfig
import cookie.AppCookieJar
import json.JsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import log.LogPrinter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse
import retrofit2.converter.gson.GsonConverterFactory
import env.AppEnv

/**
 * Base class for all API clients.  Handles building/caching the Retrofit-
 * style proxy and executing [Call] requests with [ResponseCallbacks].
 */
abstract class ApiClient {
    private var cachedApi: Any? = null

    /**
     * Unlike executeAsync, callbacks run on whatever dispatcher the caller is on.
     */
    suspend fun execute(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) {
        try {
            val response = call.awaitResponse()
            if (isSuccess(response)) {
                val body = response.body()!! as ApiResponse<*>
                if (callback != null) {
                    val cbs = ResponseCallbacks()
                    callback.invoke(cbs)
                    cbs.onSuccess(body)
                }
            } else {
                notifyError(callback, toErrorResponse(response))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            notifyError(callback, e)
        }
    }

    /**
     * The shared scope uses a SupervisorJob, so one failed request does not cancel others launched
     * here.
     */
    fun executeAsync(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) =
        // Java callbacks are raw Function1 classes (result type Any?) that return Unit; apiCallLambda
        // only invokes them, so the cast changes nothing at run time.
        @Suppress("UNCHECKED_CAST")
        scope.launch { apiCallLambda(call, this@ApiClient, callback as ((ResponseCallbacks) -> Unit)?) }

    /** The same as executeAsync, under the names many callers use. */
    fun request(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) = executeAsync(call, callback)

    fun requestAsync(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) = executeAsync(call, callback)

    abstract fun getServiceClass(): Class<*>

    fun createApi(): Any {
        // The proxy is built once per client instance; a later change of the debug host setting
        // does not affect an existing proxy.
        if (cachedApi == null) {
            val instance = RequestRegistry.lazy.value as RequestRegistry
            var host = "https://api.app.example"
            if (AppEnv.isDebug()) {
                // debug builds may point at another environment
                val envPrefs = SPUtils.getInstance("APIEnvManager")
                // Any API_TYPE other than 0 selects the test host; an explicit API_URL then
                // overrides either choice.
                if (SPUtils.getInstance("APIEnvManager").getInt("API_TYPE", 1) != 0) {
                    host = "https://test.api.app.example"
                }
                host = envPrefs.getString("API_URL", host)!!
            }
            val service = getServiceClass()
            val httpConfig = HttpConfig()

            val cached: Retrofit
            // Retrofit and OkHttp instances are shared per host across all clients, so the first
            // client to use a host decides its configuration.
            if (instance.handlers[host] != null) {
                cached = instance.handlers[host] as Retrofit
            } else {
                val httpClient: OkHttpClient
                if (instance.callbacks[host] != null) {
                    httpClient = instance.callbacks[host] as OkHttpClient
                } else {
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.MILLISECONDS
                    builder.connectTimeout(15000L, unit)
                    builder.readTimeout(15000L, unit)
                    builder.cookieJar(AppCookieJar())
                    for (interceptor in httpConfig.interceptors()) {
                        builder.addInterceptor(interceptor)
                    }
                    if (httpConfig.isLogEnabled()) {
                        val logging = HttpLoggingInterceptor(LogPrinter())
                        logging.level = HttpLoggingInterceptor.Level.BODY
                        builder.addNetworkInterceptor(logging)
                    }
                    httpConfig.configure(builder)
                    httpClient = builder.build()
                    instance.callbacks[host] = httpClient
                    // The config is stored together with the client so both stay paired under the
                    // same host key.
                    instance.pending[host] = httpConfig
                }
                val gsonBuilder = GsonBuilder()
                val adapterFactory = JsonAdapterFactory()
                adapterFactory.fallback = FallbackAdapter()
                gsonBuilder.registerTypeAdapterFactory(adapterFactory)
                val gson = gsonBuilder.create()
                // Retrofit puts its built-in converters ahead of Gson, so they claim the types they
                // handle before Gson sees them; the base URL must end in "/".
                cached = Retrofit.Builder()
                    .baseUrl(host)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                instance.queue.add(host)
                instance.handlers[host] = cached
                instance.callbacks[host] = httpClient
                instance.pending[host] = httpConfig
            }

            // create() rejects a service that is not an interface or that has type parameters.
            cachedApi = cached.create(service)
        }
        return cachedApi!!
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        fun isSuccess(result: Response<*>): Boolean = try {
            // HTTP success alone is not enough; the body code must equal the string "200". A null
            // or non-ApiResponse body yields false.
            result.isSuccessful && (result.body() as ApiResponse<*>?)?.code() == "200"
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }

        fun notifyError(callback: ((ResponseCallbacks) -> Any?)?, error: Throwable) {
            if (callback != null) {
                val cbs = ResponseCallbacks()
                callback.invoke(cbs)
                cbs.onError(error)
            }
        }

        fun toErrorResponse(result: Response<*>): ApiException {
            val body = result.body() as ApiResponse<*>?
            return if (body != null) {
                ApiException(body.code(), body.message())
            } else {
                // A failed HTTP response usually has no parsed body, so it maps to code "-1".
                ApiException("-1", "unknown")
            }
        }
    }
}
