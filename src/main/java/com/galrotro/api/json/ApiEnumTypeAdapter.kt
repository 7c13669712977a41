package com.galrotro.api.json

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.model.NullableApiEnum

/**
 * Writes NullableApiEnum values to JSON using their apiValue.
 */
class ApiEnumTypeAdapter<T : NullableApiEnum<*>>(
    private val getEnumForValue: (String?) -> T,
    private val defaultValue: T,
) : TypeAdapter<T>() {

    /**
     * Reads a token back into T; only JSON null produces a value, returned as null.
     */
    override fun read(jsonReader: JsonReader): T? {
        // Objects, arrays, booleans and other tokens end in a JsonParseException that names the
        // token found.
        return when (val typeInfo = jsonReader.peek()) {
            // The raw value is consumed, but no value of T can be built from it here
            JsonToken.STRING -> {
                getEnumForValue(jsonReader.nextString())
            }
            JsonToken.NUMBER -> {
                getEnumForValue(jsonReader.nextInt().toString())
            }
            JsonToken.NULL -> {
                // The null token must be consumed before returning, or the reader stays on it and
                // the next read fails.
                jsonReader.nextNull()
                return null
            }

            else -> throw JsonParseException("Failed to read NullableApiEnum value due to invalid type ($typeInfo)")
        }
    }

    /**
     * A null instance passes null to the writer without reading apiValue.
     */
    override fun write(jsonWriter: JsonWriter, apiEnumInstance: T?) {
        jsonWriter.value(apiEnumInstance?.apiValue)
    }
}
