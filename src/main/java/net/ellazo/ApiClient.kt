/*
 * Builds and caches the Retrofit proxy for a subclass's service interface and runs calls on it,
 * either suspending in place or launched on a shared IO scope whose SupervisorJob keeps one
 * failing request from cancelling the rest. createApi picks the host, then reuses or creates an
 * OkHttpClient and Retrofit for that host in RequestRegistry, then checks the service type. Each
 * request path decides success with isSuccess and hands failures, as an ApiException or the thrown
 * Throwable, to notifyError, which lets the caller's lambda fill a fresh ResponseCallbacks before
 * onSuccess or onError fires.
 */
package net.ellazo

import adapter.FallbackAdapter
import com.blankj.utilcode.util.SPUtils
import com.prilevio.common.net.bean.ApiResponse
import com.google.gson.GsonBuilder
import env.AppEnv as BitmapPoolProvider
import config.HttpConfig
import cookie.AppCookieJar
import json.JsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.LogPrinter
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base class for all API clients.  Handles building/caching the Retrofit-
 * style proxy and executing [Call] requests with [ResponseCallbacks].
 */
abstract class ApiClient : RequestRunner {
    /**
     * Set by the first createApi call and returned by every later one, so a host changed
     * afterwards does not reach this instance.
     */
    private var cachedApi: Any? = null

