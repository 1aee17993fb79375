package net.ellazo

import adapter.FallbackAdapter
import androidx.recyclerview.widget.J0_2
import com.blankj.utilcode.util.SPUtils
import com.prilevio.common.net.bean.ApiResponse
import com.google.gson.GsonBuilder
import graphics.BitmapPoolProvider
import config.HttpConfig
import cookie.AppCookieJar
import json.JsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import log.LogPrinter
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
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
import sd.I_2
import sd.O_2

/**
 * Base class for all API clients.  Handles building/caching the Retrofit-
 * style proxy and executing [Call] requests with [ResponseCallbacks].
 */
abstract class ApiClient {
    private var cachedApi: Any? = null

    /**
     * Unlike executeAsync, callbacks run on whatever dispatcher the caller is on.
     */
    suspend fun execute(call: Call<*>, callback: ((ResponseCallbacks) -> Unit)?) {
        try {
            val response = call.awaitResponse()
            if (isSuccess(response)) {
                val body = response.body()!! as ApiResponse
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
    fun executeAsync(call: Call<*>, callback: ((ResponseCallbacks) -> Unit)?) =
        scope.launch { apiCallLambda(call, this@ApiClient, callback) }

    abstract fun getServiceClass(): Class<*>

    fun createApi(): Any {
        // The proxy is built once per client instance; a later change of the debug host setting
        // does not affect an existing proxy.
        if (cachedApi == null) {
            val instance = RequestRegistry.lazy.value
            var host = "https://api.app.example"
            if (BitmapPoolProvider.isDebug()) {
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
            if (instance.retrofits[host] != null) {
                cached = instance.retrofits[host]!!
            } else {
                val httpClient: OkHttpClient
                if (instance.clients[host] != null) {
                    httpClient = instance.clients[host]!!
                } else {
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.MILLISECONDS
                    builder.b(15000L, unit)
                    builder.d(15000L, unit)
                    builder.j = AppCookieJar(J0_2(D2.j_2.l()), 1)
                    for (interceptor in httpConfig.interceptors()) {
                        builder.a(interceptor)
                    }
                    if (httpConfig.isLogEnabled()) {
                        val logging = HttpLoggingInterceptor(LogPrinter(13))
                        logging.level = HttpLoggingInterceptor.Level.BODY
                        builder.d.add(logging)
                    }
                    httpConfig.configure(builder)
                    httpClient = builder.build()
                    instance.clients[host] = httpClient
                    // The config is stored together with the client so both stay paired under the
                    // same host key.
                    instance.configs[host] = httpConfig
                }
                val converterFactories = ArrayList<Converter.Factory>()
                val adapters = ArrayList<CallAdapter.Factory>()
                val baseUrl = host.toHttpUrl()
                val segments = baseUrl.pathSegments
                if ("" != segments[segments.size - 1]) {
                    throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
                }
                val gsonBuilder = GsonBuilder()
                val adapterFactory = JsonAdapterFactory()
                adapterFactory.fallback = FallbackAdapter(5)
                gsonBuilder.registerTypeAdapterFactory(adapterFactory)
                val gson = gsonBuilder.create()
                converterFactories.add(GsonConverterFactory.create(gson))
                val executor = I_2.a
                val platform = I_2.c
                val allAdapters = ArrayList(adapters)
                allAdapters.addAll(platform.a(executor))
                val defaultConverters = platform.b()
                // built-in converters first, then the Gson one, then the platform defaults
                val allConverters = ArrayList<Converter.Factory>(converterFactories.size + 1 + defaultConverters.size)
                // Putting this converter ahead of Gson lets it claim the types it handles before
                // Gson sees them.
                allConverters.add(sd.b_2(0))
                allConverters.addAll(converterFactories)
                allConverters.addAll(defaultConverters)
                // Read-only lists keep the shared Retrofit's factory order fixed after
                // construction.
                val converters = Collections.unmodifiableList(allConverters)
                val platformAdapters = Collections.unmodifiableList(allAdapters)
                cached = Retrofit(httpClient, baseUrl, converters, platformAdapters, executor)
                instance.baseUrls.add(host)
                instance.retrofits[host] = cached
                instance.clients[host] = httpClient
                instance.configs[host] = httpConfig
            }

            // Validate it is an interface (mirrors Retrofit check)
            if (!service.isInterface) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            }
            // Walks the service and all its super-interfaces breadth-first, since a generic parent
            // interface is rejected just like a generic service.
            val queue = ArrayDeque<Class<*>>(1).apply { add(service) }
            while (!queue.isEmpty()) {
                val candidate = queue.removeFirst()
                if (candidate.typeParameters.isNotEmpty()) {
                    val sb = StringBuilder("Type parameters are unsupported on ").append(candidate.name)
                    // The extra text names the service only when the offending type is an
                    // inherited interface.
                    if (candidate != service) {
                        sb.append(" which is an interface of ").append(service.name)
                    }
                    throw IllegalArgumentException(sb.toString())
                }
                Collections.addAll(queue, *candidate.interfaces)
            }
            if (cached.validateEagerly) {
                val eagerValidate = I_2.b
                for (method in service.declaredMethods) {
                    // Methods this check accepts, plus static and synthetic ones, are not parsed
                    // up front.
                    if (eagerValidate.f(method)) continue
                    if (Modifier.isStatic(method.modifiers) || method.isSynthetic) continue
                    cached.loadServiceMethod(service, method)
                }
            }
            val proxy = Proxy.newProxyInstance(service.classLoader, arrayOf(service), O_2(cached, service))
            cachedApi = proxy
        }
        return cachedApi!!
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        fun isSuccess(result: Response<*>): Boolean = try {
            // HTTP success alone is not enough; the body code must equal the string "200". A null
            // or non-ApiResponse body yields false.
            result.isSuccessful && (result.body() as ApiResponse?)?.code() == "200"
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }

        fun notifyError(callback: ((ResponseCallbacks) -> Unit)?, error: Throwable) {
            if (callback != null) {
                val cbs = ResponseCallbacks()
                callback.invoke(cbs)
                cbs.onError(error)
            }
        }

        fun toErrorResponse(result: Response<*>): ApiException {
            val body = result.body() as ApiResponse?
            return if (body != null) {
                ApiException(body.code(), body.message())
            } else {
                // A failed HTTP response usually has no parsed body, so it maps to code "-1".
                ApiException("-1", "unknown")
            }
        }
    }
}
