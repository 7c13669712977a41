/*
 * Picks the concrete deserializer for each formatted text element from its wire type, so callers
 * can decode the sealed interface directly.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

internal object BffFormattedTextElementSerializer : JsonContentPolymorphicSerializer<BffFormattedTextElement>(
  BffFormattedTextElement::class,
) {
  override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffFormattedTextElement> {
    // Any other wire type decodes to the unknown sentinel object rather than failing.
    return when (element.getWireType()) {
      "text" -> BffTextElement.serializer()
      "currency" -> BffCurrencyElement.serializer()
      "date" -> BffDateElement.serializer()
      else -> BffFormattedTextElementUnknown.serializer()
    }
  }
}
