package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.java.util.toColorIntOrNull

/**
 * Note that this returns the color as an Int rather than a Color.
 */
class ColorIntTypeAdapter : TypeAdapter<Int?>() {

    override fun read(inReader: JsonReader): Int? {
        return when (inReader.peek()) {
            JsonToken.NULL -> {
                // a JSON null is read as null
                inReader.nextNull()
                null
            }
            else -> inReader.nextString()?.toColorIntOrNull()
        }
    }

    /**
     * The Int is written as decimal text, for example -16777216, not as hex.
     */
    override fun write(writer: JsonWriter, value: Int?) {
        when (value) {
            null -> writer.nullValue()
            else -> writer.value(value.toString())
        }
    }
}
