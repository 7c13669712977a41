package com.galrotro.domain.common.constraint

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

/**
 * Factory functions that produce [KSerializer] instances for primitive-like wrapper types,
 * where a [StringValue] subtype holds a single string value.
 */
internal object AbstractPrimitiveSerializers {
	/**
	 * Creates a [KSerializer] for a [StringValue] subtype [T].
	 *
	 * Serialization always writes `value.value` as a plain string.
	 * Deserialization throws by default; provide [deserializer] to implement it.
	 */
	@JvmName("stringValueSerializer")
	inline fun <reified T : StringValue> stringValueSerializer(
		noinline deserializer: (decoder: Decoder) -> T = {
			throw NotImplementedError("Deserialization is not implemented for type ${T::class.qualifiedName}.")
		}
	): KSerializer<T> = StringValueSerializer<T>(
		deserializer = deserializer,
		kClass = T::class
	)

	/**
	 * Default deserializer throws IllegalStateException; through stringValueSerializer the default
	 * throws NotImplementedError instead.
	 */
	open class StringValueSerializer<T : StringValue>  (
		kClass: KClass<out T>,
		private val deserializer: (decoder: Decoder) -> T = {
			throw IllegalStateException("Deserialization is not implemented for type ${kClass.qualifiedName}.")
		}
	) : KSerializer<T> {
		// Throws for classes without a simple name, such as anonymous ones. Types with the same
		// simple name share a serial name.
		override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(kClass.simpleName!!, PrimitiveKind.STRING)

		override fun deserialize(decoder: Decoder): T = deserializer(decoder)

		override fun serialize(encoder: Encoder, value: T) {
			// Only the raw string is written, so reading it back relies entirely on the supplied
			// deserializer.
			encoder.encodeString(value.value)
		}
	}
}
