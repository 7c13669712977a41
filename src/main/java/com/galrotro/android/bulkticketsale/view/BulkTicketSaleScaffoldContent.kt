/*
 * Supplies the composable content of the scaffold behind a modal bottom sheet. While the sheet is
 * visible, a back press hides it. The summary screen is drawn only once the summary props exist
 * and the settings have loaded. Its callbacks either return to the kept "Event" back-stack entry
 * or clear the whole graph and open "ListingsPending". Editing a position also scrolls the shared
 * pager to that page.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.compose.extensions.rememberNavigationBarBottomInset
import com.galrotro.presentation.props.successOrNull

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 1. Handle Back button press while the sheet is visible
 * 2. Summary Screen UI
 */
val BulkTicketSaleScaffoldContent = { pagerState: PagerState, sheetState: ModalBottomSheetState, navController: NavHostController, props: BulkTicketSaleProps, coroutineScope: CoroutineScope ->
    @Composable {
        // The composer is held so each callback can be cached and keyed on the values it captures.
        val composer = currentComposer
        // 1. Handle Back button press
        BackHandler(enabled = sheetState.isVisible) {
            // hide() suspends while the sheet animates, so it is launched in the given scope
            // because the back handler lambda cannot suspend.
            coroutineScope.launch { sheetState.hide() }
        }

        val summaryScreenProps = props.summaryScreenProps
        // successOrNull gives null unless the settings have loaded, and the nullable cast keeps
        // settingsProps null in that case.
        val settingsProps = props.settingsProps.successOrNull() as BulkSettingsProps?

        val navigationBarBottomInset: Dp = if (props.shouldApplyWindowInsets) {
            // With shouldApplyWindowInsets true, no extra bottom padding is added here.
            0.dp
        } else {
            // Otherwise the remembered navigation bar inset is added below the summary screen.
            rememberNavigationBarBottomInset()
        }

        // If either value is null, this content renders nothing.
        if (summaryScreenProps != null && settingsProps != null) {
            // 2. Summary Screen UI
            // Callbacks are kept in the composition and only recreated when their captured values change
            BulkTicketSaleSummaryComposables.SummaryScreen(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(bottom = navigationBarBottomInset),

                props = summaryScreenProps,
                settingsProps = settingsProps,
                onBackClick = composer.cache(composer.changedInstance(navController)) { { navController.popBackStack("Event", false); Unit } },
                onUserTappedListingDescription = composer.cache(composer.changedInstance(navController) or composer.changedInstance(coroutineScope) or composer.changed(pagerState) or composer.changedInstance(summaryScreenProps)) {
                    { position: Int ->
                        // Back to the kept "Event" entry first; the pager scroll is launched, not
                        // awaited, before the presentation hears of the edit.
                        navController.popBackStack("Event", false)
                        coroutineScope.launch { pagerState.animateScrollToPage(position) }
                        // The same position serves as the pager page and the edit index, so
                        // tapping position 2 scrolls to page 2 and reports onUserTappedEdit(2).
                        summaryScreenProps.onUserTappedEdit(position)
                    }
                },
                onUserTappedEditDescription = composer.cache(composer.changedInstance(navController)) {
                    { navController.navigate("ListingsPending") { popUpTo(navController.graph.id) { inclusive = true } } }
                },
                onEditPayoutClick = composer.cache(composer.changedInstance(props)) { { props.onUserTappedCurrency() } },
            )
        }
    }
}
