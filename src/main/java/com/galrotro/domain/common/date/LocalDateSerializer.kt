/*
 * Maps a Date to and from a string in the local date format of ApiDateMapper. Decoding goes
 * through toDateLocal, and encoding formats with DATE_FORMAT_LOCAL.
 */
package com.galrotro.domain.common.date

import com.galrotro.android.json.ApiDateMapper
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LocalDateSerializer : KSerializer<Date> {

    /**
     * The serial name LocalDate keeps this descriptor apart from the other string-based Date
     * serializers.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "LocalDate",
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): Date {
        // Any parse error or fallback is left to toDateLocal, since nothing here catches or checks
        // the result.
        return ApiDateMapper.toDateLocal(decoder.decodeString())
    }

    override fun serialize(
        encoder: Encoder,
        value: Date,
    ) {
        val dateString = ApiDateMapper.DATE_FORMAT_LOCAL.format(value)
        encoder.encodeString(dateString)
    }
}
