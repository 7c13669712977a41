/*
 * Converts dates of birth between JSON strings and Date values with the shared
 * DATE_OF_BIRTH_FORMAT, so reading and writing use the same pattern; a JSON null becomes a Kotlin
 * null in both directions.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.android.gson.ApiDateOfBirthMapper
import java.io.IOException
import java.text.ParseException
import java.util.Date

class DateOfBirthTypeAdapter : TypeAdapter<Date>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Date? {
        // The null token has to be consumed with nextNull, otherwise it stays in the stream and
        // the next read lands on it.
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            try {
                val value = reader.nextString()
                ApiDateOfBirthMapper.DATE_OF_BIRTH_FORMAT.parse(value)
            } catch (e: ParseException) {
                throw JsonParseException("Unable to parse date of birth from API", e)
            }
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Date?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(ApiDateOfBirthMapper.DATE_OF_BIRTH_FORMAT.format(value))
        }
    }
}
