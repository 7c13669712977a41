/*
 * Compose previews of EventInfo, all in the Primary style with 5 dp padding. One shows the loading
 * state, and two show loaded variants that differ only in whether the visiting team has a logo
 * image.
 */
package com.galrotro.android.bulkticketsale.listing.view

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleListingEventInfoProps
import com.galrotro.android.bulkticketsale.listing.view.BulkTicketSaleListingEventInfoComposables.EventInfo
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.bulk.BulkListingEvent
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.EventId
import com.galrotro.domain.common.model.image.Image
import org.threeten.bp.ZonedDateTime

@Preview
@Composable
private fun PreviewEventInfoLoading() = SgPreview {
    // The date is null, so the date line takes the placeholder branch under the shimmer. Which
    // title shows depends on what loadedOrNull returns for loading props.
    EventInfo(
        modifier = Modifier.padding(5.dp),
        props = BulkTicketSaleListingEventInfoProps(
            isLoading = true,
            eventId = EventId("EVENT_ID"),
            eventTitle = "Event Title",
            eventDateAndTime = null,
            bulkListingEvent = null
        ),
        style = BulkTicketSaleListingEventInfoComposables.Style.Primary
    )
}

@Preview
@Composable
private fun PreviewWithLogo() = SgPreview {
    // ScheduledDateTime from ZonedDateTime.now() routes the date through the date-and-time
    // formatter, so the rendered text changes between runs. The logo Image pairs Uri.EMPTY with a
    // URL, and EventInfo reads only a logo URL from its props.
    EventInfo(
        modifier = Modifier.padding(5.dp),
        props = BulkTicketSaleListingEventInfoProps(
            isLoading = false,
            eventId = EventId("EVENT_ID"),
            eventTitle = "Event Title",
            eventDateAndTime = Event.DateTime.ScheduledDateTime(dateTime = ZonedDateTime.now()),
            bulkListingEvent = BulkListingEvent.Default(
                visitingTeamId = "VISITING_TEAM_ID",
                visitingTeamName = "Team Name",
                visitingTeamLogoImage = Image(
                    id = "1",
                    uri = Uri.EMPTY,
                    url = "https://images.example/media/image/1/team-logo.png"
                )
            )
        ),
        style = BulkTicketSaleListingEventInfoComposables.Style.Primary
    )
}

@Preview
@Composable
private fun PreviewWithoutLogo() = SgPreview {
    // Identical to PreviewWithLogo apart from a null visitingTeamLogoImage.
    EventInfo(
        modifier = Modifier.padding(5.dp),
        props = BulkTicketSaleListingEventInfoProps(
            isLoading = false,
            eventId = EventId("EVENT_ID"),
            eventTitle = "Event Title",
            eventDateAndTime = Event.DateTime.ScheduledDateTime(dateTime = ZonedDateTime.now()),
            bulkListingEvent = BulkListingEvent.Default(
                visitingTeamId = "VISITING_TEAM_ID",
                visitingTeamName = "Team Name",
                visitingTeamLogoImage = null
            )
        ),
        style = BulkTicketSaleListingEventInfoComposables.Style.Primary
    )
}
