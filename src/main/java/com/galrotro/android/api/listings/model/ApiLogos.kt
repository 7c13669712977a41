/*
 * Groups four logo strings for different display targets; no field has a default, so JSON missing
 * any key fails decoding.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class ApiLogos(
  val android: String,
  val retina: String,
  @SerialName("retina_sm") val retinaSm: String,
  val web: String,
) : Parcelable
