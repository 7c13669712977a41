/*
 * Encodes a Zone as its plain nested list of points, with no wrapping object or field name, by
 * delegating both directions to a list serializer.
 */
package com.galrotro.maps.model.map

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZoneSerializer : KSerializer<Zone> {
    val delegate = ListSerializer(ListSerializer(MapPoint.serializer()))
    /**
     * Wraps the nested list's descriptor under its own serial name, so the encoded shape is
     * exactly a list of point lists.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("ZoneSerializer", delegate.descriptor)

    override fun deserialize(decoder: Decoder): Zone {
        return delegate.deserialize(decoder).let(::Zone)
    }

    override fun serialize(encoder: Encoder, value: Zone) {
        value.points.let { delegate.serialize(encoder, it) }
    }
}
