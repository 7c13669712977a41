/*
 * Wraps a Venue as one autocomplete top result, carrying the nullable adjusted score every top
 * result exposes.
 */
package com.galrotro.api.model.autocomplete

import com.galrotro.domain.common.model.venue.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@SerialName("venue")
data class AutocompleteTopResultVenue(
    val data: Venue,
    @SerialName("adjusted_score")
    override val adjustedScore: Double?,
) : AutocompleteTopResult
