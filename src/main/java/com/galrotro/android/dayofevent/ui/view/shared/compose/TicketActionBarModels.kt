/*
 * Maps a list of ticket actions from the domain layer into props for the ticket action bar, with
 * one button per action that has a type, in list order. Each button uses the action's own text if
 * it has one, and otherwise a localized default label for its type. Each button is wired to the
 * click callback passed in for its type. A Google Wallet entry is added beside the buttons only
 * when a wallet URL exists, and it carries the loading flag and the wallet callback.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.domain.common.model.tickets.EventTicketAction
import kotlinx.collections.immutable.toImmutableList

/**
 * Marked composable because the fallback labels are read with stringResource, so this can only be
 * called during composition.
 */
@Composable
internal fun List<EventTicketAction>.buildTicketActionBarProps(
    googleWalletUrl: String?,
    isGoogleWalletLoading: Boolean,
    onSend: () -> Unit,
    onSell: () -> Unit,
    onManageParty: () -> Unit,
    onCreateParty: () -> Unit,
    onGoogleWallet: () -> Unit,
): TicketsActionBarComposables.Props {
    val buttons = mutableListOf<TicketActionBarAction>()
    for (action in this) {
        // Actions without a type are dropped, so a list of three actions where one has a null type
        // yields two buttons.
        val actionType = action.type ?: continue
        // Text from the action wins, and the when below only supplies a default label for the type
        // when that text is null.
        val buttonText = action.text ?: when (actionType) {
            EventTicketAction.Type.SEND -> stringResource(id = R.string.ticket_management_action_send_label)
            EventTicketAction.Type.SELL -> stringResource(id = R.string.sg_ticket_sell)
            EventTicketAction.Type.CREATE_PARTY -> stringResource(id = R.string.sg_parties_share)
            EventTicketAction.Type.MANAGE_PARTY -> stringResource(id = R.string.ticket_management_action_manage_party_label)
            EventTicketAction.Type.VIEW_PARTY -> stringResource(id = R.string.ticket_management_action_view_party_label)
        }
        val buttonEnabled = action.enabled ?: true // always assume button is enabled if not specified
        when (actionType) {
            EventTicketAction.Type.SEND -> buttons.add(
                TicketActionBarAction.Send(
                    text = buttonText,
                    enabled = buttonEnabled,
                    onClick = onSend
                )
            )

            EventTicketAction.Type.SELL -> buttons.add(
                TicketActionBarAction.Sell(
                    text = buttonText,
                    enabled = buttonEnabled,
                    onClick = onSell
                )
            )

            EventTicketAction.Type.MANAGE_PARTY -> buttons.add(
                TicketActionBarAction.ManageParty(
                    text = buttonText,
                    enabled = buttonEnabled,
                    onClick = onManageParty
                )
            )

            EventTicketAction.Type.CREATE_PARTY -> buttons.add(
                TicketActionBarAction.CreateParty(
                    text = buttonText,
                    enabled = buttonEnabled,
                    onClick = onCreateParty
                )
            )

            EventTicketAction.Type.VIEW_PARTY -> buttons.add(
                TicketActionBarAction.ViewParty(
                    text = buttonText,
                    enabled = buttonEnabled,
                    onClick = onManageParty
                )
            )
        }
    }

    // Only whether the wallet URL is present is checked here, and the URL itself is not passed
    // into the props.
    return TicketsActionBarComposables.Props(
        ticketActions = buttons.toImmutableList(),
        googleWalletAction = if (googleWalletUrl != null) GoogleWalletAction(
            onClick = onGoogleWallet,
            isLoading = isGoogleWalletLoading
        ) else null
    )
}
