/*
 * Wraps a Pass as a venue-pass autocomplete top result, with the same nullable adjusted score as
 * the other results.
 */
package com.galrotro.api.model.autocomplete

import com.galrotro.domain.common.model.pass.Pass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@SerialName("venue_pass")
data class AutocompleteTopResultVenuePass(
    val data: Pass,
    @SerialName("adjusted_score")
    override val adjustedScore: Double?,
) : AutocompleteTopResult
