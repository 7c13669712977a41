package com.galrotro.api.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads objects of [clazz] only when the JSON value is an object. Any other value is
 * skipped and the TypeAdapter returns null.
 *
 * If the server returns our object as expected, its contents are read by the delegate adapter.
 */
class FailsafeObjectTypeAdapterFactory<T>(@JvmField val clazz: Class<T>) : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only this exact raw class matches. Every generic form of clazz is wrapped, but
        // subclasses are not.
        return if (type.rawType == clazz) {
            FailsafeObjectTypeAdapter(gson, this, type)
        } else null
    }

    class FailsafeObjectTypeAdapter<T>(
        @JvmField val gson: Gson,
        @JvmField val factory: TypeAdapterFactory,
        @JvmField val typeToken: TypeToken<T>
    ) : TypeAdapter<T>() {

        override fun read(reader: JsonReader): T? {
            return when (reader.peek()) {
                JsonToken.BEGIN_OBJECT -> {
                    // getDelegateAdapter skips this factory, so the lookup finds the next adapter
                    // for the type instead of this wrapper again.
                    val delegate = gson.getDelegateAdapter(factory, typeToken)
                    return delegate.read(reader)
                }
                else -> {
                    // Skipping the whole value, arrays included, leaves the reader ready for the
                    // enclosing object's next field.
                    reader.skipValue()
                    return null
                }
            }
        }

        override fun write(writer: JsonWriter, value: T?) {
            val delegate = gson.getDelegateAdapter(factory, typeToken)
            delegate.write(writer, value)
        }
    }

    companion object
}
