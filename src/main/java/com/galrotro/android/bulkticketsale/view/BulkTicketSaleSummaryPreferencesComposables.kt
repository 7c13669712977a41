/*
 * Shows a summary preference screen inside a modal bottom sheet, chosen by an entry destination
 * and fed already loaded preferences. SummaryPreferences builds one close lambda that hides the
 * sheet, insists the props are loaded, then hands both to the screen for that destination. The
 * quantity path runs its own small navigation graph so the user can move from quantity on to
 * seats. The splits and payout paths show a single screen with no navigation controller. On every
 * path, back and close both call the same lambda.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSalePreferencesDestination
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import kotlinx.coroutines.launch

internal object BulkTicketSaleSummaryPreferencesComposables {

    /**
     * Shows the preference screen for [entryDestination] inside the summary bottom sheet;
     * closing it hides [bottomSheetState].
     */
    @Composable
    fun SummaryPreferences(props: BulkPreferencesProps, entryDestination: BulkTicketSalePreferencesDestination, bottomSheetState: ModalBottomSheetState) {
        // hide() is a suspend function, so it must run in a coroutine. This scope is tied to the
        // composition and is cancelled when the composable leaves it.
        val coroutineScope = rememberCoroutineScope()

        val closeAction: () -> Unit = {
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        }

        // The screens below take only Loaded props. Throwing here means any other state fails at
        // once with an IllegalStateException, and the smart cast lets props pass as Loaded
        // afterwards.
        if (props !is BulkPreferencesProps.Loaded) {
            error("BulkPreferencesProps was not an instance of Loaded on the summary screen")
        }

        // Only three destinations are valid here, and UnitPrice leads to the payout screen. Any
        // other destination, Seats for example, falls to the else branch and throws.
        when (entryDestination) {
            BulkTicketSalePreferencesDestination.QuantitySelect -> {
                SummaryQuantity(
                    props = props,
                    closeAction = closeAction
                )
            }

            BulkTicketSalePreferencesDestination.Splits -> {
                SummarySplits(
                    props = props,
                    closeAction = closeAction
                )
            }

            BulkTicketSalePreferencesDestination.UnitPrice -> {
                SummaryPayout(
                    props = props,
                    closeAction = closeAction
                )
            }

            else -> error("Invalid entry destination for summary preferences: $entryDestination")
        }
    }

    @Composable
    fun SummaryQuantity(
        props: BulkPreferencesProps.Loaded,
        closeAction: () -> Unit
    ) {
        val contentModifier = Modifier.fillMaxHeight()
        // The controller is remembered across recompositions but is local to this call. Each time
        // this composable enters composition, the graph starts again at QuantitySelect.
        val navController = rememberNavController()

        val entryDestination = BulkTicketSalePreferencesDestination.QuantitySelect
        NavHost(
            navController = navController,
            startDestination = entryDestination.route
        ) {
            // The transitions are set in pairs so that moving on to seats and popping back read as
            // opposite slides.
            composable(
                route = BulkTicketSalePreferencesDestination.QuantitySelect.route,
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                BulkTicketSalePreferencesComposables.Quantity(
                    modifier = contentModifier,
                    preferences = props,
                    navController = navController,
                    backAction = closeAction
                )
            }

            composable(
                route = BulkTicketSalePreferencesDestination.Seats.route,
                enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
                popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) }
            ) {
                // Seats also gets the sheet close lambda as its back action, instead of a pop on
                // navController.
                BulkTicketSalePreferencesComposables.Seats(
                    modifier = contentModifier,
                    preferences = props,
                    navController = navController,
                    backAction = closeAction,
                    closeAction = closeAction,
                )
            }
        }
    }

    @Composable
    fun SummarySplits(
        props: BulkPreferencesProps.Loaded,
        closeAction: () -> Unit
    ) {
        // With navController set to null, this screen has no graph to move within, and both back
        // and close hide the sheet.
        BulkTicketSalePreferencesComposables.Splits(
            modifier = Modifier.fillMaxHeight(),
            preferences = props,
            navController = null,
            backAction = closeAction,
            closeAction = closeAction
        )
    }

    @Composable
    fun SummaryPayout(
        props: BulkPreferencesProps.Loaded,
        closeAction: () -> Unit
    ) {
        // Payout is wired the same way as splits: it has no navigation controller, and both of its
        // actions dismiss the sheet.
        BulkTicketSalePreferencesComposables.Payout(
            modifier = Modifier.fillMaxHeight(),
            preferences = props,
            navController = null,
            backAction = closeAction,
            closeAction = closeAction
        )
    }
}
