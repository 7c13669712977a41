/*
 * Renders the ticket-transfer UI in Compose: a scrolling sheet listing every transferable ticket,
 * and a widget card that previews sent tickets with an optional button to see them all.
 * TransferManagerView wraps TransferManagerViewContent in the shared event-tickets card. Both the
 * sheet and the preview draw each ticket through TransferableTicketView, which works out whether
 * the status counts as pending and passes that to the private row layout. No state is held here:
 * everything comes from the props objects, and click callbacks are passed straight through to the
 * cards and button.
 */
package com.galrotro.android.transfers.view.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.tickets.Ticket
import kotlinx.collections.immutable.ImmutableList

object TransfersComposables {
    @Composable
    fun TransferManagerBottomSheetContent(tickets: ImmutableList<TransferableTicketViewProps>) {
        // Insetting by the navigation bars keeps the last ticket from sitting under the system
        // navigation bar, and the spacing applies only between list items.
        LazyColumn(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars)
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
        ) {
            // Items are created by index with no key, so each lazy item is tied to its position in
            // the list rather than to a particular ticket.
            items(tickets.size) { index ->
                val ticket = tickets[index]
                // The header is drawn inside the same lazy item as its ticket, so only the 8dp
                // bottom padding separates them, while the larger list spacing separates one item
                // from the next.
                ticket.header?.let {
                    DesignSystemText(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = it,
                        style = DesignSystemTypography.Style.Heading4
                    )
                }
                TransferableTicketView(props = ticket)
            }
        }
    }

    @Composable
    fun TransferManagerView(props: TransferManagerViewProps) {
        // The outer modifier insets the card from the screen edges, and the inner 20dp horizontal
        // padding insets the content inside the card.
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            modifier = Modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
            paddingValues = PaddingValues(
                horizontal = 20.dp,
                vertical = DesignSystemTheme.dimensions.contentVerticalMargin
            )
        ) {
            TransferManagerViewContent(props = props)
        }
    }

    @Composable
    fun TransferManagerViewContent(props: TransferManagerViewProps) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = stringResource(R.string.sg_sent_tickets),
                style = DesignSystemTypography.Style.Heading4
            )

            // At most three tickets are shown inline; the rest are reached through "view all"
            props.tickets.take(3)
                .forEach { item ->
                    TransferableTicketView(props = item)
                }

            // The divider and button appear only for more than three tickets. For example, five
            // tickets show three cards plus the button, while exactly three show no button. The
            // listener from props is used directly as the click handler.
            if (props.tickets.size > 3) {
                DesignSystemDivider()
                DesignSystemTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    style = DesignSystemButtonStyle.Secondary,
                    text = stringResource(R.string.sg_view_all),
                    onClick = props.viewAllClickListener
                )
            }
        }
    }

    @Composable
    fun TransferableTicketView(
        modifier: Modifier = Modifier,
        props: TransferableTicketViewProps
    ) {
        // Both PENDING and ACCEPTED count as pending here, so either one shows its status in the
        // warning color, and every other status uses the secondary color.
        val showPendingStatus = props.status == Ticket.Status.PENDING || props.status == Ticket.Status.ACCEPTED

        // The card has a fixed 84dp height and zero inner padding, so the row's own 16dp
        // horizontal padding is the only inset. The border is borderPrimary at 80% alpha, drawn
        // with the card shape.
        DesignSystemCard(
            modifier = modifier
                .height(84.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.borderPrimary.copy(alpha = .8f),
                    shape = DesignSystemTheme.shapes.card
                ),
            values = PaddingValues(),
            onClick = props.onClick,
            elevation = DesignSystemCardElevation.None
        ) {
            TransferableTicketContent(showPendingStatus, props)
        }
    }

    /**
     * The ticket's row inside its card: label and value over the recipient on the left, and the
     * status text on the right, in the warning color while the transfer is pending.
     */
    @Composable
    private fun TransferableTicketContent(
        showPendingStatus: Boolean,
        props: TransferableTicketViewProps
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall)
        ) {
            // The weight makes this text column take all the width the status text leaves free,
            // which keeps the status pinned to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Null parts are dropped before joining with a space, so "Row" and "12" give "Row
                // 12", a single non-null part stands alone, and two nulls give an empty string,
                // which skips the label text.
                val label = listOfNotNull(props.labelText, props.labelValue).joinToString(" ")
                if (label.isNotEmpty()) {
                    DesignSystemText(
                        text = label,
                        style = DesignSystemTypography.Style.Text2Strong
                    )
                }
                props.recipient?.let {
                    DesignSystemText(
                        text = it,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary
                    )
                }
            }
            // When the status text is null, nothing is drawn, and the text column fills the row.
            props.statusText?.let {
                DesignSystemText(
                    text = it,
                    style = DesignSystemTypography.Style.Text3Strong,
                    color = if (showPendingStatus) DesignSystemTypography.Color.Warning else DesignSystemTypography.Color.Secondary
                )
            }
        }
    }
}
