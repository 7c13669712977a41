/*
 * Renders the event summary row of the bulk ticket sale listing: an optional visiting-team logo
 * beside a column holding the event title and a date line. All content comes from one props
 * object. While its isLoading flag is set, both texts get a shimmer modifier chosen by Style.
 * Placeholder strings fill in whenever loadedOrNull() yields nothing. Style also sets the title
 * colour, but the date line stays tertiary in both styles.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleListingEventInfoProps
import com.galrotro.android.R as CoreResources
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.formatting.date.compose.dateFormatter

internal object BulkTicketSaleListingEventInfoComposables {

    /**
     * Each value maps to one shimmer modifier and one title colour, so a new value must be added
     * to every when below.
     */
    enum class Style {
        Primary, PrimaryAlt
    }

    @Composable
    fun EventInfo(
        modifier: Modifier = Modifier,
        props: BulkTicketSaleListingEventInfoProps,
        style: Style,
    ) {
        // The caller's modifier applies only to this outer row; the texts build their own
        // modifiers from Modifier.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Logo
            if (props is BulkTicketSaleListingEventInfoProps.Loaded.WithVisitingTeamLogo) {
                // Drawn only for the props subtype that carries a logo URL. Otherwise the row
                // starts with the text column, and spacedBy adds no gap before it.
                SgImage(
                    url = props.visitingTeamLogoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(56.dp)
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Event Name
                DesignSystemText(
                    modifier = if (props.isLoading) {
                        // While loading, the text is drawn under the shimmer for the style; once
                        // loaded, the plain Modifier drops it.
                        when (style) {
                            Style.Primary -> Modifier.bulkShimmerPrimary()
                            Style.PrimaryAlt -> Modifier.bulkShimmerPrimaryAlt()
                        }
                    } else {
                        Modifier
                    },
                    text = props.loadedOrNull()?.eventTitle
                        ?: stringResource(id = R.string.bulk_ticket_sale_event_info_title_placeholder),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = when (style) {
                        Style.Primary -> DesignSystemTypography.Color.Primary
                        Style.PrimaryAlt -> DesignSystemTypography.Color.PrimaryAlt
                    },
                )

                // Date / Date and Time
                val dayInWeekFormatter =
                    dateFormatter(stringResource(id = R.string.bulk_ticket_sale_event_info_date_time_format))
                val dayInMonthFormatter =
                    dateFormatter(stringResource(id = R.string.bulk_ticket_sale_event_info_date_format))
                // Both values TBD gives the shared TBD string. A date without a time uses
                // dayInMonthFormatter, built from the date-only format. A full schedule uses
                // dayInWeekFormatter, built from the date-and-time format. The when has no else
                // branch, so its cases must stay exhaustive.
                val dateAndTimeText = when (val eventDateAndTime = props.loadedOrNull()?.eventDateAndTime) {
                    Event.DateTime.DateTbdTimeTbd -> {
                        stringResource(id = CoreResources.string.sg_date_tbd)
                    }

                    is Event.DateTime.TimeTbd -> {
                        dayInMonthFormatter.value(eventDateAndTime.date)
                    }

                    is Event.DateTime.ScheduledDateTime -> {
                        dayInWeekFormatter.value(eventDateAndTime.dateTime)
                    }

                    // Reached when loadedOrNull() returns null or its eventDateAndTime is null.
                    null -> stringResource(id = R.string.bulk_ticket_sale_event_info_date_placeholder)
                }
                // Follows the same isLoading and style rule as the title, so both lines switch the
                // shimmer on and off together.
                DesignSystemText(
                    modifier = if (props.isLoading) {
                        when (style) {
                            Style.Primary -> Modifier.bulkShimmerPrimary()
                            Style.PrimaryAlt -> Modifier.bulkShimmerPrimaryAlt()
                        }
                    } else {
                        Modifier
                    },
                    text = dateAndTimeText,
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }
    }
}
