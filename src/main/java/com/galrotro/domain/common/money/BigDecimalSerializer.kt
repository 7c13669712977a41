/*
 * Converts BigDecimal values to and from JSON without losing precision, and refuses to run under
 * any non-JSON format. Reading takes the raw text of a JSON primitive, and writing emits plain
 * digits rather than a quoted string.
 */
package com.galrotro.domain.common.money

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonUnquotedLiteral
import kotlinx.serialization.json.jsonPrimitive

object BigDecimalSerializer : KSerializer<BigDecimal> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): BigDecimal = if (decoder is JsonDecoder) {
    // The content of a primitive has no quotes, so both "12.50" and 12.50 parse to 12.50; an
    // object or array fails in jsonPrimitive.
    BigDecimal(decoder.decodeJsonElement().jsonPrimitive.content)
  } else {
    error("Expected Json Decoder")
  }

  // Written as an unquoted literal so the number keeps its full precision in the JSON output
  override fun serialize(encoder: Encoder, value: BigDecimal) = if (encoder is JsonEncoder) {
    // toPlainString avoids exponent notation, so a value held as 1E+3 is written as 1000.
    encoder.encodeJsonElement(JsonUnquotedLiteral(value.toPlainString()))
  } else {
    error("Expected Json Encoder")
  }
}
