/*
 * Reads an Image from JSON given either as a bare primitive URL or as an object whose "huge" key
 * holds the URL, and writes it back as a bare string. The descriptor is JsonElement's because the
 * incoming shape varies, and deserialize decodes the whole element and then branches on its type.
 * Because serialize always emits the string form, a value first read from the object form is read
 * back through the primitive branch.
 */
package com.galrotro.domain.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object ImageSerializer : KSerializer<Image> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor
    override fun deserialize(decoder: Decoder): Image {
        if (decoder is JsonDecoder) {
            when (val element = decoder.decodeJsonElement()) {
                is JsonPrimitive -> {
                    // plain string URL
                    val value = if (element is JsonNull) null else element.content
                    if (value != null) {
                        return Image(value)
                    }
                }
                is JsonObject -> {
                    // object holding the URL under the "huge" key
                    val hugeUrl = element["huge"]?.jsonPrimitive
                        ?.let { if (it is JsonNull) null else it.content }

                    // A missing "huge" key or a JSON null under it leaves hugeUrl null and reaches
                    // the error below, while a nested object or array under that key makes
                    // jsonPrimitive throw instead.
                    if (hugeUrl != null) {
                        return Image(hugeUrl)
                    }
                }
                // Arrays carry no URL and fall through to the error below.
                else -> {}
            }

            throw SerializationException("Invalid json data; missing object with value for 'huge' key or a string value")
        }

        // Any non-JSON decoder is rejected, since deserialize depends on decodeJsonElement.
        throw SerializationException("ImageSerializer can only be used with JSON")
    }

    override fun serialize(encoder: Encoder, value: Image) {
        encoder.encodeString(value.imageUrl)
    }
}
