/*
 * Renders one checkout section summarizing an event, with a ticket icon, a title and a body
 * column. The title is the short title, or the long title when the short one is null or blank. The
 * body shows a one-line formatted date and, when one is available, a one-line venue description.
 * The date comes from getEventDayDateTimeUnpretty, which gets the current Compose context and the
 * TBD flags from the props. Every value is read from a single EventInfoProps, and nothing is kept
 * between recompositions.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.utilities.DateHelper.getEventDayDateTimeUnpretty
import com.galrotro.checkout.presentation.props.EventInfoProps
import com.galrotro.kotlin.extensions.isNotNullOrBlank

object ComposeCheckoutEventInfoView {

    @Composable
    fun EventInfoLineItem(props: EventInfoProps) {
        val shortTitle = props.shortTitle
        val title = if (shortTitle.isNotNullOrBlank()) shortTitle else props.longTitle
        val context = LocalContext.current
        // props.dateLocal must be non-null here, because the !! throws a NullPointerException
        // otherwise and the composition fails; the three TBD flags pass straight to the formatter.
        val date = getEventDayDateTimeUnpretty(
            context = context,
            date = props.dateLocal!!,
            isDateAndTimeTbd = props.isDateAndTimeTbd,
            isDateTbd = props.isDateTbd,
            isTimeTbd = props.isTimeTbd,
        )
        val venueName = props.venueName
        val displayLocation = props.displayLocation
        // When both are present, the combined string resource is filled with venueName then
        // displayLocation; otherwise the non-null one is used, or null when both are missing. For
        // example, venueName "Arena" with no location gives "Arena".
        val venueText = if (venueName != null && displayLocation != null) {
            stringResource(id = R.string.checkout_event_venue_name_and_location, venueName, displayLocation)
        } else {
            venueName ?: displayLocation
        }

        CheckoutSectionComposables.CheckoutSection(
            iconResId = R.drawable.ic_ticket,
            title = title,
            body = {
                Column(
                    modifier = Modifier.padding(start = 48.dp, end = dimensionResource(id = R.dimen.pad_large)),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        text = date,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // A null venueText drops the second line, leaving only the date in the column.
                    if (venueText != null) {
                        DesignSystemText(
                            text = venueText,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            },
        )
    }
}
