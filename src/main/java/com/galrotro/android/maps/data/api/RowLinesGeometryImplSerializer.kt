/*
 * Decodes nested row-line JSON (section id to row id to line geometry) into a flat immutable map.
 * The key for each row is built from its section and row ids. Each line is decoded through
 * MapboxMultiLineStringSerializer. The serializer is decode-only.
 */
package com.galrotro.android.maps.data.api

import com.mapbox.geojson.MultiLineString
import com.galrotro.android.maps.data.model.MapboxMultiLineStringSerializer
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RowLinesGeometryImplSerializer : KSerializer<ImmutableMap<String, MultiLineString>> {
  // section id -> (row id -> row line geometry)
  private val nestedMapSerializer =
    MapSerializer(String.serializer(), MapSerializer(String.serializer(), MapboxMultiLineStringSerializer))

  /**
   * Reuses the nested map's structure under its own serial name, so the descriptor matches what
   * deserialize actually reads.
   */
  override val descriptor: SerialDescriptor = SerialDescriptor(
    serialName = "RowLinesGeometryImplSerializer",
    original = nestedMapSerializer.descriptor,
  )

  override fun deserialize(decoder: Decoder): ImmutableMap<String, MultiLineString> {
    val rowLinesApiResponse = decoder.decodeSerializableValue(
      deserializer = nestedMapSerializer,
    )

    // Example: {"12": {"A": line}} becomes the key "s:12 r:A". A later put with the same composed
    // key replaces the earlier entry.
    return buildMap<String, MultiLineString> {
      rowLinesApiResponse.forEach { (sectionId, multiRowLineString) ->
        multiRowLineString.forEach { (rowId, linestring) ->
          put("s:$sectionId r:$rowId", linestring)
        }
      }
    }.toImmutableMap()
  }

  override fun serialize(
    encoder: Encoder,
    value: ImmutableMap<String, MultiLineString>,
  ) {
    // Encoding always throws IllegalStateException, so encoding a RowLinesGeometryApiResponse
    // fails.
    error("RowLinesGeometryImplSerializer is not meant to be used for serialization")
  }
}
