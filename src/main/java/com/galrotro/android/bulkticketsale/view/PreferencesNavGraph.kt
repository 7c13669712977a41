/*
 * Registers the five destinations of the preferences flow on a NavGraphBuilder. One is the literal
 * route "EntryPoint"; the other four use the names of BulkTicketSalePreferencesDestination
 * entries. All of them share one modifier, one NavHostController and one close action. The entry
 * point receives the props as they are. The other four read rememberedLoadedProps and unwrap it
 * with !!, so a Loaded value must be stored there before navigating to any of them; otherwise
 * composing that destination throws a NullPointerException. Moving forward slides content toward
 * Start, and popping back slides it toward End.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSalePreferencesDestination
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps

/**
 * Passed as the builder lambda of a NavHost, so invoke runs once while the graph is built, not on
 * every recomposition of a screen.
 */
private class PreferencesNavGraph(
    private val bottomSheetContentModifier: Modifier,
    private val props: BulkPreferencesProps,
    private val preferencesNavController: NavHostController,
    private val allowClose: Boolean,
    private val closeAction: () -> Unit,
    private val onUserNavigatedBack: () -> Unit,
    private val rememberedLoadedProps: MutableState<BulkPreferencesProps.Loaded?>,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The entry point sets no enter or pop-exit transition, so the navigation library defaults
        // apply there. Returning to it by a pop slides it in toward End, which mirrors how the
        // later steps leave.
        builder.composable(
            "EntryPoint",
            exitTransition = EntryPointExit,
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.End
                )
            },
        ) {
            // Only this destination receives onUserNavigatedBack and allowClose. It is also the
            // only one given the props before they are narrowed to Loaded.
            BulkTicketSalePreferencesComposables.EntryPoint(
                bottomSheetContentModifier = bottomSheetContentModifier,
                props = props,
                preferencesNavController = preferencesNavController,
                allowClose = allowClose,
                closeAction = closeAction,
                onUserNavigatedBack = onUserNavigatedBack,
            )
        }

        // Quantity defines all four transitions: toward Start on forward moves and toward End on
        // pops, so pushing and popping animate in opposite directions.
        builder.composable(
            route = BulkTicketSalePreferencesDestination.QuantitySelect.name,
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.End
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.End
                )
            },
        ) {
            // The state is read when this destination composes, not when the graph is built. So a
            // Loaded value stored after graph creation is still seen here.
            BulkTicketSalePreferencesComposables.Quantity(
                bottomSheetContentModifier = bottomSheetContentModifier,
                props = rememberedLoadedProps.value!!,
                preferencesNavController = preferencesNavController,
                closeAction = closeAction,
            )
        }

        // Seat selection sets only its enter slide inline and sets no pop-enter transition. Its
        // content object gets the MutableState itself rather than its current value, so it can
        // read the latest props.
        builder.composable(
            BulkTicketSalePreferencesDestination.SeatSelection.name,
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start
                )
            },
            exitTransition = SeatSelectionExit,
            popExitTransition = SeatSelectionPopExit,
            content = SeatSelectionContent(
                modifier = bottomSheetContentModifier,
                navController = preferencesNavController,
                closeAction = closeAction,
                rememberedLoadedProps = rememberedLoadedProps
            )
        )

        // Splits selection sets no pop transitions, so popping to or from it uses the navigation
        // defaults.
        builder.composable(
            route = BulkTicketSalePreferencesDestination.SplitsSelection.name,
            enterTransition = SplitsSelectionEnter,
            exitTransition = SplitsSelectionExit,
            content = SplitsSelectionContent(
                modifier = bottomSheetContentModifier,
                navController = preferencesNavController,
                closeAction = closeAction,
                rememberedLoadedProps = rememberedLoadedProps
            )
        )

        builder.composable(
            route = BulkTicketSalePreferencesDestination.PayoutSelection.name,
            enterTransition = PayoutSelectionEnter,
            exitTransition = PayoutSelectionExit
        ) {
            // Like Quantity, the payout step has no allowClose or back callback; it can only leave
            // through navigation or closeAction.
            BulkTicketSalePreferencesComposables.Payout(
                bottomSheetContentModifier = bottomSheetContentModifier,
                props = rememberedLoadedProps.value!!,
                preferencesNavController = preferencesNavController,
                closeAction = closeAction,
            )
        }
    }
}
