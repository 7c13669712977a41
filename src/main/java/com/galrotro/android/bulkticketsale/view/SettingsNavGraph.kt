/*
 * Registers the settings screens on a NavGraphBuilder, and because it is a Function1 of one, it
 * can be passed wherever a graph builder lambda is expected. Every screen receives the same
 * modifier, props and controller, with closeLambda as its back action. No screen gets a content
 * slot, so the seats, splits and payout screens show only their headers here. Slide transitions
 * are set route by route.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps

/**
 * Builds the settings navigation graph. With [shouldPopUpToRoot] the graph starts at the quantity
 * selection and only holds the quantity and seat selection screens; otherwise it starts at the
 * entry point and also holds the splits and payout selection screens.
 */
class SettingsNavGraph(
    private val modifier: Modifier,
    private val props: BulkSettingsProps,
    private val controller: NavHostController,
    private val closeLambda: () -> Unit,
    private val shouldPopUpToRoot: Boolean,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        // In the short graph closeLambda is the back action of both screens, so choosing the
        // maximum quantity, or any quantity when seat selection is off, closes the sheet. With
        // quantities 1 to 4 and seats enabled, tapping 4 reports 4 and calls closeLambda, while
        // tapping 2 reports 2 and opens seat selection.
        if (shouldPopUpToRoot) {
            // No enterTransition is set for this route. When another screen is pushed on top it
            // slides out toward the start edge, and when that screen is popped it slides back in
            // moving toward the end edge.
            builder.composable(
                route = "QuantitySelect",
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) },
            ) {
                BulkTicketSaleSettingsComposables.Quantity(
                    modifier = modifier,
                    props = props,
                    controller = controller,
                    onBackClick = closeLambda,
                )
            }

            // Enters moving toward the start edge and, when popped, leaves moving toward the end
            // edge; no popEnterTransition is set. Seats calls closeLambda first on back, then
            // re-reports the selected quantity.
            builder.composable(
                route = "SeatSelection",
                enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
            ) {
                BulkTicketSaleSettingsComposables.Seats(
                    modifier = modifier,
                    props = props,
                    controller = controller,
                    onBackClick = closeLambda,
                )
            }
        } else {
            // Only exit and pop-enter transitions are set here, the same as for the quantity
            // screen in the short graph.
            builder.composable(
                route = "EntryPoint",
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) },
            ) {
                BulkTicketSaleSettingsComposables.EntryPoint(
                    modifier = modifier,
                    props = props,
                    controller = controller,
                    onBackClick = closeLambda,
                )
            }

            // Set with all four transitions, covering both being pushed and being returned to.
            builder.composable(
                route = "QuantitySelect",
                enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) },
                popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
            ) {
                BulkTicketSaleSettingsComposables.Quantity(
                    modifier = modifier,
                    props = props,
                    controller = controller,
                    onBackClick = closeLambda,
                )
            }

            builder.composable(
                route = "SeatSelection",
                enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
            ) {
                BulkTicketSaleSettingsComposables.Seats(
                    modifier = modifier,
                    props = props,
                    controller = controller,
                    onBackClick = closeLambda,
                )
            }

            // Splits and payout leave moving toward the end edge, the opposite of the other
            // screens, and have no pop transitions. Their back buttons pop the controller
            // themselves; Payout then re-reports the selected payout method.
            builder.composable(
                route = "SplitsSelection",
                enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
            ) {
                BulkTicketSaleSettingsComposables.Splits(
                    modifier = modifier,
                    props = props,
                    controller = controller,
                    onBackClick = closeLambda,
                )
            }

            // Same transitions as the splits screen.
            builder.composable(
                route = "PayoutSelection",
                enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
            ) {
                BulkTicketSaleSettingsComposables.Payout(
                    modifier = modifier,
                    props = props,
                    controller = controller,
                    onBackClick = closeLambda,
                )
            }
        }
    }
}
