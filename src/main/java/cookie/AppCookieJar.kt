package cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the cookies each host sets, for the life of the process, and sends them back to that host.
 */
class AppCookieJar : CookieJar {
    private val cookies = ConcurrentHashMap<String, List<Cookie>>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        this.cookies.compute(url.host) { _, old ->
            old.orEmpty().filterNot { o -> cookies.any { it.name == o.name && it.domain == o.domain && it.path == o.path } } + cookies
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        cookies[url.host]?.filter { it.expiresAt > System.currentTimeMillis() } ?: emptyList()
}
