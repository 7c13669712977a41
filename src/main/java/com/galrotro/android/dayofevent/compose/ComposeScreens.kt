/*
 * Builds the composable content for one day-of-event destination, chosen by the screenType byte
 * captured when the destination is registered. Each branch decodes its arguments from the
 * back-stack entry with toRoute. It wires the screen's callbacks to the one shared
 * NavHostController, so every back and forward move goes through that controller. The callbacks
 * are wrapped in remember keyed on the controller, so recompositions reuse the same lambda
 * instance until the controller changes.
 */
package com.galrotro.android.dayofevent.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionComposables
import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionResult
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.sellactivitydetail.view.SellActivityDetailComposables
import com.galrotro.android.sellactivitylist.view.SellActivityListComposables
import com.galrotro.android.selltransferconfirmation.view.SellTransferConfirmationComposables
import com.galrotro.contract.navigation.destination.PayoutNavDestination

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
        // onSubmit pops the selection screen before navigating, so BulkTicketSale takes its place
        // on the back stack. Backing out of the sale then returns to the screen beneath the
        // selection, not to the selection itself.
        0.toByte() -> BulkEventSelectionComposables.BulkEventSelectionScreen(
            onDismiss = remember(controller) { { controller.popBackStack() } },
            onSubmit = remember(controller) {
                { result: BulkEventSelectionResult? ->
                    controller.popBackStack()
                    // A null result only dismisses the screen. A non-null result passes its ticket
                    // groups into a create-listings action with the MY_TICKETS origin.
                    result?.let {
                        controller.navigate(
                            DayOfEventNavRoute.BulkTicketSale(
                                BulkTicketSaleArgs(UiOrigin.MY_TICKETS, SellAction.CreateListings(it.ticketGroups)),
                            ),
                        )
                    }
                }
            },
        )

        // The whole decoded route is handed over, so this screen reads its own arguments and
        // navigates with the controller directly instead of through callbacks.
        1.toByte() -> SellActivityListComposables.Screen(
            navController = controller,
            navArgs = entry.toRoute<DayOfEventNavRoute.SellActivityList>(),
        )

        // The listing id is the route's transactionId. Transfer confirmation, editing the listing
        // and adding a payout method open their routes through this controller.
        2.toByte() -> SellActivityDetailComposables.Screen(
            sellerListingId = entry.toRoute<DayOfEventNavRoute.SellActivityDetail>().transactionId,
            onBackClick = remember(controller) { { controller.popBackStack() } },
            onNavigateToTransferConfirmation = remember(controller) {
                { args: TransferConfirmationArgs -> DayOfEventComposeNavKtLambda13(controller, 4).invoke(args) }
            },
            onNavigateToBulkTicketSale = remember(controller) {
                { listingId: String -> DayOfEventComposeNavKtLambda13(controller, 2).invoke(listingId) }
            },
            onNavigateToAddPayoutMethod = remember(controller) {
                { args: PayoutNavDestination.Args -> DayOfEventComposeNavKtLambda13(controller, 3).invoke(args) }
            },
        )

        else -> {
            // The else branch treats every unmatched screenType as TransferConfirmation, so the
            // entry must carry that route's arguments for toRoute to decode them.
            val route = entry.toRoute<DayOfEventNavRoute.TransferConfirmation>()
            SellTransferConfirmationComposables.Screen(
                args = route.args,
                onBack = remember(controller) { { controller.popBackStack() } },
            )
        }
    }
}
