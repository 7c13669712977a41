/*
 * Converts ApiEnum values to and from JSON strings: serialize writes apiValue, and deserialize
 * passes the text of a JSON primitive to the getEnumValue function each subclass supplies, so both
 * must agree on the strings.
 */
package com.galrotro.domain.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlin.reflect.KClass

abstract class ApiEnumSerializer<T : ApiEnum<*>>(
  private val getEnumValue: (String) -> T,
  clazz: KClass<T>,
) : KSerializer<T> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("ApiEnum(${clazz.simpleName})", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): T {
    // Deserialization needs the raw JSON element, so any other decoder fails with
    // IllegalStateException.
    val jsonDecoder = decoder as? JsonDecoder
      ?: error("NullableApiEnumSerializer can only be used with JsonDecoder")
    val jsonElement = jsonDecoder.decodeJsonElement()
    val primitive = jsonElement as? JsonPrimitive
      ?: error("Expected JsonPrimitive, got $jsonElement")

    // The primitive's content has no quotes, so "abc" arrives as abc, and numbers or booleans
    // arrive as their text.
    return getEnumValue(primitive.jsonPrimitive.content)
  }

  override fun serialize(encoder: Encoder, value: T) {
    encoder.encodeString(value.apiValue)
  }
}
