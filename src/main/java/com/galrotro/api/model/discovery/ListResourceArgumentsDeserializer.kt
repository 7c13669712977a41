/*
 * Converts ListResourceArguments to and from a JSON object whose properties hold a single value or
 * an array of values, keeping every entry as a string. Deserializing walks each property and
 * appends its strings to the list that Maps.getWithDefault returns for that key. Serializing
 * writes one-element lists as plain properties and other lists as arrays.
 */
package com.galrotro.api.model.discovery

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galrotro.java.util.Maps
import java.lang.reflect.Type

class ListResourceArgumentsDeserializer : JsonSerializer<ListResourceArguments>, JsonDeserializer<ListResourceArguments> {

    /**
     * Objects are kept as their JSON text and primitives as their string form, while nulls and
     * nested arrays are skipped, so the items [1, {"b":2}, null] add "1" and "{"b":2}".
     */
    private fun addValueAsStringToList(value: JsonElement, list: MutableList<String>) {
        if (value.isJsonObject) {
            list.add(value.asJsonObject.toString())
        } else if (value.isJsonPrimitive) {
            list.add(value.asJsonPrimitive.asString)
        }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ListResourceArguments {
        val out = ListResourceArguments()

        for (entry in json.asJsonObject.entrySet()) {
            val key = entry.key
            val value = entry.value
            // Nothing is collected when the arguments map is missing
            val listToPopuate = out.arguments?.let { Maps.getWithDefault(it, key, ArrayList()) as MutableList<String> }

            // An array is flattened one level into the key's list, and any other value adds at
            // most one entry.
            if (value.isJsonArray) {
                for (item in value.asJsonArray) {
                    if (listToPopuate != null) {
                        addValueAsStringToList(item, listToPopuate)
                    }
                }
            } else if (listToPopuate != null) {
                addValueAsStringToList(value, listToPopuate)
            }
        }

        return out
    }

    override fun serialize(src: ListResourceArguments, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val out = JsonObject()
        for ((name, value) in src.arguments ?: emptyMap()) {
            // A single value is written as a plain property instead of an array
            if (value.size == 1) {
                out.addProperty(name, value[0])
            } else {
                // Empty and multi-element lists both become arrays, so an empty list is written as
                // [].
                val array = JsonArray()
                for (entry in value) {
                    array.add(entry)
                }
                out.add(name, array)
            }
        }
        return out
    }
}
