/*
 * Wraps the price-editing bottom sheet call in an invokable object: the layout modifier is
 * supplied when it is invoked, and the props, states, scope and controller are fixed when it is
 * constructed. The same sheet state and pager state both render the sheet and are handed to the
 * summary navigation helper. That helper is launched in the held coroutine scope when the sheet
 * asks to navigate.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkEditPriceBottomSheetProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PriceBottomSheetContentLambda(
    private val props: EventScreenProps,
    private val priceBottomSheetPagerState: PagerState,
    private val priceBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(bottomSheetContentModifier: Modifier) {
        // Unlike the event screen content, nothing is cast here: whenever the loadedOrNull() chain
        // yields null, the sheet gets BulkEditPriceBottomSheetProps.Loading, so it can be composed
        // before events arrive.
        BulkTicketSaleListingEditPriceBottomSheetComposables.PriceBottomSheet(
            modifier = bottomSheetContentModifier,
            props = props.loadedOrNull()?.editPriceBottomSheetProps ?: BulkEditPriceBottomSheetProps.Loading,
            pagerState = priceBottomSheetPagerState,
            onNavigateToSummary = {
                coroutineScope.launch {
                    // Runs in a coroutine launched from the callback rather than during
                    // composition. It receives the very sheet and pager states used to draw this
                    // sheet, so the helper acts on the sheet that is on screen.
                    BulkTicketSaleListingEventComposables.navigateToSummaryOrFirstIncompleteEvent(
                        eventScreenProps = props,
                        navController = navController,
                        bottomSheetState = priceBottomSheetState,
                        contentState = priceBottomSheetPagerState,
                    )
                }
            },
            modalBottomSheetState = priceBottomSheetState,
        )
    }
}
