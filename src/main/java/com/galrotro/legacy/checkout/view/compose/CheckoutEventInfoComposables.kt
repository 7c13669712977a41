/*
 * Renders the checkout's event section: a calendar-icon section titled with the event title. Under
 * the title sit one line for the event date and time and an optional line for venue and location.
 * The date text is built from the local date and the TBD flags. The venue line depends on which of
 * the two venue fields are present.
 */
package com.galrotro.legacy.checkout.view.compose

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
import com.galrotro.android.utilities.datetime.getEventDayDateTimeUnpretty
import com.galrotro.listingdetail.presentation.props.ListingDetailEventInfoProps

object CheckoutEventInfoComposables {
    @Composable
    internal fun EventInfoSection(
        props: ListingDetailEventInfoProps
    ) {
        val context = LocalContext.current

        // dateLocal must be non-null here, because the !! throws if it is missing. The three TBD
        // flags go to the helper along with the date.
        val eventDateTimeStr = getEventDayDateTimeUnpretty(
            context = context,
            dateLocal = props.dateLocal!!,
            isDateAndTimeTbd = props.isDateAndTimeTbd,
            isDateTbd = props.isDateTbd,
            isTimeTbd = props.isTimeTbd
        )
        // If both fields are present, the combined string resource is used. If only one is
        // present, that one is used alone: venueName "Arena" with no displayLocation yields
        // "Arena". If both are null, the result is null.
        val venueText = when {
            (props.venueName != null && props.displayLocation != null) -> stringResource(
                id = R.string.checkout_event_date_venue_name,
                props.venueName,
                props.displayLocation
            )
            (props.venueName == null) -> props.displayLocation
            else -> props.venueName
        }

        CheckoutSectionComposables.CheckoutSection(
            iconResId = R.drawable.ic_calendar,
            title = props.title,
            headerContent = {
                Column(
                    modifier = Modifier
                        .padding(
                            start = 48.dp,
                            end = dimensionResource(id = R.dimen.spacing_020)
                        ),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The date row is kept to a single line and ellipsized when it is too long.
                    DesignSystemText(
                        text = eventDateTimeStr,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // venueText is null only when both venue fields are missing. In that case this
                    // second line is skipped and only the date row shows.
                    venueText?.let {
                        DesignSystemText(
                            text = it,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        )
    }
}
