/*
 * Draws the ticket-transfer screens in Compose: a bottom sheet listing every transferable ticket
 * under a subtitle, a card that shows at most three tickets plus a "view all" button when there
 * are more, and the single ticket row that both use. Each row works out from its status whether a
 * transfer has started. That choice decides whether the recipient or the ticket id is shown, and
 * whether the row ends in a transfer button or a send icon. Click handlers arrive through the
 * props objects, and the views keep no remembered state. The previews at the end feed sample props
 * into these views.
 */
package com.galrotro.android.transfers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

public object TransfersComposables {

    @Composable
    public fun TransferManagerBottomSheetContent(
        props: ImmutableList<TransferableTicketViewProps>,
    ) {
        // A lazy list composes only the rows on screen, so a long ticket list stays cheap. The
        // subtitle header is its first item, and it scrolls with the tickets.
        LazyColumn(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                DesignSystemText(
                    text = stringResource(id = R.string.transfers_selectTicketSubtitleText),
                    style = DesignSystemTypography.Style.Heading4,
                )
            }

            // Rows are indexed by position with no keys. An empty list shows only the subtitle.
            items(props.size) { index ->
                TransferableTicketView(props = props[index])
            }
        }
    }

    @Composable
    public fun TransferManagerView(props: TransferManagerViewProps) {
        DesignSystemCard(
            modifier = Modifier.paddingLayoutMargins(),
            elevation = DesignSystemCardElevation.Small,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = stringResource(R.string.transfers_ticketManagerTitleText),
                    style = DesignSystemTypography.Style.Heading4,
                )

                // At most the first three tickets render here, in list order. For example, with
                // two tickets both show and nothing else follows.
                props.tickets
                    .take(3)
                    .forEach { t ->
                        TransferableTicketView(props = t)
                    }

                // The button appears only above three tickets. Four tickets give three rows, a
                // divider and the button. Exactly three gives three rows and no button, which is
                // the difference between the two manager previews below.
                if (props.tickets.size > 3) {
                    DesignSystemDivider()

                    // The listener from the props is passed through unchanged, so opening the full
                    // list is left to the caller.
                    DesignSystemTextButton(
                        text = stringResource(R.string.transfers_viewAllTickets),
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                        style = DesignSystemButtonStyle.Secondary,
                        onClick = props.viewAllClickListener,
                    )
                }
            }
        }
    }

    /**
     * Lays out one fixed-height ticket row in three parts: a label tile, a text column that takes
     * the leftover width, and a trailing action. PENDING and ACCEPTED count as started; every
     * other status counts as not started.
     */
    @Composable
    public fun TransferableTicketView(
        modifier: Modifier = Modifier,
        props: TransferableTicketViewProps,
    ) {
        // A transfer counts as started once it is pending or already accepted
        val transferStarted = props.status == Ticket.Status.PENDING || props.status == Ticket.Status.ACCEPTED

        // The whole card is clickable with props.onClick. The Transfer button below uses the same
        // callback, so tapping either one triggers the same action. The card has no elevation, so
        // the border at 0.8 alpha is what outlines it.
        DesignSystemCard(
            modifier = modifier
                .height(height = 84.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.borderPrimary.copy(alpha = 0.8f),
                    shape = DesignSystemTheme.shapes.card,
                ),
            PaddingValues(),
            onClick = props.onClick,
            elevation = DesignSystemCardElevation.None,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(end = DesignSystemTheme.dimensions.contentHorizontalSpacing),
            ) {
                // fillMaxHeight together with aspectRatio(1f) makes the tile as wide as it is
                // tall, so it forms a square at the start of the row.
                Column(
                    modifier = Modifier
                        .background(
                            color = DesignSystemTheme.colors.backgroundPrimaryAlt,
                            shape = RectangleShape,
                        )
                        .fillMaxHeight()
                        .aspectRatio(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The label text and the label value each appear only when non-null and
                    // non-empty. If both are missing, the tile stays as an empty square. The
                    // orEmpty calls are there only to satisfy the non-null text parameter.
                    if (props.labelText.isNotNullOrEmpty()) {
                        DesignSystemText(
                            text = props.labelText.orEmpty(),
                            style = DesignSystemTypography.Style.Text1Strong,
                            color = DesignSystemTypography.Color.PrimaryAlt,
                        )
                    }
                    if (props.labelValue.isNotNullOrEmpty()) {
                        DesignSystemText(
                            text = props.labelValue.orEmpty(),
                            style = DesignSystemTypography.Style.Heading3,
                            color = DesignSystemTypography.Color.PrimaryAlt,
                        )
                    }
                }

                // weight(1f) gives this column all the width the tile and the trailing action
                // leave over. That keeps the action pinned to the end even when the text is long.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The recipient shows only once a transfer has started. It is cut to one line
                    // with an ellipsis, so a long name cannot push the row past its 84dp height.
                    if (transferStarted && props.recipient.isNotNullOrEmpty()) {
                        DesignSystemText(
                            text = props.recipient.orEmpty(),
                            style = DesignSystemTypography.Style.Text2Strong,
                            color = DesignSystemTypography.Color.Primary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }

                    // The status text does not depend on the transfer state. It shows whenever it
                    // is non-empty.
                    if (props.statusText.isNotNullOrEmpty()) {
                        DesignSystemText(
                            text = props.statusText.orEmpty(),
                            style = DesignSystemTypography.Style.Text2Strong,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // The ticket id shows only before a transfer starts. This check uses
                    // isNotNullOrBlank, so an id made only of whitespace is hidden, while the
                    // other fields are hidden only when empty.
                    if (!transferStarted && props.ticketId.isNotNullOrBlank()) {
                        DesignSystemText(
                            text = props.ticketId.orEmpty(),
                            style = DesignSystemTypography.Style.Text3,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // A row not yet started offers the Transfer button. A started row gets a send icon
                // instead, whose null content description leaves it out of accessibility
                // announcements.
                if (!transferStarted) {
                    DesignSystemTextButton(
                        text = stringResource(R.string.transfers_transferButtonText),
                        modifier = Modifier.padding(end = 4.dp),
                        onClick = props.onClick,
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_send_24),
                        contentDescription = null,
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }
            }
        }
    }
}

/**
 * Builds count identical sample rows. All of them are PENDING, so each row counts as started and
 * shows its recipient and the send icon.
 */
fun previewProps(count: Int): ImmutableList<TransferableTicketViewProps> {
    return List(count) {
        TransferableTicketViewProps(
            labelText = "Seat",
            labelValue = "82-83",
            recipient = "(555) 123-4567",
            statusText = "Available",
            ticketId = null,
            status = Ticket.Status.PENDING,
            onClick = {}
        )
    }.toImmutableList()
}

/**
 * Three tickets sit exactly at the limit, so this preview shows all three rows and no view-all
 * button.
 */
@PreviewLightDark
@Composable
private fun PreviewTransferManagerViewThreeItems() {
    SgPreview {
        TransfersComposables.TransferManagerView(
            props = TransferManagerViewProps(
                tickets = previewProps(3),
                viewAllClickListener = {},
            ),
        )
    }
}

/**
 * Four tickets go one over the limit, so only three rows render, followed by the divider and the
 * view-all button.
 */
@PreviewLightDark
@Composable
private fun PreviewTransferManagerViewFourItems() {
    SgPreview {
        TransfersComposables.TransferManagerView(
            props = TransferManagerViewProps(
                tickets = previewProps(4),
                viewAllClickListener = {},
            ),
        )
    }
}

/**
 * PENDING counts as started, so the row ends with the send icon. Because the recipient is null,
 * the text column shows only the status text.
 */
@PreviewLightDark
@Composable
private fun PreviewTransferableTicketViewPending() {
    SgPreview {
        // No recipient yet.
        TransfersComposables.TransferableTicketView(
            props = TransferableTicketViewProps(
                labelText = "Seat",
                labelValue = "82-83",
                recipient = null,
                status = Ticket.Status.PENDING,
                onClick = {},
                statusText = "Available",
                ticketId = null,
            ),
        )
    }
}

/**
 * AVAILABLE counts as not started, so the row ends with the Transfer button. The null ticket id
 * also keeps the id line hidden.
 */
@PreviewLightDark
@Composable
private fun PreviewTransferableTicketViewAvailable() {
    SgPreview {
        // No status text, so only the label and value show.
        TransfersComposables.TransferableTicketView(
            props = TransferableTicketViewProps(
                labelText = "Seat",
                labelValue = "82-83",
                recipient = null,
                status = Ticket.Status.AVAILABLE,
                onClick = {},
                statusText = null,
                ticketId = null,
            ),
        )
    }
}

/**
 * Renders one line of sample text inside a full-size column, using no transfer props.
 */
@PreviewLightDark
@Composable
private fun PreviewTransferManagerBottomSheetContent() {
    SgPreview {
        Column(modifier = Modifier.fillMaxSize()) {
            DesignSystemText(text = "Some nice content here", style = DesignSystemTypography.Style.Text3)
        }
    }
}
