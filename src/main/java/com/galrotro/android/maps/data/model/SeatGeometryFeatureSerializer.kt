/*
 * Decodes a seat feature into SeatGeometryFeatureImpl by first reading private surrogate classes
 * whose fields all default to null, then taking properties.mapkey and geometry.coordinates from
 * them. Only decoding works, since serialize always throws.
 */
package com.galrotro.android.maps.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SeatGeometryFeatureSerializer : KSerializer<SeatGeometryFeatureImpl> {
  private val serializer: KSerializer<FeatureSurrogate> = FeatureSurrogate.serializer()

  override val descriptor: SerialDescriptor = SerialDescriptor(
    serialName = "SeatGeometryFeatureImpl",
    original = serializer.descriptor,
  )

  override fun deserialize(decoder: Decoder): SeatGeometryFeatureImpl {
    val (properties, geometry) = decoder.decodeSerializableValue(serializer)

    // A missing properties object or mapkey becomes an empty key. Missing geometry or coordinates
    // fails with an IllegalStateException, so no seat is built without a point.
    return SeatGeometryFeatureImpl(
      mapKey = properties?.mapkey ?: "",
      point = geometry?.coordinates
        ?: error("Seat feature is missing geometry.coordinates"),
    )
  }

  override fun serialize(encoder: Encoder, value: SeatGeometryFeatureImpl) {
    error("SeatGeometryFeatureSerializer is not meant to be used for serialization")
  }

  @Serializable
  private data class FeatureSurrogate(
    val properties: PropertiesSurrogate? = null,
    val geometry: GeometrySurrogate? = null,
  )

  @Serializable
  private data class PropertiesSurrogate(
    val mapkey: String? = null,
  )

  @Serializable
  private data class GeometrySurrogate(
    val coordinates: MapboxPointImpl? = null,
  )
}
