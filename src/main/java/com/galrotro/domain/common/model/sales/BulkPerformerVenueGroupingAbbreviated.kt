/*
 * Holds one performer-and-venue grouping with its grouping key, seat set groupings and optional
 * domain id, readable from JSON and passable between Android components.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BulkPerformerVenueGroupingAbbreviated(
    @SerialName("primary_performer")
    val primaryPerformer: BulkPerformer,
    @SerialName("venue")
    val venue: BulkVenue,
    @SerialName("performer_venue_grouping_key")
    val performerVenueGroupingKey: String,
    @SerialName("seat_set_groupings")
    val seatSetGroupings: List<BulkSeatSetGroupingAbbreviated>,
    @SerialName("domain_id")
    val domainId: String?
) : Parcelable
