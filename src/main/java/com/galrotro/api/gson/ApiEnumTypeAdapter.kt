/*
 * Reads an ApiEnum by passing the JSON text to a supplied lookup function, and writes one back as
 * its apiValue.
 */
package com.galrotro.api.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.model.ApiEnum

/**
 * Provides a TypeAdapter for our domain's ApiEnum.
 */
class ApiEnumTypeAdapter<T : ApiEnum<*>>(
    @JvmField val getEnumValue: (String) -> T?,
    @JvmField val nullValue: T? = null
) : TypeAdapter<T?>() {

    override fun read(reader: JsonReader): T? {
        // A JSON null yields nullValue, and a number is looked up by its Int text, so 7 becomes
        // "7". Objects, arrays or booleans fail the parse.
        return when (val token = reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                nullValue
            }
            JsonToken.STRING -> getEnumValue(reader.nextString())
            JsonToken.NUMBER -> getEnumValue(reader.nextInt().toString())
            else -> throw JsonParseException("Failed to read ApiEnum value due to invalid type ($token)")
        }
    }

    override fun write(writer: JsonWriter, value: T?) {
        writer.value(value?.apiValue)
    }
}
