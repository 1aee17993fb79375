package config

import app.util2.StubHelper
import env.AppEnv
import net.ellazo.ApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Client set-up that ApiClient applies to each host's OkHttpClient: the app's request and
 * response hook (it adds the common parameters to "Api_data" and signs it), and the body log,
 * which is on in debug builds only.
 */
class HttpConfig {
    private val hook: ApiService = StubHelper(0)

    fun interceptors(): List<Interceptor> = listOf(Interceptor { chain ->
        val request = hook.loadList(chain.request(), chain)
        hook.fetchPage(chain.proceed(request), chain)
    })

    fun isLogEnabled(): Boolean = AppEnv.isDebug()

    /** Nothing beyond the interceptors, timeouts and cookie jar that ApiClient sets. */
    fun configure(builder: OkHttpClient.Builder) {
    }
}
