/*
 * Turns each ticket-load result into a new screen state on the view model's state flow. On success
 * it drops forwarded tickets and derives the event's title, venue, date and ids, falling back to
 * defaults for missing values. It also builds a two-color background gradient from the home team's
 * dark color and writes everything in one update. On failure it records the error message and
 * clears the tickets. Both branches stamp the current time and this load's identifier, so the
 * state shows which load it reflects.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils
import com.dalrira.ballpark.tickets.TicketsIdentifier
import com.dalrira.ballpark.tickets.domain.Barcode
import com.dalrira.ballpark.tickets.domain.DateTime
import com.dalrira.ballpark.tickets.domain.Ticket
import com.dalrira.ballpark.tickets.domain.TicketsResponse
import com.dalrira.ballpark.tickets.ui.theme.themeColor
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class TicketsLoadCollector(
    val viewModel: TicketScanViewModel,
    val transactionIdentifier: TicketsIdentifier
) : FlowCollector<Result<TicketsResponse>> {
    override suspend fun emit(value: Result<TicketsResponse>) {
        val stateFlow = viewModel.state
        val capturedTransactionIdentifier = transactionIdentifier
        val result = value
        // A Result is either success or failure, so exactly one of the two update blocks runs per
        // emission.
        if (result.isSuccess) {
            val ticketsResponse = result.getOrThrow()
            // Only forwarded tickets are removed. The action message below still counts the
            // unfiltered list.
            val filteredTickets = ticketsResponse.tickets.filter { it.barcode.state != Barcode.State.FORWARDED }
            val eventData = ticketsResponse.event
            // parseColor throws on a malformed string, so it is caught here. A missing or
            // malformed color falls back to white.
            val homeTeamBackgroundColor: Int =
                eventData?.homeTeam?.primaryDarkColor?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() } ?: android.graphics.Color.WHITE
            // Fallbacks: no dateTime gives "TBD", a dateTime without a time gives an empty string,
            // and a parse or format failure shows the raw time string.
            val dateTimeStr: String = eventData?.dateTime?.let { eventDt ->
                eventDt.time?.let { timeStr ->
                    val logger: Logger by lazy { LoggerFactory.getLogger(DateTime::class.java) }
                    // The formatter accepts an ISO local date-time followed by an optional offset
                    // written as +05:30, +0530, +05 or Z. A time with no offset still parses, but
                    // Instant.from then throws because no offset is present, so the raw string is
                    // shown.
                    val formatter = DateTimeFormatterBuilder()
                        .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                        .optionalStart().appendOffset("+HH:MM", "+00:00").optionalEnd()
                        .optionalStart().appendOffset("+HHMM", "+0000").optionalEnd()
                        .optionalStart().appendOffset("+HH", "Z").optionalEnd()
                        .toFormatter()

                    try {
                        // TimeZone.getTimeZone returns GMT for an unrecognised id, so a bad zone
                        // id shifts the shown time instead of failing.
                        val tz = TimeZone.getTimeZone(eventDt.timeZone)
                        val zonedDateTime =
                            ZonedDateTime.ofInstant(Instant.from(formatter.parse(timeStr)), tz.toZoneId())
                        // Each type uses a pattern that fills its unknown part with TBD. The h:mm
                        // a part renders 19:05 as 7:05 PM, using the default locale.
                        when (eventDt.type) {
                            DateTime.DateType.DATE_TIME -> DateTimeFormatter.ofPattern("EEE, MMM dd • h:mm a")
                                .format(zonedDateTime)

                            DateTime.DateType.TIME -> DateTimeFormatter.ofPattern("'TBD,' h:mm a zzz")
                                .format(zonedDateTime)

                            DateTime.DateType.DATE -> DateTimeFormatter.ofPattern("EEE MMM dd, 'TBD'")
                                .format(zonedDateTime)

                            DateTime.DateType.UNKNOWN -> "Unknown"
                        }
                    } catch (exception: Exception) {
                        // The logger is lazy, so it is only created when parsing fails.
                        logger.warn(
                            "Unable to parse dateTime value: $timeStr with ${eventDt.type} and ${eventDt.timeZone}, ${exception.message}",
                            exception
                        )
                        timeStr
                    }
                } ?: ""
            } ?: "TBD"
            val titleStr: String = eventData?.title ?: "Unknown"
            val venueStr: String = eventData?.venue?.name ?: "TBD"
            val eventIdStr: String = eventData?.gamePk ?: ""
            val teamIdStr: String = eventData?.homeTeam?.id ?: ""

            // A luminance under 0.01 marks a near-black team color. Black is always the first
            // stop. The second stop is either the team color blended 80% toward black, or a color
            // 80% of the way from black to the team color. For the white fallback, the second
            // branch gives a gray of about 204 per channel (0.8 × 255).
            val colorList: List<Color> =
                if (ColorUtils.calculateLuminance(homeTeamBackgroundColor) < 0.01) {
                    // Blend from new color to almost-black
                    listOf(
                        Color.Black,
                        Color(ColorUtils.blendARGB(homeTeamBackgroundColor, android.graphics.Color.BLACK, 0.8F))
                    )
                } else {
                    // Blend from black to new color
                    val mixedColor = Color(ColorUtils.blendARGB(android.graphics.Color.BLACK, homeTeamBackgroundColor, 0.8F))

                    listOf(Color.Black, mixedColor)
                }
            val textColor: Color = Color.White
            val homeTeamLogoUrl = eventData?.homeTeam?.svgDarkLogo ?: ""
            val awayTeamLogoUrl = eventData?.awayTeam?.svgDarkLogo ?: ""

            // update retries its lambda if another writer changed the state in between, so the
            // copy is always built from the latest value.
            stateFlow.update { stateFlowValue: TicketScanState ->
                stateFlowValue.copy(
                    actionState = TicketScanStateActionType.TICKETS_LOADED_SUCCESS,
                    actionMsg = "loaded ${ticketsResponse.tickets.size} tickets: ${LocalDateTime.now()}",
                    ticketsUpdatedDate = LocalDateTime.now(),
                    ticketsIdentifier = capturedTransactionIdentifier,
                    tickets = filteredTickets,
                    eventId = eventIdStr,
                    teamId = teamIdStr,
                    backgroundGradientColorList = colorList,
                    primaryColor = themeColor,
                    title = titleStr,
                    dateTime = dateTimeStr,
                    venue = venueStr,
                    ticketTextColor = textColor,
                    homeTeamLogoUrl = homeTeamLogoUrl,
                    awayTeamLogoUrl = awayTeamLogoUrl
                )
            }
        }

        // On failure the event fields from the previous state are kept; only action, message,
        // time, identifier and tickets are replaced. A null localized message becomes an empty
        // string.
        value.exceptionOrNull()?.let { error ->
            stateFlow.update { stateFlowValue: TicketScanState ->
                val error1 = error
                stateFlowValue.copy(
                    actionState = TicketScanStateActionType.ERROR,
                    actionMsg = error1.localizedMessage ?: "",
                    ticketsUpdatedDate = LocalDateTime.now(),
                    ticketsIdentifier = capturedTransactionIdentifier,
                    tickets = emptyList<Ticket>(),
                )
            }
        }
    }

}
