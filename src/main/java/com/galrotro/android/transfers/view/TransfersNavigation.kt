/*
 * Chooses slide animations for moves within the transfer flow and swaps in a fresh transfer
 * summary. Each transition function tests the move against the Empty route, and some also test the
 * parent graph of an entry. They return a vertical slide for moves to or from Empty and a
 * horizontal slide for moves inside the TransferCreation graph.
 */
package com.galrotro.android.transfers.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrotro.android.compose.navigation.isDestinationRoute
import com.galrotro.android.compose.navigation.isSourceRoute
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.transfers.core.model.Recipient

/**
 * Pops the latest TransferSummary and every entry above it, then pushes the new summary, so the
 * old one is replaced rather than stacked. For example, Creation, Tickets, Recipient, Summary,
 * EditTickets becomes Creation, Tickets, Recipient and a new Summary.
 */
fun goToSummary(controller: NavHostController, selectedTicketIds: List<String>, recipient: Recipient) {
    controller.navigate(DayOfEventNavRoute.TransferSummary(selectedTicketIds, recipient)) {
        popUpTo<DayOfEventNavRoute.TransferSummary> { inclusive = true }
    }
}

fun transferFlowEnterTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition = scope.run {
    val navigatingFromSheet =
        scope.isSourceRoute(DayOfEventNavRoute.Empty::class)
    // Coming from another screen nested inside the transfer creation graph
    val navigatingToInnerScreen =
        DayOfEventNavRoute.TransferCreation::class.qualifiedName.let { target ->
            runCatching {
                // The route must equal the qualified name exactly or start with that name plus a
                // slash. So …TransferCreation/{args} matches and …TransferCreationX does not. A
                // null parent, a null route or a thrown exception all yield false.
                val source = initialState.destination.parent?.route
                source == target || source?.startsWith("$target/") == true
            }.getOrDefault(false)
        }
    when {
        navigatingFromSheet -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
        navigatingToInnerScreen -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        else -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
    }
}

fun transferFlowExitTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition = scope.run {
    val navigatingToSheet =
        isDestinationRoute(DayOfEventNavRoute.Empty::class)
    // Exits toward Empty slide down, and every other exit slides toward Start.
    when {
        navigatingToSheet -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
        else -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
    }
}

fun transferFlowPopEnterTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition = scope.run {
    val navigatingFromSheet =
        scope.isSourceRoute(DayOfEventNavRoute.Empty::class)
    // Pops coming back from Empty slide up. Every other pop slides toward End, the opposite of the
    // Start slide used for inner forward entries.
    when {
        navigatingFromSheet -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
        else -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
    }
}

fun transferFlowPopExitTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition = scope.run {
    val navigatingToSheet =
        scope.isDestinationRoute(DayOfEventNavRoute.Empty::class)
    // Going back to a screen nested inside the transfer creation graph
    val navigatingToCreationRoot = DayOfEventNavRoute.TransferCreation::class.qualifiedName.let { target ->
        runCatching {
            // Unlike the enter check, this tests the parent graph of the target entry, which is
            // the screen being returned to.
            val root = targetState.destination.parent?.route
            root == target || root?.startsWith("$target/") == true
        }.getOrDefault(false)
    }
    when {
        navigatingToSheet -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
        navigatingToCreationRoot -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
        else -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
    }
}
