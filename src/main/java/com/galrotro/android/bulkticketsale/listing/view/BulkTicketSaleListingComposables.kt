/*
 * Builds the bulk ticket sale listing screen: a box holding a preferences bottom sheet layout that
 * wraps a navigation host with "Event" and "Summary" routes, plus a full-screen preferences modal
 * animated over both. The two navigation controllers, both sheet states and the pager state are
 * remembered once here and passed down, so every screen drives the same instances. Summary
 * callbacks return to Event before opening the price sheet, and open the preferences sheet before
 * navigating inside it.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleListingProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking

import kotlinx.coroutines.launch

internal object BulkTicketSaleListingComposables {

    @Composable
    fun BulkTicketSaleScaffolding(
        props: BulkTicketSaleListingProps,
    ) {
        val mainNavController = rememberNavController()
        // Separate controller for the preferences content, so its back stack stays independent of
        // the main routes; the sheet and the full-screen modal share it.
        val preferencesNavController = rememberNavController()
        // On dismissal the inner stack is popped down to "EntryPoint", keeping that entry, so a
        // sheet left on a setting route (for example one opened from the Summary screen) reopens
        // at its entry screen.
        val preferencesBottomSheetState = rememberModalBottomSheetStateWithDismissalTracking(
            rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
            onDismissed = {
                preferencesNavController.popBackStack("EntryPoint", inclusive = false)
            },
        )

        // The price sheet keeps no inner navigation, so there is nothing to reset when it is
        // dismissed.
        val priceListBottomSheetState = rememberModalBottomSheetStateWithDismissalTracking(
            onDismissed = {},
        )

        // One page per event, and only when the event props are WithEvents; any other state gives
        // 0 pages. For example, 3 events give pages 0 to 2. The count is a lambda, so it is
        // re-read from the current props.
        val priceListBottomSheetPagerState = rememberPagerState(pageCount = { (props.eventScreenProps as? EventScreenProps.WithEvents)?.eventsProps?.size ?: 0 })
        val coroutineScope = rememberCoroutineScope()
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.imePadding(),
        ) {
            DesignSystemModalBottomSheetLayout(
                state = preferencesBottomSheetState,
                sheetContent = {
                    BulkTicketSaleListingPreferencesComposables.PreferencesContent(
                        props = props.preferencesProps,
                        preferencesNavController = preferencesNavController,
                        isModal = false,
                        closeAction = {
                            coroutineScope.launch {
                                // hide is a suspend call, so it runs in the remembered scope
                                // rather than in the click handler itself.
                                preferencesBottomSheetState.hide()
                            }
                        },
                    )
                },
                content = {
                    NavHost(
                        navController = mainNavController,
                        startDestination = "Event",
                    ) {
                        // Start destination; this screen receives both sheet states and the pager
                        // state.
                        composable("Event") {
                            BulkTicketSaleListingEventComposables.EventScreen(
                                props = props.eventScreenProps,
                                navController = mainNavController,
                                priceBottomSheetState = priceListBottomSheetState,
                                priceBottomSheetPagerState = priceListBottomSheetPagerState,
                                preferencesBottomSheetState = preferencesBottomSheetState,
                            )
                        }
                        composable("Summary") {
                            BulkTicketSaleListingSummaryComposables.SummaryScreen(
                                props = props.summaryScreenProps,
                                onUserNavigatedBack = {
                                    mainNavController.popBackStack(
                                        route = "Event",
                                        inclusive = false,
                                    )
                                },
                                onEventClick = {
                                    mainNavController.popBackStack(
                                        route = "Event",
                                        inclusive = false,
                                    )
                                    coroutineScope.launch {
                                        // The pop above brings back the Event screen that hosts
                                        // the price sheet. In this coroutine the sheet is shown
                                        // first, then the pager scrolls to the index passed by the
                                        // Summary screen, so the clicked event's page ends up
                                        // visible.
                                        priceListBottomSheetState.show()
                                        priceListBottomSheetPagerState.animateScrollToPage(page = it)
                                    }
                                },
                                onPreferenceSettingClick = {
                                    coroutineScope.launch {
                                        // The sheet is shown first, then its inner controller
                                        // navigates to the chosen setting's route, so the setting
                                        // opens inside the visible sheet.
                                        preferencesBottomSheetState.show()
                                        preferencesNavController.navigate(it.route)
                                    }
                                },
                            )
                        }
                    }
                },
            )

            // True only when the preferences props are Loaded and the flag is set; a loading or
            // any other state keeps the modal hidden.
            val showPreferencesModal = (props.preferencesProps as? BulkPreferencesProps.Loaded)?.showPreferencesModal == true

            // Full-screen preferences modal drawn over the scaffolding while requested
            AnimatedVisibility(
                visible = showPreferencesModal,
                enter = slideInVertically(tween(easing = LinearEasing)) { height -> height * 2 },
                exit = slideOutVertically(tween(easing = LinearEasing)) { height -> height * 2 },
            ) {
                // Uses the same preferences controller as the sheet, so both surfaces work on one
                // preferences back stack.
                BulkTicketSaleListingPreferencesComposables.PreferencesModal(
                    props = props.preferencesProps,
                    preferencesNavController = preferencesNavController,
                )
            }
        }
    }
}
