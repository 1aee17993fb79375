package adapter

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Told by JsonAdapterFactory about each value that did not fit its type; it logs it. kind: the caller's case id
 * (ApiClient passes 5); every kind logs the same way.
 */
class FallbackAdapter(@Suppress("UNUSED_PARAMETER") kind: Int) {
    fun onTypeMismatch(type: TypeToken<*>, value: JsonElement, error: Exception) {
        Log.w("JsonAdapterFactory", "cannot read $value as ${type.type}: ${error.message}")
    }
}
