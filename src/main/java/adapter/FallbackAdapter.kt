package adapter

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Told by JsonAdapterFactory about each value that did not fit its type; it logs it.
 */
class FallbackAdapter {
    fun onTypeMismatch(type: TypeToken<*>, value: JsonElement, error: Exception) {
        Log.w("JsonAdapterFactory", "cannot read $value as ${type.type}: ${error.message}")
    }
}
