/*
 * Reads and writes UTC ISO-8601 date strings through ApiDateMapper, leniently: null tokens, empty
 * strings and strings that make ApiDateMapper throw a number or parse error all read as null
 * instead of failing.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.android.json.ApiDateMapper
import java.io.IOException
import java.text.ParseException
import java.util.Date

/**
 * TypeAdapter for ISO-8601 dates in UTC. Empty or unparseable values are read as null.
 */
class UtcIso8601DateTypeAdapter : TypeAdapter<Date?>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Date? {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            // nextString also accepts number tokens and returns them as text, so a numeric JSON
            // value goes on to the date parser as a string.
            val s = reader.nextString()

            if (s.isNullOrEmpty()) {
                null
            } else {
                // Only NumberFormatException and ParseException become null; any other exception
                // from ApiDateMapper propagates to the caller.
                try {
                    ApiDateMapper.toDate(s)
                } catch (nfe: NumberFormatException) {
                    null
                } catch (pe: ParseException) {
                    null
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Date?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(ApiDateMapper.toApiString(value))
        }
    }
}
