// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.data.local

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Writes a date as ISO 8601 in UTC, for example 2024-05-01T12:00:00.000Z. */
class DateSerializer : JsonSerializer<Date> {
    override fun serialize(src: Date, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return JsonPrimitive(format.format(src))
    }
}
