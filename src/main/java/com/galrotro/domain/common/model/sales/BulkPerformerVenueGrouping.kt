/*
 * Pairs one primary performer and venue with the seat set groupings under them, using snake_case
 * JSON keys and passing between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With both annotations, every property type must itself be Parcelable and Serializable.
 */
@Parcelize
@Serializable
data class BulkPerformerVenueGrouping(
    @SerialName("primary_performer") val primaryPerformer: BulkPerformer,
    val venue: BulkVenue,
    @SerialName("performer_venue_grouping_key") val performerVenueGroupingKey: String,
    @SerialName("seat_set_groupings") val seatSetGroupings: List<BulkSeatSetGrouping>,
    @SerialName("domain_id") val domainId: String?,
) : Parcelable
