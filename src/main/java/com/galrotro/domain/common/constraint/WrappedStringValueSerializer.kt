/*
 * Generic serializer that writes a wrapper type as a bare string and reads it back. The caller
 * passes a constructor, a getter and the wrapped class. Encoding takes the string from the getter,
 * and decoding passes the decoded string to the constructor.
 */
package com.galrotro.domain.common.constraint

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class WrappedStringValueSerializer<T : Any>(
    val creator: (String) -> T,
    val valueProducer: (T) -> String,
    kClass: KClass<T>
) : KSerializer<T> {

    /**
     * The descriptor is named after the class's qualified name. That name is null for local or
     * anonymous classes, so such a kClass throws here.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        kClass.qualifiedName!!, PrimitiveKind.STRING
    )

    /**
     * No checks run on the decoded string. It goes straight to creator, so any validation must
     * happen in creator.
     */
    override fun deserialize(decoder: Decoder): T = creator(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(valueProducer(value))
}
