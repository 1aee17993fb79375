package log

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Where HttpLoggingInterceptor writes the request and response lines. kind: the caller's case id (ApiClient
 * passes 13); every kind logs the same way.
 */
class LogPrinter(@Suppress("UNUSED_PARAMETER") kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("OkHttp", message)
    }
}
