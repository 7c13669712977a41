/*
 * Maps between a JSON string and an application type through two caller-supplied functions, so any
 * type that round-trips through a String can be handled by Gson; null is read and written as JSON
 * null.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringWrapperTypeAdapter<AppType>(
    private val readMapper: (String) -> AppType,
    private val writeMapper: (AppType) -> String
) : TypeAdapter<AppType>() {

    override fun read(reader: JsonReader): AppType? {
        return when {
            // Any token that is not a string is consumed with nextNull, which throws if that token
            // is not actually null.
            reader.peek() == JsonToken.STRING -> readMapper(reader.nextString())
            else -> null.also { reader.nextNull() }
        }
    }

    override fun write(out: JsonWriter, value: AppType?) {
        when (value) {
            null -> out.nullValue()
            else -> out.value(writeMapper(value))
        }
    }
}
