/*
 * Wraps a serializer so that, when decoding, any JSON value that is not an object is turned into
 * an empty object before the delegate reads it.
 */
package com.galrotro.api.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

public abstract class FailsafeObjectSerializer<T>(
    public val delegate: KSerializer<T>
) : JsonTransformingSerializer<T>(delegate) {

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun transformDeserialize(element: JsonElement): JsonElement {
        // For example, null or [1] becomes {}, so the delegate must cope with missing fields.
        return when (element) {
            is JsonObject -> element
            else -> JsonObject(emptyMap())
        }
    }
}
