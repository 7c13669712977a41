package com.galrotro.domain.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

/**
 * Wraps another serializer and coerces deserialization failures into `null`.
 *
 * When deserialization fails (e.g. a corrupted JSON element or type mismatch), [deserialize]
 * catches the exception with [runCatching] and returns `null` rather than throwing.
 * This is useful for fields whose deserialization is best-effort — where a bad value
 * should not abort the parent object's deserialization.
 */
abstract class NullOnFailureSerializer<T>(
	private val delegate: KSerializer<T>
) : KSerializer<T> {

	/**
	 * Nullable descriptor, so formats expect that a null may be read or written here.
	 */
	override val descriptor: SerialDescriptor = (delegate as KSerializer<Any>).nullable.descriptor

	override fun deserialize(decoder: Decoder): T {
		val jsonDecoder = decoder as? JsonDecoder
		// Outside JSON, decode failures are not caught and propagate to the caller.
		return if (jsonDecoder == null) {
			val serializer = (delegate as KSerializer<Any>).nullable
			if (!serializer.descriptor.isNullable && !decoder.decodeNotNullMark()) {
				null as T
			} else {
				decoder.decodeSerializableValue(serializer) as T
			}
		} else {
			// Read the whole element before decoding it, so a failed decode still leaves the
			// parent decoder past this value.
			val element = jsonDecoder.decodeJsonElement()
			runCatching {
				jsonDecoder.json.decodeFromJsonElement(delegate, element)
			}
				.getOrNull() as T
		}
	}

	override fun serialize(encoder: Encoder, value: T) {
		val serializer = delegate
		// A nullable delegate handles null itself; otherwise null is written as an explicit null.
		if (serializer.descriptor.isNullable) {
			encoder.encodeSerializableValue(serializer, value)
		} else if (value == null) {
			encoder.encodeNull()
		} else {
			encoder.encodeSerializableValue(serializer, value)
		}
	}
}
