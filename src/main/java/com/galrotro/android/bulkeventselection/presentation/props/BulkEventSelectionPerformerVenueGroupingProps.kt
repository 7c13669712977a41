/*
 * Groups the seat sets shown under one performer and venue on the selection screen.
 */
package com.galrotro.android.bulkeventselection.presentation.props

import kotlinx.collections.immutable.ImmutableList

/**
 * displayGroupingDisclaimer defaults to true only for more than one seat set, so 2 gives true and
 * 1 gives false unless the caller passes a value.
 */
public data class BulkEventSelectionPerformerVenueGroupingProps(
    val domainId: String?,
    val performerVenueGroupingKey: String,
    val imageUrl: String?,
    val performerDescription: String,
    val venueDescription: String,
    val seatSetGroupings: ImmutableList<BulkEventSelectionSeatSetProps>,
    val displayGroupingDisclaimer: Boolean = seatSetGroupings.size > 1,
)
