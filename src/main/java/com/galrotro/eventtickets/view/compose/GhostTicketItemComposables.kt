/*
 * Renders a party's ghost-ticket card: a cover whose body text, button label and button action
 * depend on whether the party has unclaimed tickets, with a centered warning line below it. A
 * lifecycle observer reports each showing through the onShown callback, using the mutable
 * isFirstShow flag stored on the props.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle

import com.galrotro.android.R
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.eventtickets.presentation.props.GhostTicketCoverProps
import com.galrotro.eventtickets.presentation.props.GhostTicketItemProps

internal object GhostTicketItemComposables {
    @Composable
    fun GhostTicketItem(props: GhostTicketItemProps) {
        // Fire onShown once per resume; a pause re-arms it
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // The flag lives on the props object, not in composition state, so it holds
                    // across recompositions only while the same props instance is passed in.
                    if (props.isFirstShow) {
                        props.isFirstShow = false
                        props.onShown.invoke()
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    // Re-arming on pause means that coming back from the background counts as a
                    // new showing.
                    props.isFirstShow = true
                }

                else -> {}
            }
        }

        // All three branches test hasUnclaimedTickets, so they agree: with unclaimed tickets the
        // card shows the available body, the available button and the claim action; otherwise it
        // shows the unavailable texts and the find action.
        val coverProps = GhostTicketCoverProps(
            titleText = stringResource(id = R.string.sg_parties_ghost_ticket_overlay_title),
            bodyText = if (props.party.hasUnclaimedTickets()) {
                stringResource(id = R.string.sg_parties_ghost_ticket_overlay_body_available)
            } else {
                stringResource(id = R.string.sg_parties_ghost_ticket_overlay_body_unavailable)
            },
            buttonText = if (props.party.hasUnclaimedTickets()) {
                stringResource(id = R.string.sg_parties_ghost_ticket_overlay_button_available)
            } else {
                stringResource(id = R.string.sg_parties_ghost_ticket_overlay_button_unavailable)
            },
            onButtonClick = if (props.party.hasUnclaimedTickets()) {
                props.onClickClaimTickets
            } else {
                props.onClickFindTickets
            }
        )
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            modifier = Modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing)
        ) {
            // The cover and the warning text are stacked and centered horizontally, with the
            // standard vertical spacing between them.
            Column(
                modifier = Modifier.paddingLayoutMargins(),
                verticalArrangement = Arrangement.spacedBy(
                    DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                GhostTicketCoverViewComposables.GhostTicketCoverView(props = coverProps)
                // This warning text is the same whichever branch the cover takes.
                DesignSystemText(
                    style = DesignSystemTypography.Style.Text4,
                    text = stringResource(R.string.sg_parties_no_claims),
                    color = DesignSystemTypography.Color.Warning,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
