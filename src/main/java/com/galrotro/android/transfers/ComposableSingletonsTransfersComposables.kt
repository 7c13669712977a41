/*
 * Holds Compose content lambdas for the transfers screen: a heading item for a lazy list, and
 * standalone blocks that render the transfer views with sample ticket data. Each standalone block
 * draws a rectangular box filled with the theme's primary background and centers one view inside
 * it. Ticket data comes either from previewProps(n), converted to an immutable list, or from props
 * built here by hand. Props built here take an empty trailing lambda. The lambdas share no state
 * and can be invoked in any order.
 */
package com.galrotro.android.transfers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingVerticalContentSmall
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.tickets.Ticket
import kotlinx.collections.immutable.toImmutableList

// Heading item shown above the list of transferable tickets
internal val lambda_1: @Composable LazyItemScope.() -> Unit =
{
    DesignSystemText(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.ta_transfers_modal_title),
        style = DesignSystemTypography.Style.Heading3
    )
    DesignSystemSpacer(spacing = Spacing.Vertical.Small)
}

/**
 * Renders the manager view over four entries from previewProps, converted to the immutable list
 * that TransferManagerViewProps takes; the empty trailing lambda is the props' function argument
 * and does nothing.
 */
internal val lambda_2: @Composable () -> Unit =
@Composable {
    // RectangleShape makes the background fill the box's whole bounds with square corners.
    Box(
        modifier = Modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        TransfersComposables.TransferManagerView(
            props = TransferManagerViewProps(
                ticketViewProps = previewProps(4)
                    .toImmutableList()
            ) {}
        )
    }
}

/**
 * Same layout as lambda_2, differing only in asking previewProps for three entries instead of
 * four.
 */
internal val lambda_3: @Composable () -> Unit =
@Composable {
    Box(
        modifier = Modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        TransfersComposables.TransferManagerView(
            props = TransferManagerViewProps(
                ticketViewProps = previewProps(3)
                    .toImmutableList()
            ) {}
        )
    }
}

/**
 * Shows a single ticket row from hand-written props with status AVAILABLE, padded horizontally by
 * the design margins and vertically by the small content padding.
 */
internal val lambda_4: @Composable () -> Unit =
@Composable {
    Box(
        modifier = Modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        TransfersComposables.TransferableTicketView(
            modifier = Modifier
                .paddingHorizontalMargins()
                .paddingVerticalContentSmall(),
            props = TransferableTicketViewProps(
                eventName = "Seat",
                seatLabel = "82-83",
                recipientName = "(555) 123-4567",
                recipientNameContentDescription = "Available",
                seatId = "#ABC123",
                status = Ticket.Status.AVAILABLE
            ) {}
        )
    }
}

/**
 * Shows a single row using the first element of previewProps(4); first() throws
 * NoSuchElementException if that list is empty.
 */
internal val lambda_5: @Composable () -> Unit =
@Composable {
    Box(
        modifier = Modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        TransfersComposables.TransferableTicketView(
            modifier = Modifier
                .paddingHorizontalMargins()
                .paddingVerticalContentSmall(),
            props = previewProps(4)
                .first()
        )
    }
}

internal val lambda_6: @Composable () -> Unit =
@Composable {
    Box(
        modifier = Modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The sample list is copied into a mutable list because it is extended before being frozen
        // again with toImmutableList for the sheet.
        val mutableList = previewProps(3).toMutableList()
        // Appends one entry with status PENDING and a long recipient string, so the sheet receives
        // one more entry than previewProps(3) yields, with a pending ticket last.
        mutableList.add(
            TransferableTicketViewProps(
                eventName = "Seat",
                seatLabel = "82-83",
                recipientName = "long.recipient.address@mail.example",
                recipientNameContentDescription = "Available",
                seatId = "#ABC123",
                status = Ticket.Status.PENDING
            ) {}
        )
        // Unlike lambda_2 and lambda_3, the bottom-sheet content takes the ticket list directly
        // instead of inside TransferManagerViewProps, so no function argument is passed alongside
        // it.
        TransfersComposables.TransferManagerBottomSheetContent(
            ticketViewProps = mutableList.toImmutableList()
        )
    }
}
