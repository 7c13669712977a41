/*
 * Serializable pair of a performer id and a preference, written with dotted JSON key names.
 */
package com.galrotro.api.contract

import com.galrotro.api.model.PerformerPreferenceType

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TrackedPerformerArgument(
    @SerialName("performer.id") val performerId: Long,
    @SerialName("explicit.preference") val preferenceType: PerformerPreferenceType,
)
