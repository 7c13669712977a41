/*
 * Converts a Date to and from a single string using the shared date-of-birth format in
 * ApiDateOfBirthMapper. The same format object is used for both decoding and encoding, so a value
 * written here can be read back by this serializer.
 */
package com.galrotro.domain.common.date

import com.galrotro.android.gson.ApiDateOfBirthMapper
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateOfBirthSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateOfBirth", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        // The !! turns a null parse result into a NullPointerException instead of returning a null
        // Date.
        return ApiDateOfBirthMapper.DATE_OF_BIRTH_FORMAT.parse(decoder.decodeString())!!
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(ApiDateOfBirthMapper.DATE_OF_BIRTH_FORMAT.format(value))
    }
}
