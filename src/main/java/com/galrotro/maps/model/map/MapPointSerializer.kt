/*
 * Reads a JSON number array as a DoubleArray and passes its first two values, as latitude then
 * longitude, to MapViewUtils to build a MapPoint; encoding always throws.
 */
package com.galrotro.maps.model.map

import com.galrotro.maps.util.MapViewUtils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Deserializer for converting `[lat, lon]` arrays into [MapPoint]; serialization is not supported.
 */
object MapPointSerializer : KSerializer<MapPoint> {
    private val serializer = DoubleArraySerializer()

    override val descriptor: SerialDescriptor = SerialDescriptor("MapPointSerializer", serializer.descriptor)

    override fun deserialize(decoder: Decoder): MapPoint {
        // Destructuring reads only indexes 0 and 1, so [40.7, -74.0, 10.0] gives lat 40.7 and lon
        // -74.0, while a one-element array throws an index exception.
        val (lat, lon) = decoder.decodeSerializableValue(serializer)
        return MapViewUtils.mapPointFromLatLon(lat, lon)
    }

    override fun serialize(encoder: Encoder, value: MapPoint) {
        throw IllegalStateException("MapPointSerializer is not meant to be used for serialization")
    }
}
