/*
 * Draws the summary screen in its loading state with a single Loading event row.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleSummaryEventProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps
import kotlinx.collections.immutable.persistentListOf

/**
 * The three empty lambdas are passed by position, so which callback each one stands for follows
 * SummaryScreen's parameter order.
 */
internal val BulkTicketSaleListingSummaryLoadingPreview: @Composable () -> Unit = {
    BulkTicketSaleListingSummaryComposables.SummaryScreen(
        SummaryScreenProps.WithEvents.Loading(
            persistentListOf(
                BulkTicketSaleSummaryEventProps.Loading,
            ),
        ),
        {},
        {},
        {},
    )
}
