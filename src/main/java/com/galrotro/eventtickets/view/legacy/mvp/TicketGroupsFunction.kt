/*
 * Serves one of two purposes, chosen by constructor argument order. With items first, invoking it
 * shows the Google Wallet sheet for a list of ticket groups. With text first, invoking it builds
 * the initial TransferTicketSelectionModel.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionSavedState
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.EventTicketsFragmentWalletGroupAction
import com.galrotro.eventtickets.view.compose.GoogleWalletBottomSheetProps
import com.galrotro.eventtickets.view.legacy.GoogleWalletBottomSheetDialog
import com.galrotro.presentation.Async

class TicketGroupsFunction private constructor(
    private val classId: Byte,
    private val items: List<*>,
    private val text: String?,
) : (Any?) -> Any? {
    /**
     * The items-then-text order selects the wallet sheet branch, and text is passed to the sheet.
     */
    constructor(items: List<*>, text: String?) : this(0, items, text)

    /**
     * The text-then-items order selects the transfer selection branch, where text is the fallback
     * event id and items are the fallback selected ticket ids.
     */
    constructor(text: String?, items: List<*>) : this(1, items, text)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val view = p1 as EventTicketsView
                val fragment = view as EventTicketsFragment
                val dialog = GoogleWalletBottomSheetDialog(fragment.requireContext())
                val onGoClick = EventTicketsFragmentWalletGroupAction(dialog, fragment, 0)
                val onDismiss = EventTicketsFragmentWalletGroupAction(dialog, fragment, 1)
                // Groups are deduplicated by id. Choosing a group runs wallet action 0 with that
                // group, and dismissal runs action 1.
                val options = (items as List<EventTicketGroup>).distinctBy { it.id }
                    .map { group ->
                        GoogleWalletBottomSheetProps.Option(
                            group.id,
                            group.ticketMeta.displayValue(dialog.context.resources),
                        ) {
                            onGoClick.invoke(group)
                        }
                    }
                dialog.setOptions(options, text, onDismiss)
                dialog.show()
                return Unit
            }

            else -> {
                // Restores from the saved state when there is one. Otherwise the values captured
                // at construction are used.
                val savedState = p1 as TransferTicketSelectionSavedState?
                val eventId = if (savedState != null) savedState.eventId else text
                // A saved state with null selected ids still falls back to items, while its
                // eventId is kept.
                val selectedTicketIds = savedState?.selectedTicketIds ?: items
                return TransferTicketSelectionModel(
                    eventId,
                    Async.Uninitialized,
                    selectedTicketIds as List<String>,
                )
            }
        }
    }
}
