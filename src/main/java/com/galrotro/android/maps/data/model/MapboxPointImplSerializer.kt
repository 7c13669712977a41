/*
 * Reads a coordinate array in [lng, lat] order and wraps it as a MapboxPointImpl; writing one back
 * always throws.
 */
package com.galrotro.android.maps.data.model

import com.mapbox.geojson.Point
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object MapboxPointImplSerializer : KSerializer<MapboxPointImpl> {
  private val serializer: KSerializer<DoubleArray> = DoubleArraySerializer()

  override val descriptor: SerialDescriptor = SerialDescriptor(
    serialName = "MapboxPointImplSerializer",
    original = serializer.descriptor,
  )

  override fun deserialize(decoder: Decoder): MapboxPointImpl {
    // Destructuring takes only the first two elements, so [10.5, 52.1, 30.0] gives longitude 10.5
    // and latitude 52.1 and drops the third. An array shorter than two throws.
    val (lng, lat) = decoder.decodeSerializableValue(serializer)
    return MapboxPointImpl(Point.fromLngLat(lng, lat))
  }

  override fun serialize(encoder: Encoder, value: MapboxPointImpl) {
    error("MapboxPointImplSerializer is not meant to be used for serialization")
  }
}
