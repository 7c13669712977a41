/*
 * Captures the props for the case with events, a pager state and two callbacks, and as a
 * composable lambda passes them unchanged to the Footer composable. The fields are read-only, so
 * changed props or callbacks need a new instance.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

private class FooterRecompose(
    private val composables: BulkTicketSaleListingEventComposables,
    private val props: EventScreenProps.WithEvents,
    private val onNavigateToSummary: () -> Unit,
    private val pagerState: PagerState,
    private val onUserTappedEditPreferences: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composables.Footer(
            props = props,
            onNavigateToSummary = onNavigateToSummary,
            pagerState = pagerState,
            onUserTappedEditPreferences = onUserTappedEditPreferences,
        )
    }
}
