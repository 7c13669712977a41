package com.galrotro.android.sdk.payout

import java.util.Date

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes a Date as its epoch time in milliseconds
internal object DateSerializer : KSerializer<Date> {
    /**
     * Declaring a LONG primitive lets formats write the date as a bare number, for example 0 in
     * JSON for the epoch.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG)
    /**
     * Rebuilds the Date from the decoded milliseconds, so 86400000 decodes to one day after the
     * epoch.
     */
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeLong())
    /**
     * Date.time keeps full millisecond precision, so a value survives an encode and decode round
     * trip unchanged.
     */
    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeLong(value.time)
}
