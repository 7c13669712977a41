/*
 * Draws the top of a sell-activity detail screen, with the event title and date text on the left
 * and a team matchup or performer image on the right. EventHeader reads everything from
 * EventHeaderProps. The date line's wording depends on which Event.DateTime case is set, and the
 * image depends on which EventImage case is set. The date parameter is handed to both
 * year-conditional formatters, and PerformerImage draws the framed square for the performer case.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.performer.MatchupImageProps
import com.galrotro.android.design.compose.component.performer.PerformerMatchupImages
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.sellactivitydetail.presentation.props.EventHeaderProps
import com.galrotro.android.sellactivitylist.presentation.props.EventImage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.formatting.date.compose.dateFormatterWithConditionalYear

import java.util.Date

object EventHeaderComposables {

    /**
     * The default Date() is evaluated on each call that omits date, so previews or tests can pass
     * a fixed Date to get stable date text.
     */
    @Composable
    fun EventHeader(
        props: EventHeaderProps,
        modifier: Modifier = Modifier,
        date: Date = Date(),
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pins the text column to the start and the image to the end of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column whatever width is left after the 8dp spacer and the
                // image, so a long title wraps within two lines instead of squeezing the image.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DesignSystemText(
                        text = props.eventTitle,
                        style = DesignSystemTypography.Style.Heading4,
                        maxLines = 2
                    )

                    // Copying the property into a local val is what lets the when below smart-cast
                    // to ScheduledDateTime and TimeTbd and read their fields.
                    val eventDateTime = props.eventDateTime
                    // Formats without the year first, with the year second
                    val dateTimeFormatter = dateFormatterWithConditionalYear(
                        stringResource(R.string.event_datetime_format),
                        stringResource(R.string.event_datetime_format_with_year),
                        date
                    )

                    // This formatter is date-only and is used only by the TimeTbd branch, while
                    // dateTimeFormatter serves ScheduledDateTime.
                    val dateFormatter = dateFormatterWithConditionalYear(
                        stringResource(R.string.event_date_format),
                        stringResource(R.string.event_date_format_with_year),
                        date
                    )

                    // The when covers three cases with no else branch, so a new DateTime case will
                    // not compile until it is handled here; for TimeTbd, the formatted date is
                    // inserted into the time-TBD string resource.
                    val eventDateTimeText = when (eventDateTime) {
                        // When both date and time are unknown, no formatter is used and only the
                        // fixed resource text is shown.
                        Event.DateTime.DateTbdTimeTbd -> stringResource(id = R.string.event_date_time_tbd)
                        is Event.DateTime.ScheduledDateTime -> dateTimeFormatter.value(eventDateTime.dateTime)
                        is Event.DateTime.TimeTbd -> stringResource(
                            id = R.string.event_date_set_time_tbd,
                            dateFormatter.value(eventDateTime.date)
                        )
                    }

                    DesignSystemText(
                        text = eventDateTimeText,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }

                Spacer(Modifier.width(8.dp))

                // Both branches apply the same 4dp vertical padding, so the row height does not
                // depend on which image is shown.
                when (val eventImage = props.headerImage) {
                    is EventImage.Matchup -> {
                        // The home team is passed as logoA and the away team as logoB, so swapping
                        // these two values swaps their order on screen.
                        val homeProps = MatchupImageProps.Logo(
                            logoUrl = eventImage.homeTeamLogoUrl,
                            backgroundColor = eventImage.homeTeamBackgroundColor
                        )

                        val awayProps = MatchupImageProps.Logo(
                            logoUrl = eventImage.awayTeamLogoUrl,
                            backgroundColor = eventImage.awayTeamBackgroundColor
                        )

                        PerformerMatchupImages.MatchupImages(
                            logoA = homeProps,
                            logoB = awayProps,
                            modifier = Modifier.padding(
                                vertical = 4.dp
                            ),
                        )
                    }

                    is EventImage.Performer -> {
                        PerformerImage(
                            modifier = Modifier.padding(vertical = 4.dp),
                            url = eventImage.performerImageUrl
                        )
                    }
                }
            }
        }
    }

    /**
     * The modifier has no default, so every caller must pass one; size is applied after it, so a
     * 4dp vertical padding gives a 64dp image inside a 72dp-tall slot.
     */
    @Composable
    fun PerformerImage(
        url: String,
        modifier: Modifier,
    ) {
        Surface(
            modifier = modifier.size(64.dp),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(width = 4.dp, color = Color.White),
            elevation = 4.dp
        ) {
            // Crop fills the whole 64dp rounded square, trimming the edges of images that are not
            // square.
            SgImage(
                url = url,
                null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
