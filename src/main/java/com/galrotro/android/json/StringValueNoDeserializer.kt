/*
 * Fails every decode of a StringValue: invoking it with any Decoder throws IllegalStateException
 * naming the type's qualified class name.
 */
package com.galrotro.android.json

import com.galrotro.domain.common.constraint.StringValue

import kotlinx.serialization.encoding.Decoder

internal object StringValueNoDeserializer : (Decoder) -> StringValue {
    override fun invoke(
        decoder: Decoder
    ): StringValue {
        error("Deserialization is not implemented for type ${StringValue::class.qualifiedName}.")
    }
}
