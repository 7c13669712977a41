/*
 * Carries one Boolean read from the JSON key default_primary_only through BooleanAsIntSerializer,
 * and can be passed between Android components as a Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property has a default, so JSON without default_primary_only still decodes, with the value
 * set to false.
 */
@Serializable
@Parcelize
data class ApiPillFilterShowOrHideResaleMetadata(
  @SerialName("default_primary_only")
  @Serializable(with = BooleanAsIntSerializer::class)
  val defaultPrimaryOnly: Boolean = false,
) : Parcelable
