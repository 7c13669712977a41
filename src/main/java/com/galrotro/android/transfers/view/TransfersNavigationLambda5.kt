/*
 * Draws the composable content for each transfer-flow screen, chosen by id. The ids cover the
 * summary, ticket editing, recipient editing and the first ticket selection, and any other id
 * gives the first recipient selection. Each branch reads its own typed route from the back stack
 * entry. Branches that need TransferCreationArgs fetch them from the enclosing TransferCreation
 * entry, which must be on the stack or the lookup throws. Forward choices lead to the next route
 * or to goToSummary. Finishing or cancelling pops the whole TransferCreation graph, and edit
 * screens return to a fresh summary on back.
 */
package com.galrotro.android.transfers.view

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galrotro.android.contract.TransferCreationArgs
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientSelectionScreen
import com.galrotro.android.transfers.view.compose.summary.TransferSummaryComposables
import com.galrotro.android.transfers.view.compose.summary.TransferSummaryScreen
import com.galrotro.android.transfers.view.compose.ticketselection.TransferTicketSelectionScreen

class TransfersNavigationLambda5(
    private val governor: NavHostController,
    private val id: Byte
){
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        when(id) {
            0.toByte() -> {
                val summary = p2.toRoute<DayOfEventNavRoute.TransferSummary>()
                // Because it is keyed on the entry, the lookup runs once per back stack entry and
                // its result is stored with that entry's saved state. It is not repeated on
                // recomposition or after restoration, and only a new entry triggers a new lookup.
                val args: TransferCreationArgs = rememberSaveable(p2) {
                    governor.getBackStackEntry<DayOfEventNavRoute.TransferCreation>()
                        .toRoute<DayOfEventNavRoute.TransferCreation>().args
                }
                // Adding goes back to the ticket selection with the current choice; success and
                // cancel both unwind the whole TransferCreation graph.
                TransferSummaryScreen(
                    recipient = summary.recipient,
                    clientHeaders = summary.selectedTicketIds,
                    transferArgs = args,
                    onAddHostedClicked = { governor.navigate(route = DayOfEventNavRoute.EditTransferTicketSelection(summary.selectedTicketIds, summary.recipient)) },
                    onChangeRecipientClicked = { governor.navigate(route = DayOfEventNavRoute.EditTransferRecipientSelection(summary.selectedTicketIds, summary.recipient)) },
                    onTransferSuccess = { governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = true) },
                    onTransferCancelled = { governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = true) },
                )
            }
            1.toByte() -> {
                val selection = p2.toRoute<DayOfEventNavRoute.EditTransferTicketSelection>()
                val args_0: TransferCreationArgs = rememberSaveable(p2) {
                    governor.getBackStackEntry<DayOfEventNavRoute.TransferCreation>()
                        .toRoute<DayOfEventNavRoute.TransferCreation>().args
                }
                // Dialog visibility is saved state as well, so an open cancel confirmation stays
                // open after the screen is recreated.
                val showCancelDialog = rememberSaveable { mutableStateOf(false) }
                // Leaving the edit returns to the summary with the unchanged selection
                val onBack = { goToSummary(governor, selection.selectedTicketIds, selection.recipient) }
                // System back behaves like the screen's own back. goToSummary pops the old summary
                // and this edit entry above it, then pushes Summary(A, [1]) again with the
                // original values.
                BackHandler { onBack() }
                // A new ticket choice goes to a summary with the new ids but keeps the recipient
                // from this route. onDone only opens the cancel confirmation.
                TransferTicketSelectionScreen(
                    transferKey = args_0.eventId.value,
                    onPropsChanged = { goToSummary(governor, it.selectedTicketIds, selection.recipient) },
                    onBack = onBack,
                    onDone = { showCancelDialog.value = true },
                    existingTicketIds = selection.selectedTicketIds,
                )
                // Only the second of the three callbacks ends the flow, by hiding the dialog and
                // popping TransferCreation inclusive. The first and third callbacks just hide the
                // dialog.
                if (showCancelDialog.value) {
                    TransferSummaryComposables.TransferCancelConfirmation(
                        { showCancelDialog.value = false },
                        {
                            showCancelDialog.value = false
                            governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = true)
                        },
                        { showCancelDialog.value = false },
                    )
                }
            }
            2.toByte() -> {
                val selection = p2.toRoute<DayOfEventNavRoute.EditTransferRecipientSelection>()
                val showCancelDialog_0 = rememberSaveable { mutableStateOf(false) }
                // Leaving the edit returns to the summary with the unchanged selection
                val onBack = { goToSummary(governor, selection.selectedTicketIds, selection.recipient) }
                BackHandler { onBack() }
                // The first callback returns to an unchanged summary, and the second keeps the
                // ticket ids while swapping in the picked recipient. The third opens the cancel
                // confirmation.
                TransferRecipientSelectionScreen(
                    onBack,
                    { goToSummary(governor, selection.selectedTicketIds, it) },
                    { showCancelDialog_0.value = true },
                )
                // Follows the same rule as the ticket edit: only the second callback closes the
                // whole flow.
                if (showCancelDialog_0.value) {
                    TransferSummaryComposables.TransferCancelConfirmation(
                        { showCancelDialog_0.value = false },
                        {
                            showCancelDialog_0.value = false
                            governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = true)
                        },
                        { showCancelDialog_0.value = false },
                    )
                }
            }
            3.toByte() -> {
                val args_1: TransferCreationArgs = rememberSaveable(p2) {
                    governor.getBackStackEntry<DayOfEventNavRoute.TransferCreation>()
                        .toRoute<DayOfEventNavRoute.TransferCreation>().args
                }
                // The starting selection is the single preselected ticket from the creation args,
                // or an empty list when selectedTicketId is null. Backing out removes the whole
                // creation graph.
                TransferTicketSelectionScreen(
                    transferKey = args_1.eventId.value,
                    onPropsChanged = { governor.navigate(route = DayOfEventNavRoute.TransferRecipientSelection(it.selectedTicketIds)) },
                    onBack = { governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = true) },
                    existingTicketIds = listOfNotNull(args_1.selectedTicketId),
                )
            }
            else -> {
                val selection = p2.toRoute<DayOfEventNavRoute.TransferRecipientSelection>()
                // The first callback pops only this screen, the second goes to a summary with the
                // picked recipient, and the third pops TransferCreation inclusive.
                TransferRecipientSelectionScreen(
                    { governor.popBackStack() },
                    { goToSummary(governor, selection.selectedTicketIds, it) },
                    { governor.popBackStack(DayOfEventNavRoute.TransferCreation::class, inclusive = true) },
                )
            }
        }
    }
}
