/*
 * Shows one bordered card for a filled party ticket: an optional event title, a details line built
 * from the formatted start time and venue, a divider, then from and to lines. The date text is
 * remembered per start time; the details line is joined at each composition and hidden when empty.
 * The from and to lines format resource templates with the given names or their fallback strings.
 */
package com.galrotro.eventtickets.view.compose.postpurchase

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A ticket filled in for a party: the event on top, then who the ticket goes from and to. A
 * missing seller reads as the user, a missing buyer as their guest.
 */
@Composable
fun FilledTicketPartyComponent(
    props: EventTicketsPresentation.Props.PostPurchaseConfirmationProps.PartiesProps.TransferConfirmationProps.EventProps,
    buyer: String?,
    seller: String?,
    modifier: Modifier = Modifier,
) {
    // Weekday, date and time in the event's local time, e.g. "Sat, Jun 7 · 7:05 PM".
    val dateText = remember(props.startLocal) {
        // Uses the device locale for weekday and month names; a null start time yields null and
        // drops out of the details line.
        props.startLocal?.let { SimpleDateFormat("EEE, MMM d · h:mm a", Locale.getDefault()).format(it) }
    }
    // Null parts are dropped before joining, so a single part gets no separator and two nulls give
    // an empty string.
    val details = listOfNotNull(dateText, props.venueName).joinToString(" · ")

    // The first padding sits outside the border and spaces the card from its neighbours; the 16dp
    // after the border pads the content inside it.
    Column(
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
        modifier = modifier
            .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
            .fillMaxWidth()
            .border(width = 1.dp, color = DesignSystemTheme.colors.borderPrimary, shape = DesignSystemTheme.shapes.card)
            .padding(16.dp),
    ) {
        // With no title, no heading is shown and the details line moves to the top; a long title
        // is cut at two lines with an ellipsis.
        props.title?.let {
            DesignSystemText(
                text = it,
                style = DesignSystemTypography.Style.Heading3,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Skips the row entirely when both the date and the venue are missing, rather than drawing
        // an empty text.
        if (details.isNotEmpty()) {
            DesignSystemText(text = details, style = DesignSystemTypography.Style.Text3)
        }

        DesignSystemDivider()

        // The fallback is itself a string resource, substituted into the from template in place of
        // a seller name.
        DesignSystemText(
            text = stringResource(
                R.string.sg_post_purchase_filled_ticket_from,
                seller ?: stringResource(R.string.sg_post_purchase_filled_ticket_you),
            ),
            style = DesignSystemTypography.Style.Text3,
        )
        // Mirrors the from line, with the guest string substituted into the to template when the
        // buyer is null.
        DesignSystemText(
            text = stringResource(
                R.string.sg_post_purchase_filled_ticket_to,
                buyer ?: stringResource(R.string.sg_post_purchase_filled_ticket_guest),
            ),
            style = DesignSystemTypography.Style.Text3,
        )
    }
}
