/*
 * Holds a pair of Long bounds read from the JSON keys min_value and max_value, and can be passed
 * between Android components as a Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiPillFilterRangeMetadata(
  @SerialName("max_value")
  val maxValue: Long,
  @SerialName("min_value")
  val minValue: Long,
) : Parcelable