    /**
     * Suspends on the caller's coroutine without switching dispatcher, so the callbacks run on
     * whatever thread resumes it, unlike executeAsync.
     */
    suspend fun execute(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) {
        try {
            val response = call.awaitResponse()
            if (isSuccess(response)) {
                // isSuccess passed only with a non-null body whose code is "200", so the assertion
                // holds.
                val body = response.body()!! as ApiResponse<*>
                if (callback != null) {
                    // The caller's lambda registers its handlers on this object before the outcome
                    // is delivered.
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

    fun executeAsync(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) =
        // Java callbacks are raw Function1 classes (result type Any?) that return Unit; apiCallLambda
        // only invokes them, so the cast changes nothing at run time.
        @Suppress("UNCHECKED_CAST")
        scope.launch { apiCallLambda(call, this@ApiClient, callback as ((ResponseCallbacks) -> Unit)?) }

    /** The same as executeAsync, under the names many callers use. */
    override fun request(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) = executeAsync(call, callback)

    fun requestAsync(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) = executeAsync(call, callback)

    /**
     * Runs the call and answers on the main thread with (success, code, msg, data): data only on
     * success; a failure without an answer body gives the HTTP code, or -1 when nothing came back.
     */
    fun <T> request(call: Call<ApiResponse<T>>, callback: (Boolean, Int, String?, T?) -> Unit): Job = scope.launch {
        // Values reported if the call throws: success false, code -1, the exception's message and
        // no data.
        var success = false
        var code = -1
        var msg: String? = null
        var data: T? = null
        try {
            val response = call.awaitResponse()
            val body = response.body()
            success = isSuccess(response)
            // The body's own code wins when it parses as an integer, e.g. "404" gives 404; a
            // missing body or a non-numeric code falls back to the HTTP status.
            code = body?.code()?.toIntOrNull() ?: response.code()
            msg = body?.message() ?: response.message()
            // The body is non-null here because isSuccess requires it.
            if (success) data = body!!.data()
        } catch (t: Throwable) {
            t.printStackTrace()
            msg = t.message
        }
        // Runs exactly once on the main thread, whether the call succeeded, failed or threw.
        withContext(Dispatchers.Main) { callback(success, code, msg, data) }
    }

    /**
     * Interface handed to Retrofit.create; it and each of its super-interfaces must have no type
     * parameters.
     */
    abstract fun getServiceClass(): Class<*>

    fun createApi(): Any {
        if (cachedApi == null) {
            // Shared registry keeping one Retrofit, OkHttpClient and HttpConfig per host, so every
            // client aimed at the same host shares them.
            val instance = RequestRegistry.lazy.value as RequestRegistry
            var host = "https://api.app.example"
            // In debug builds a stored API_TYPE other than 0 (default 1) selects the test host,
            // and a stored API_URL, when present, overrides either choice.
            if (BitmapPoolProvider.isDebug()) {
                // debug builds may point at another environment
                val envPrefs = SPUtils.getInstance("APIEnvManager")
                if (SPUtils.getInstance("APIEnvManager").getInt("API_TYPE", 1) != 0) {
                    host = "https://test.api.app.example"
                }
                host = envPrefs.getString("API_URL", host)!!
            }
            val service = getServiceClass()
            val httpConfig = HttpConfig()

            val cached: Retrofit
            if (instance.retrofits[host] != null) {
                cached = instance.retrofits[host]!!
            } else {
                val httpClient: OkHttpClient
                if (instance.clients[host] != null) {
                    httpClient = instance.clients[host]!!
                } else {
                    // 15-second connect and read timeouts; HttpConfig's interceptors are added as
                    // application interceptors, while logging is a network interceptor so it sees
                    // each request as sent.
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.MILLISECONDS
                    builder.connectTimeout(15000L, unit)
                    builder.readTimeout(15000L, unit)
                    builder.cookieJar(AppCookieJar())
                    for (interceptor in httpConfig.interceptors()) {
                        builder.addInterceptor(interceptor)
                    }
                    if (httpConfig.isLogEnabled()) {
                        val logging = HttpLoggingInterceptor(LogPrinter(13))
                        logging.level = HttpLoggingInterceptor.Level.BODY
                        builder.addNetworkInterceptor(logging)
                    }
                    // configure runs last, so it can replace the timeouts, cookie jar or
                    // interceptors set above.
                    httpConfig.configure(builder)
                    httpClient = builder.build()
                    instance.clients[host] = httpClient
                    instance.configs[host] = httpConfig
                }
                val converterFactories = ArrayList<Converter.Factory>()
                val adapters = ArrayList<CallAdapter.Factory>()
                val baseUrl = host.toHttpUrl()
                val segments = baseUrl.pathSegments
                // Retrofit needs the base path to end in a slash: a bare host parses with path
                // "/", whose only segment is empty, so it passes; a path such as "/v1" ends in
                // "v1" and throws.
                if ("" != segments[segments.size - 1]) {
                    throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
                }
                val gsonBuilder = GsonBuilder()
                val adapterFactory = JsonAdapterFactory()
                adapterFactory.fallback = FallbackAdapter(5)
                // The factory is registered before create(), since a built Gson instance takes no
                // new adapters.
                gsonBuilder.registerTypeAdapterFactory(adapterFactory)
                val gson = gsonBuilder.create()
                converterFactories.add(GsonConverterFactory.create(gson))
                val retrofitBuilder = Retrofit.Builder().client(httpClient).baseUrl(baseUrl)
                adapters.forEach { retrofitBuilder.addCallAdapterFactory(it) }
                // built-in converters first, then the Gson one, then the platform defaults
                converterFactories.forEach { retrofitBuilder.addConverterFactory(it) }
                cached = retrofitBuilder.build()
                // Recording the Retrofit with its client and config sends later createApi calls
                // for this host, from any client, down the reuse branch above.
                instance.baseUrls.add(host)
                instance.retrofits[host] = cached
                instance.clients[host] = httpClient
                instance.configs[host] = httpConfig
            }

            // Validate it is an interface (mirrors Retrofit check)
            if (!service.isInterface) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            }
            // Breadth-first walk over the service and all its super-interfaces; an interface
            // extending Bar<String> is rejected because Bar itself declares a type parameter.
            val queue = ArrayDeque<Class<*>>(1).apply { add(service) }
            while (!queue.isEmpty()) {
                val candidate = queue.removeFirst()
                if (candidate.typeParameters.isNotEmpty()) {
                    val sb = StringBuilder("Type parameters are unsupported on ").append(candidate.name)
                    if (candidate != service) {
                        sb.append(" which is an interface of ").append(service.name)
                    }
                    throw IllegalArgumentException(sb.toString())
                }
                Collections.addAll(queue, *candidate.interfaces)
            }
            // Retrofit returns a dynamic proxy implementing the service; it is cached so later
            // calls skip all of the above.
            val proxy = cached.create(service)
            cachedApi = proxy
        }
        return cachedApi!!
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Runs a call that is already built (any client serves: only the service interface differs between them). */
        @JvmStatic
        val executor: ApiClient
            get() = app.api.UserApi

        /**
         * True only for a 2xx status and a body whose code is the string "200"; a null body or
         * code "0" gives false, and a body of another type makes the cast throw, which is caught
         * and also gives false.
         */
        fun isSuccess(result: Response<*>): Boolean = try {
            result.isSuccessful && (result.body() as ApiResponse<*>?)?.code() == "200"
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }

        /** notifyError under the name the compiled coroutine bodies (ErrorContinuation, FailureContinuation) call. */
        @JvmStatic
        fun handleError(callback: ((ResponseCallbacks) -> Any?)?, error: Throwable) = notifyError(callback, error)

        /**
         * Without a callback the error is dropped; otherwise onError fires on the caller's current
         * thread after the lambda registers its handlers.
         */
        fun notifyError(callback: ((ResponseCallbacks) -> Any?)?, error: Throwable) {
            if (callback != null) {
                val cbs = ResponseCallbacks()
                callback.invoke(cbs)
                cbs.onError(error)
            }
        }

        @JvmStatic
        fun toErrorResponse(result: Response<*>): ApiException {
            // A 2xx reply with a failing body code keeps that body's code and message; Retrofit
            // gives no body for a non-2xx status, so those become "-1" and "unknown".
            val body = result.body() as ApiResponse<*>?
            return if (body != null) {
                ApiException(body.code(), body.message())
            } else {
                ApiException("-1", "unknown")
            }
        }
    }
}
