/*
 * Reads and writes a date of birth as a string in the shared DATE_OF_BIRTH_FORMAT pattern, and
 * passes JSON nulls through as null.
 */
package com.galrotro.api.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.api.util.GalroTroApiDates
import java.text.ParseException
import java.util.Date

class DateOfBirthTypeAdapter : TypeAdapter<Date?>() {

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return try {
            // get() must return a formatter. A string that the format cannot parse becomes a
            // JsonParseException wrapping the ParseException.
            GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get()!!.parse(reader.nextString())
        } catch (e: ParseException) {
            throw JsonParseException("Unable to parse date of birth from API", e)
        }
    }

    override fun write(writer: JsonWriter, value: Date?) {
        when (value) {
            null -> writer.nullValue()
            else -> writer.value(GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get()!!.format(value))
        }
    }
}
