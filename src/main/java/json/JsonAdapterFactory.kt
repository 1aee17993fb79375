package json

import adapter.FallbackAdapter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson factory for API answers: a value that does not fit its declared type is handed to
 * [fallback] and read as null, so one odd field does not fail the whole answer.
 */
class JsonAdapterFactory : TypeAdapterFactory {
    var fallback: FallbackAdapter? = null

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                val element = JsonParser.parseReader(reader)
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: JsonParseException) {
                    fallback?.onTypeMismatch(type, element, e)
                    null
                } catch (e: IllegalStateException) {
                    fallback?.onTypeMismatch(type, element, e)
                    null
                } catch (e: NumberFormatException) {
                    fallback?.onTypeMismatch(type, element, e)
                    null
                }
            }
        }
    }
}
