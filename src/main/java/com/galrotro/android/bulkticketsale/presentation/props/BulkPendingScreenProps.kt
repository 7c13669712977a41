/*
 * Models the pending screen as hidden, shown with listing progress plus refresh and lifecycle
 * callbacks, or failed to submit with the BulkErrorProps to render.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import androidx.lifecycle.Lifecycle

/**
 * Props for the pending screen of the BulkTicketSale UI.
 */
sealed class BulkPendingScreenProps {

    data object NotDisplayed : BulkPendingScreenProps()

    data class Displayed(
        val totalListings: Int,
        val completedListings: Int,
        val onRefreshListingStatus: () -> Unit,
        val onScreenLifecycleEvent: (Lifecycle.Event) -> Unit,
    ) : BulkPendingScreenProps()

    data class FailedToSubmit(
        val errorProps: BulkErrorProps,
    ) : BulkPendingScreenProps()
}
