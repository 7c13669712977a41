package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The seat set grouping page: one performer/venue grouping whose seat set groupings carry their
 * full event lists.
 */
@Parcelize
@Serializable
data class BulkSeatSetGroupingResponse(
    @SerialName("performer_venue_grouping")
    val performerVenueGrouping: BulkPerformerVenueGrouping,
) : Parcelable
