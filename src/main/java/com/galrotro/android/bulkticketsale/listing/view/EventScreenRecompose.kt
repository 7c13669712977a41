/*
 * Bundles the screen props, the navigation controller and the states of the price and preferences
 * bottom sheets, including the price sheet's pager, into a composable lambda. Invoking it passes
 * each value unchanged to EventScreen, so the sheets show the states captured at construction.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

/**
 * The props field takes any EventScreenProps case, not only the case with events.
 */
private class EventScreenRecompose(
    private val composables: BulkTicketSaleListingEventComposables,
    private val props: EventScreenProps,
    private val navController: NavHostController,
    private val priceBottomSheetState: ModalBottomSheetState,
    private val priceBottomSheetPagerState: PagerState,
    private val preferencesBottomSheetState: ModalBottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composables.EventScreen(
            props = props,
            navController = navController,
            priceBottomSheetState = priceBottomSheetState,
            priceBottomSheetPagerState = priceBottomSheetPagerState,
            preferencesBottomSheetState = preferencesBottomSheetState,
        )
    }
}
