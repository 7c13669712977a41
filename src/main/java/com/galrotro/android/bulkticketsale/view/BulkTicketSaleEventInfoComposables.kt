/*
 * Draws an event's title and date as a row: an optional 56 dp logo, then a column with the title
 * above the date. The pager overload picks the page's event out of the screen props and passes it
 * on as Success, or as Loading when there is none. The main overload then draws real text or
 * placeholder strings. Both text lines share one loading flag, so they always shimmer together.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventInfoProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.formatting.date.compose.formattedEventDateTime
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

/**
 * Event title and date line, with the visiting team's logo in front when the event has one.
 */
object BulkTicketSaleEventInfoComposables {

    /**
     * Only the title colour follows the style; the date line is always Tertiary.
     */
    enum class Style {
        /**
         * Primary maps to the Primary typography colour and PrimaryAlt to PrimaryAlt; a new value
         * needs a branch in the title's color when.
         */
        Primary, PrimaryAlt
    }

    /**
     * The event info of the given pager page. While the events load, or when the page has no
     * entry, the shimmering placeholders show.
     */
    @Composable
    fun EventInfo(
        events: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        page: Int,
    ) {
        // The cast to the nullable AsyncData turns any non-Success props into null, and getOrNull
        // keeps an out-of-range page from throwing. Example: with two events, page 2 gives null,
        // so the placeholders show.
        val eventInfoProps = (events.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)
            ?.eventsProps?.getOrNull(page)?.eventInfoProps
        // The pager view always uses the Primary title colour.
        EventInfo(
            props = if (eventInfoProps != null) AsyncProps.Success(eventInfoProps) else AsyncProps.Loading,
            style = Style.Primary,
        )
    }

    /**
     * Both text lines shimmer until props is Success with data.
     */
    @Composable
    fun EventInfo(
        modifier: Modifier = Modifier,
        props: AsyncProps<BulkTicketSaleEventInfoProps, *>,
        style: Style,
    ) {
        // This is null for Loading and for any other non-Success state, so each of them takes the
        // placeholder path.
        val data = props.successOrNull() as BulkTicketSaleEventInfoProps?
        val isLoading = data == null
        // spacedBy puts the theme's horizontal spacing between the logo and the text column only
        // when the logo is drawn.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Logo
            if (data is BulkTicketSaleEventInfoProps.WithVisitingTeamLogo) {
                // Only WithVisitingTeamLogo props carry a logo URL; for other props the text
                // column starts at the start of the row.
                SgImage(
                    url = data.awayTeamLogoUrl,
                    modifier = Modifier.size(56.dp)
                )
            }

            // While isLoading is true, each line shows its placeholder string from resources
            // instead of event data.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Event Name
                DesignSystemText(
                    modifier = Modifier.bulkShimmer(isVisible = isLoading),
                    text = data?.eventTitle ?: stringResource(id = R.string.bulk_event_info_title_placeholder),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = when (style) {
                        Style.Primary -> DesignSystemTypography.Color.Primary
                        Style.PrimaryAlt -> DesignSystemTypography.Color.PrimaryAlt
                    },
                )

                // Date / Date and Time
                DesignSystemText(
                    modifier = Modifier.bulkShimmer(isVisible = isLoading),
                    text = data?.eventDateAndTime?.formattedEventDateTime()
                        ?: stringResource(id = R.string.bulk_event_info_date_placeholder),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }
    }
}
