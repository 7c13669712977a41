/*
 * Holds four logo strings decoded from JSON and passed between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding throws if any key is missing.
 */
@Serializable
@Parcelize
data class ApiLogos(
    val android: String,
    val retina: String,
    @SerialName("retina_sm")
    val retinaSm: String,
    val web: String
) : Parcelable
