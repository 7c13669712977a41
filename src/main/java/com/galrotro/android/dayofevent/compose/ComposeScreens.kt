package com.galrotro.android.dayofevent.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionComposables
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.sellactivitydetail.view.SellActivityDetailComposables
import com.galrotro.android.sellactivitylist.view.SellActivityListComposables
import com.galrotro.android.selltransferconfirmation.view.SellTransferConfirmationComposables
import com.galrotro.domain.common.identifier.EventId

/**
 * Content of the Compose screen identified by [screenType]:
 *
 *  - 0 — `BulkEventSelectionComposables.BulkEventSelectionScreen`.
 *  - 1 — `SellActivityListComposables.Screen`.
 *  - 2 — `SellActivityDetailComposables.Screen`.
 *  - any other value — `SellTransferConfirmationComposables.Screen`.
 */
internal fun ComposeScreens(
    controller: NavHostController,
    screenType: Byte,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    when (screenType) {
        // remember(controller) keeps each callback the same instance across recompositions and
        // rebuilds it only when the controller changes. toRoute in the other branches decodes the
        // entry as that route type, so screenType must match the destination it is registered for.
        0.toByte() -> BulkEventSelectionComposables.BulkEventSelectionScreen(
            onBackClicked = remember(controller) { { controller.popBackStack() } },
            onTransferButtonClicked = remember(controller) {
                { eventId: EventId -> controller.navigate(DayOfEventNavRoute.TransferEventSelection(eventId)) }
            },
        )

        1.toByte() -> SellActivityListComposables.Screen(
            controller = controller,
            route = entry.toRoute<DayOfEventNavRoute.SellActivityList>(),
        )

        // The transactionId comes from the route. The retry and edit callbacks use the id the
        // screen passes back, not this one.
        2.toByte() -> SellActivityDetailComposables.Screen(
            transactionId = entry.toRoute<DayOfEventNavRoute.SellActivityDetail>().transactionId,
            onBackClicked = remember(controller) { { controller.popBackStack() } },
            onRetryClicked = remember(controller) {
                { transactionId: String -> controller.navigate(DayOfEventNavRoute.SellActivityRetry(transactionId)) }
            },
            onEditClicked = remember(controller) {
                { transactionId: String -> controller.navigate(DayOfEventNavRoute.SellActivityEdit(transactionId)) }
            },
            onAddListingClicked = remember(controller) {
                { listingId: String -> controller.navigate(DayOfEventNavRoute.SellActivityOptionsEditor(listingId)) }
            },
        )

        else -> {
            // Any value other than 0, 1 or 2 decodes the entry as TransferConfirmation, so an
            // unlisted screenType still needs that route.
            val route = entry.toRoute<DayOfEventNavRoute.TransferConfirmation>()
            SellTransferConfirmationComposables.Screen(
                args = route.args,
                onDoneClicked = remember(controller) { { controller.popBackStack() } },
            )
        }
    }
}
