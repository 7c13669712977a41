/*
 * Maps a Date to and from a UTC date string through ApiDateMapper. Decoding uses toDateUtc, and
 * encoding formats with DATE_FORMAT_UTC.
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

public object UtcIso8601DateSerializer : KSerializer<Date> {

    /**
     * The serial name UtcIso8601Date keeps this descriptor apart from the LocalDate and
     * DateOfBirth serializers.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "UtcIso8601Date",
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): Date {
        // Any parse error or fallback is left to toDateUtc, since nothing here catches or checks
        // the result.
        return ApiDateMapper.toDateUtc(decoder.decodeString())
    }

    override fun serialize(
        encoder: Encoder,
        value: Date,
    ) {
        val dateString = ApiDateMapper.DATE_FORMAT_UTC.format(value)
        encoder.encodeString(dateString)
    }
}
