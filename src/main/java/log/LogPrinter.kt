package log

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Where HttpLoggingInterceptor writes the request and response lines.
 */
class LogPrinter : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("OkHttp", message)
    }
}
