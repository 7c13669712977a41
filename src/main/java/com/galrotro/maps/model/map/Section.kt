/*
 * Models a venue section as string-keyed rows plus an optional center and lists of point lists,
 * readable through kotlinx serialization and passable between Android components as a Parcelable.
 */
package com.galrotro.maps.model.map

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
public data class Section(
    @SerialName("rows")
    val _rows: Map<String, Row>? = emptyMap(),
    val center: MapPoint? = null,
    val points: List<List<MapPoint>> = emptyList(),
) : VenueGeometry(), Parcelable {

  /** Non-null view of the serialized rows. */
  @Transient
  @IgnoredOnParcel
  val rows: Map<String, Row> = _rows ?: emptyMap()
}
