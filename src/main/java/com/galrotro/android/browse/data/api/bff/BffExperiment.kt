/*
 * Holds one experiment assignment decoded from JSON, mapping the wire key should_participate onto
 * shouldParticipate.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffExperiment(
    val name: String,
    val bucket: String,
    @SerialName("should_participate") val shouldParticipate: Boolean,
)
