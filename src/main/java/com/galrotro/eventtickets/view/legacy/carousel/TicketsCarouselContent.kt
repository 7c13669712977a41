package com.galrotro.eventtickets.view.legacy.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.eventtickets.presentation.props.TicketsCarouselEnhancedTicketProps
import com.galrotro.eventtickets.view.compose.carousel.TicketCarouselEnhancedComposables

/**
 * One enhanced carousel cell: the enhanced ticket card drawn from [props] with the cell's clicks.
 * A tap on the card calls [onTicketClick]; the card's info button calls [onInfoClick].
 */
@Composable
internal fun TicketsCarouselContent(
    onTicketClick: () -> Unit,
    onInfoClick: () -> Unit,
    props: TicketsCarouselEnhancedTicketProps,
) {
    Box(modifier = Modifier.clickable(onClick = onTicketClick)) {
        TicketCarouselEnhancedComposables.TicketsDetailEnhancedItem(
            props = TicketsCarouselEnhancedTicketProps(
                ticket = props.ticket,
                sortedMetaFields = props.sortedMetaFields,
                primaryTeamColor = props.primaryTeamColor,
                notes = props.notes,
                onTicketClicked = onTicketClick,
                onInfoClicked = onInfoClick,
                partiesClaimedProps = props.partiesClaimedProps,
            ),
        )
    }
}
