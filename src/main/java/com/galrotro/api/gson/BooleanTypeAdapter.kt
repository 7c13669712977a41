/*
 * Reads a Boolean leniently from booleans, numbers or strings, and writes it back as a JSON
 * boolean or null.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object BooleanTypeAdapter : TypeAdapter<Boolean?>() {

    override fun read(reader: JsonReader): Boolean? {
        val peek = reader.peek()
        return when (peek) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // Any non-zero integer is true: 1 and -3 give true, and 0 gives false.
            JsonToken.NUMBER -> reader.nextInt() != 0
            // Kotlin's toBoolean is true only for "true", ignoring case, so "yes" or "1" read as
            // false.
            JsonToken.STRING -> reader.nextString().toBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> throw IllegalStateException("Expected BOOLEAN or NUMBER but was $peek")
        }
    }

    override fun write(writer: JsonWriter, value: Boolean?) {
        when (value) {
            null -> writer.nullValue()
            else -> writer.value(value)
        }
    }
}
