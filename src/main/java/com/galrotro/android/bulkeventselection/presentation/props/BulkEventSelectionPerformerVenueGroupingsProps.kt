/*
 * Gives the three screen states for the grouping list: loading, loaded groupings with a show
 * callback, or a failure with error props.
 */
package com.galrotro.android.bulkeventselection.presentation.props

import com.galrotro.android.bulkticketsale.presentation.props.BulkErrorProps

import kotlinx.collections.immutable.ImmutableList

public sealed class BulkEventSelectionPerformerVenueGroupingsProps {
    public data object Loading : BulkEventSelectionPerformerVenueGroupingsProps()

    /**
     * onShown is a lambda, so two Loaded values are equal only when they hold the same callback
     * instance.
     */
    public data class Loaded(
        val venueGroupings: ImmutableList<BulkEventSelectionPerformerVenueGroupingProps>,
        val includesUnavailableDomains: Boolean,
        val onShown: () -> Unit,
    ) : BulkEventSelectionPerformerVenueGroupingsProps()

    public data class Failure(
        val errorProps: BulkErrorProps,
    ) : BulkEventSelectionPerformerVenueGroupingsProps()
}
