package com.galrotro.domain.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * An abstract serializer that transforms invalid JSON (e.g., array instead of an object)
 * into a valid empty object before deserialization, making the process fail-safe.
 *
 * @param T The type to be serialized/deserialized.
 * @param delegate The serializer to delegate to after transformation.
 */
abstract class FailsafeObjectSerializer<T>(
  val delegate: KSerializer<T>,
) : JsonTransformingSerializer<T>(delegate) {

  /**
   * Reuses the delegate's descriptor, so this serializer describes T exactly as the delegate does.
   */
  override val descriptor: SerialDescriptor = delegate.descriptor

  /**
   * Only the root is checked: an array, primitive or null root becomes an empty object, so
   * decoding then succeeds only when every property of T has a default.
   */
  override fun transformDeserialize(element: JsonElement): JsonElement {
    return if (element is JsonObject) {
      element
    } else {
      // If the root of our JSON is not an object (e.g., it's an array),
      // we return an empty JsonObject. This allows the deserialization
      // to proceed safely, with all missing properties falling back to their defaults.
      JsonObject(emptyMap())
    }
  }
}
