/*
 * Captures the error props and the composables holder, and when invoked as a composable lambda
 * renders EventScreenError with those props.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

private class EventScreenErrorRecompose(
    private val composables: BulkTicketSaleListingEventComposables,
    private val props: EventScreenProps.Error,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composables.EventScreenError(props)
    }
}
