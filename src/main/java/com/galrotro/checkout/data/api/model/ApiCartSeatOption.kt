/*
 * Models one cart seat option decoded from JSON, grouping its seats with a formatted seat label
 * plus default and aisle flags.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class ApiCartSeatOption(
  @SerialName("is_default")
  val isDefault: Boolean,
  val seats: List<ApiCartSeat>,
  @SerialName("seats_formatted")
  val seatsFormatted: String,
  @SerialName("is_aisle")
  val isAisle: Boolean,
) : Parcelable
