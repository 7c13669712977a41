/*
 * Wraps the slug lookup's venue list; an absent field decodes as empty.
 */
package com.galrotro.android.venue.data.api

import com.galrotro.domain.common.model.venue.Venue
import kotlinx.serialization.Serializable

@Serializable
data class VenuesApiResponse(
    val venues: List<Venue> = emptyList()
)
