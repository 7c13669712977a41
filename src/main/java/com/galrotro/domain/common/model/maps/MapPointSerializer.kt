/*
 * Decodes a MapPoint from a double array by passing its first two elements through
 * MapPoint.fromLatLng; encoding is refused.
 */
package com.galrotro.domain.common.model.maps

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MapPointSerializer : KSerializer<MapPoint> {
    private val serializer = DoubleArraySerializer()

    /**
     * Reuses the double array's descriptor under its own serial name.
     */
    override val descriptor = SerialDescriptor("MapPointSerializer", serializer.descriptor)

    override fun deserialize(decoder: Decoder): MapPoint =
        decoder.decodeSerializableValue(serializer).let {
            // An array with fewer than two elements throws an index exception here.
            MapPoint.fromLatLng(it[0], it[1])
        }

    /**
     * error throws IllegalStateException, so encoding a MapPoint always fails.
     */
    override fun serialize(encoder: Encoder, value: MapPoint): Unit =
        error("MapPointSerializer is not meant to be used for serialization")
}
