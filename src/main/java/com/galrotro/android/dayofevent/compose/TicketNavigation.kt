package com.galrotro.android.dayofevent.compose

import androidx.navigation.NavHostController
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.TicketGroupMeta
import com.galrotro.android.contract.TransferCreationArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute

/**
 * Handles an action on a ticket group of the Glowup ticket carousel.
 *
 * [classId] picks the action:
 *  - 0: opens `DayOfEventNavRoute.TransferCreation` for the ticket group.
 *  - any other value: opens `DayOfEventNavRoute.BulkTicketSale` with a create-listings action and
 *    [UiOrigin.EVENT_TICKET].
 */
internal class TicketNavigation(
    private val controller: NavHostController,
    private val carousel: DayOfEventNavRoute.GlowupTicketsCarousel,
    private val classId: Byte,
) : (String) -> Unit {
    override fun invoke(id: String) {
        when (classId) {
            // Only 0 opens transfer creation. Every other byte, including ones with no defined
            // meaning, falls through to the sell flow.
            0.toByte() -> {
                // Transfer args take the EventId as is, while the sell branch converts it with
                // toLegacyEventIdOrDefault.
                val args = TransferCreationArgs(
                    eventId = carousel.args.eventId,
                    selectedTicketId = id
                )

                controller.navigate(DayOfEventNavRoute.TransferCreation(args))
            }

            else -> {
                // Always a single ticket group with no ticket ids picked.
                val action = SellAction.CreateListings(
                    ticketGroups = listOf(
                        TicketGroupMeta(
                            ticketGroupId = id,
                            eventId = carousel.args.eventId.toLegacyEventIdOrDefault(),
                            ticketIds = null,
                        )
                    )
                )

                val args = BulkTicketSaleArgs(
                    uiOrigin = UiOrigin.EVENT_TICKET,
                    action = action,
                )

                controller.navigate(DayOfEventNavRoute.BulkTicketSale(args))
            }
        }
    }
}
