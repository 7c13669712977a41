/*
 * Pairs performer-venue grouping props with a callback for when they are shown.
 */
package com.galrotro.android.bulkeventselection.presentation.props

public data class BulkEventSelectionSeatSetSelectionProps(
    public val performerVenueGroupingsProps: BulkEventSelectionPerformerVenueGroupingsProps,
    public val onShown: () -> Unit,
)
