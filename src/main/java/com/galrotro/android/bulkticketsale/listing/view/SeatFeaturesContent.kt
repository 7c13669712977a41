/*
 * Draws the seat features row inside an animated visibility block once the event props have
 * loaded.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps

internal class SeatFeaturesContent(
    private val props: BulkTicketSaleEventProps,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Draws nothing while loadedOrNull() returns null. The inner props shadows the outer one
        // with the loaded value.
        props.loadedOrNull()?.let { props ->
            BulkTicketSaleListingPriceCardComposables.SeatFeaturesRow(props)
        }
    }
}
