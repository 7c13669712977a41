/*
 * Gson adapter that reads nullable booleans even when the API sends them as strings or integers.
 * It keeps JSON null as null rather than using a default.
 */
package com.galrotro.api.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Lenient boolean adapter: reads booleans, numbers (non-zero is true) and strings ("true" is true),
 * and writes plain booleans or null.
 */
object BooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun read(jsonReader: JsonReader): Boolean? {
        return when (val peekValue = jsonReader.peek()) {
            JsonToken.BOOLEAN -> jsonReader.nextBoolean()
            // Kotlin's toBoolean ignores case, so "TRUE" reads as true, while any other text, such
            // as "yes" or "1", reads as false.
            JsonToken.STRING -> jsonReader.nextString().toBoolean()
            // The number must fit an int: 2 reads as true and 0 as false, while a fractional value
            // such as 1.5 makes nextInt throw.
            JsonToken.NUMBER -> jsonReader.nextInt() != 0
            JsonToken.NULL -> {
                // The null token has to be consumed so the reader moves past it.
                jsonReader.nextNull()
                return null
            }
            else -> {
                error("Expected BOOLEAN or NUMBER but was $peekValue")
            }
        }
    }

    override fun write(jsonWriter: JsonWriter, value: Boolean?) {
        if (value == null) {
            jsonWriter.nullValue()
            return
        }

        jsonWriter.value(value)
    }
}
