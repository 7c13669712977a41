package com.galrotro.android.maps.data.model

import com.galrotro.android.maps.core.SeatGeometryFeature
import kotlinx.serialization.Serializable

@Serializable(with = SeatGeometryFeatureSerializer::class)
public class SeatGeometryFeatureImpl(
  override val mapKey: String,
  override val point: MapboxPointImpl,
) : SeatGeometryFeature {

  // The map key reads "s:<section> r:<row> t:<seat>"; each part is looked up by its prefix.
  private fun keyPart(prefix: String): String? =
    mapKey.split(" ").firstOrNull { it.startsWith(prefix) }?.substring(prefix.length)

  /**
   * The section part of the map key, empty when the key has none.
   */
  public val sectionId: String get() = keyPart("s:") ?: ""

  public val rowId: String? get() = keyPart("r:")

  /**
   * The seat number within the row, null when absent or not numeric.
   */
  public val columnId: Int? get() = keyPart("t:")?.toIntOrNull()

  /**
   * Two features are equal when both mapKey and point match. Point equality is whatever Mapbox
   * Point.equals defines.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SeatGeometryFeatureImpl) return false

    if (mapKey != other.mapKey) return false
    if (point != other.point) return false

    return true
  }

  /**
   * Hashes the same two fields as equals, so equal features share a hash.
   */
  override fun hashCode(): Int {
    var result = mapKey.hashCode()
    result = 31 * result + point.hashCode()
    return result
  }

  override fun toString(): String {
    return "SeatGeometryFeatureImpl(mapKey=$mapKey, point=$point)"
  }
}
