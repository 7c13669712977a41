/*
 * Decodes a nested array of coordinate pairs into a Mapbox MultiLineString. Each inner list is
 * read as points by MapboxPointImpl's serializer, unwrapped to Mapbox Points and passed to
 * MultiLineString.fromLngLats. Encoding is not supported.
 */
package com.galrotro.android.maps.data.model

import com.mapbox.geojson.MultiLineString
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MapboxMultiLineStringSerializer : KSerializer<MultiLineString> {
  private val serializer = ListSerializer(ListSerializer(MapboxPointImpl.serializer()))

  override val descriptor: SerialDescriptor = SerialDescriptor(
    serialName = "MapBoxMultiLineStringImplSerializer",
    original = serializer.descriptor,
  )

  override fun deserialize(decoder: Decoder): MultiLineString {
    val data = decoder.decodeSerializableValue(serializer)
    // For example, [[[1.0,2.0],[3.0,4.0]]] gives one line of two Points: (lng 1.0, lat 2.0) then
    // (3.0, 4.0).
    val lngLats = data.map { ring ->
      ring.map { it.point }
    }
    return MultiLineString.fromLngLats(lngLats)
  }

  override fun serialize(encoder: Encoder, value: MultiLineString) {
    error("MapBoxMultiLineStringImplSerializer is not meant to be used for serialization")
  }
}
