/*
 * Renders a calendar-style date card for an event. The event's date-time is reduced to a single
 * Date, or to null when no date is set. A known date is drawn as three lines: the month, a large
 * day number and a shaded day name. Each line's text comes from a formatter read from Compose
 * State, so replacing a formatter recomposes the card. When no date is known, a single TBD label
 * replaces all three lines.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.event.Event
import java.util.Date

internal class EventDateCardContent(
    private val eventDateTime: Event.DateTime,
    private val abbreviatedMonthFormatter: State<(Date) -> String>,
    private val dayDateFormatter: State<(Date) -> String>,
    private val abbreviatedDayNameFormatter: State<(Date) -> String>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // Both ScheduledDateTime and TimeTbd supply a date, so a card with an unknown time
            // still shows its day; only DateTbdTimeTbd yields null.
            val dateTime: Date? = when (eventDateTime) {
                Event.DateTime.DateTbdTimeTbd -> null
                is Event.DateTime.ScheduledDateTime -> eventDateTime.dateTime
                is Event.DateTime.TimeTbd -> eventDateTime.date
            }


            when (dateTime) {
                // The TBD label keeps the default width and alignment, unlike the centred
                // full-width lines below.
                null -> {
                    DesignSystemText(
                            text = "TBD",
                            style = DesignSystemTypography.Style.Text1,
                    )
                }
                else -> {
                    DesignSystemText(
                            modifier = Modifier.fillMaxWidth(),
                            text = abbreviatedMonthFormatter.value(dateTime),
                            style = DesignSystemTypography.Style.Text1,
                            textAlign = TextAlign.Center,
                    )
                    DesignSystemText(
                            modifier = Modifier.fillMaxWidth(),
                            text = dayDateFormatter.value(dateTime),
                            style = DesignSystemTypography.Style.Heading2,
                            textAlign = TextAlign.Center,
                    )
                    // Only the day-name line gets a fixed background colour. It is applied before
                    // fillMaxWidth, so the shaded band covers the full width.
                    DesignSystemText(
                            modifier = Modifier.background(Color(0xFFF7F7F8), RectangleShape).fillMaxWidth(),
                            text = abbreviatedDayNameFormatter.value(dateTime),
                            style = DesignSystemTypography.Style.Text1,
                            textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
