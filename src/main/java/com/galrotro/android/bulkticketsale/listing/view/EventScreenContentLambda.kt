/*
 * Wraps the event screen's content call in an invokable object that holds the screen props, the
 * main pager state, the navigation controller, the coroutine scope and the states of two bottom
 * sheets. Each callback it passes down starts a coroutine in that scope. One runs the summary
 * navigation helper, and the other two show the price sheet or the preferences sheet.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EventScreenContentLambda(
    private val props: EventScreenProps,
    private val mainPagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
    private val priceBottomSheetState: ModalBottomSheetState,
    private val priceBottomSheetPagerState: PagerState,
    private val preferencesBottomSheetState: ModalBottomSheetState,
) {
    /**
     * Precondition: props must be EventScreenProps.WithEvents, because the cast below throws a
     * ClassCastException for any other subtype, so this should only be invoked once events have
     * loaded.
     */
    @Composable
    operator fun invoke() {
        BulkTicketSaleListingEventComposables.EventScreenContent(
            props = props as EventScreenProps.WithEvents,
            pagerState = mainPagerState,
            onNavigateToSummary = {
                coroutineScope.launch {
                    // Receives the props together with the price sheet's state and pager state, so
                    // the helper can act on that sheet as well as on the navigation controller.
                    BulkTicketSaleListingEventComposables.navigateToSummaryOrFirstIncompleteEvent(
                        props,
                        navController,
                        priceBottomSheetState,
                        priceBottomSheetPagerState,
                    )
                }
            },
            onUserTappedEditPrice = { coroutineScope.launch { priceBottomSheetState.show() } },
            onUserTappedEditPreferences = { coroutineScope.launch { preferencesBottomSheetState.show() } },
        )
    }
}
