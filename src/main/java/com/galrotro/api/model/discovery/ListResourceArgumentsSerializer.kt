/*
 * Converts ListResourceArguments to and from a JSON object whose values are either a single value
 * or an array of values. Both directions cast to the JSON decoder or encoder, so they only work
 * with a Json format. Decoding flattens every value to a string, and encoding writes a one-element
 * list as a plain string and any other list as an array.
 */
package com.galrotro.api.model.discovery

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.putJsonArray

object ListResourceArgumentsSerializer : KSerializer<ListResourceArguments> {

    /**
     * The JsonElement descriptor is used because the object shape is built by hand rather than
     * from fields.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    /**
     * A primitive keeps its content without quotes, so 5 and "5" both become "5", and JsonNull
     * becomes "null". An object is kept as its JSON text, and anything else, such as a nested
     * array, is dropped.
     */
    private fun addValueAsStringToList(value: JsonElement, list: MutableList<String>) {
        when (value) {
            is JsonObject -> list.add(value.toString())
            is JsonPrimitive -> list.add(value.content)
            else -> Unit
        }
    }

    override fun deserialize(decoder: Decoder): ListResourceArguments {
        val rootObject = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val resourceArguments = ListResourceArguments()

        // A key whose value is an empty array still gets an entry with an empty list.
        rootObject.forEach { (key, value) ->

            val list = resourceArguments.arguments?.getOrPut(key) { mutableListOf() }

            if (value is JsonArray) {
                value.forEach { item ->
                    list?.let { addValueAsStringToList(item, it) }
                }
            } else {
                list?.let { addValueAsStringToList(value, it) }
            }
        }

        return resourceArguments
    }

    override fun serialize(encoder: Encoder, value: ListResourceArguments) {
        // Single values are written as a plain string, all others as an array
        val jsonObject = buildJsonObject {
            // For example, {"a":["x"],"b":[]} decodes to a=[x], b=[] and encodes back as
            // {"a":"x","b":[]}.
            value.arguments?.forEach { (key, values) ->
                if (values.size == 1) {
                    put(key, JsonPrimitive(values[0]))
                } else {
                    putJsonArray(key) {
                        values.forEach { add(JsonPrimitive(it)) }
                    }
                }
            }
        }
        (encoder as JsonEncoder).encodeJsonElement(jsonObject)
    }
}
