package com.galrotro.android.gson.adapter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Will serialize the inside of any JSON object to a String
 *
 *
 * This does not do anything special for JSON arrays.
 */

class JsonStringTypeAdapter internal constructor(private val gson: Gson) : TypeAdapter<String?>() {

    override fun write(out: JsonWriter, value: String?) {
        if (value == null) {
            out.nullValue()
        } else {
            // Writes the text back as a quoted JSON string, not as an embedded object.
            out.value(value)
        }
    }

    override fun read(`in`: JsonReader): String? {
        // A JSON null is consumed and yields null rather than the text "null".
        return if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            null
        } else {
            // Reads one whole JSON object and returns its serialized text, so a nested object
            // fills a String field.
            val adapter = gson.getAdapter(JsonObject::class.java)
            val rValue = adapter.read(`in`)
            rValue.toString()
        }
    }
}
