/*
 * Base serializer that turns a JSON string into an enum through a lookup function, and writes the
 * enum's apiValue back as a string or JSON null. Subclasses supply the lookup, the class used in
 * the descriptor name, and a fallback constant returned when the input is null or matches nothing.
 */
package com.galrotro.domain.common.model

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

abstract class NullableApiEnumSerializer<T : NullableApiEnum<*>>(
    private val getEnumValue: (String) -> T?,
    clazz: KClass<T>,
    private val valueWhenNull: T
) : KSerializer<T> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "NullableApiEnum(${clazz.simpleName})",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): T {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw IllegalArgumentException("NullableApiEnumSerializer can only be used with JsonDecoder")

        val element = jsonDecoder.decodeJsonElement()

        // Objects and arrays are rejected; only strings, numbers, booleans and null get through.
        if (element !is JsonPrimitive) throw IllegalArgumentException("Expected JsonPrimitive, got $element")

        val value: String? = element.jsonPrimitive.let {
            if (it is JsonNull) null else it.content
        }

        // For example, with Array.apiValueProvider as the lookup, a string "x" that matches no
        // apiValue returns valueWhenNull, just as null does.
        return value?.let(getEnumValue) ?: valueWhenNull
    }

    override fun serialize(encoder: Encoder, value: T) {
        val apiValue: String? = value.apiValue
        if (apiValue == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(apiValue)
        }
    }
}
