/*
 * Decodes an experiment entry from snake_case JSON keys through SerialName, and can be passed
 * between Android components as a Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class ApiExperiment(
  @SerialName("experience_key") val experienceKey: String,
  @SerialName("experiment_name") val experimentName: String,
) : Parcelable
