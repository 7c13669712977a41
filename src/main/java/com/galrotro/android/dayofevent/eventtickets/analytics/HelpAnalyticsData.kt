package com.galrotro.android.dayofevent.eventtickets.analytics

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.Venue
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketGroups
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import kotlinx.parcelize.Parcelize

/**
 * [HelpAnalyticsData] is a immutable subset of [EventTicketsResponse].
 *
 * @param id The id of the event that the [EventTicketsResponse] is a part of.
 * @param ticketGroups TicketGroups that are part of the [EventTicketsResponse].
 * @param title Title of the event related to the [EventTicketsResponse]
 * @param isElectronic Whether the ticket is a electronic ticket or not
 * @param location The location of the event related to the [EventTicketsResponse]
 * @param schedule The schedule of the event related to the [EventTicketsResponse]
 */
@Parcelize
data class HelpAnalyticsData(
    val id: Long,
    val ticketGroups: EventTicketGroups?,
    val title: String?,
    val isElectronic: Boolean,
    val location: Venue?,
    val schedule: Schedule?,
) : Parcelable {
    companion object {

        fun from(eventTicketsResponse: EventTicketsResponse): HelpAnalyticsData {

            // The full title is preferred, with shortTitle as the fallback.
            val title =
                eventTicketsResponse.displayInfo?.title ?: eventTicketsResponse.displayInfo?.shortTitle
            // Null parts are dropped and the rest are joined with spaces, e.g. "A", null, "B"
            // gives "A B". If every part is null, the result is "" rather than null.
            val combinedTitle = listOfNotNull(title?.primary, title?.secondaryPrefix, title?.secondary)
                .filterNotNull()
                .joinToString(" ")

            // if there are any PDFs, the ticket is not electronic
            val isElectronic = eventTicketsResponse.ticketGroups?.data
                ?.filter { it.displayMode == EventTicketGroup.DisplayMode.PDF || it.displayMode == EventTicketGroup.DisplayMode.PLACEHOLDER }
                ?.isNullOrEmpty()
                ?: true

            // The location comes from the first CALENDAR action's meta. It is null when there is
            // no such action.
            val location = eventTicketsResponse.actions
                .firstOrNull { it.type == EventTicketsResponse.Action.Type.CALENDAR }
                ?.meta
                ?.location

            // A non-numeric event id becomes -1. isElectronic is true when ticket groups are
            // absent, and false if any group is PDF or PLACEHOLDER.
            return HelpAnalyticsData(
                id = eventTicketsResponse.eventId.toLongOrNull() ?: -1,
                ticketGroups = eventTicketsResponse.ticketGroups,
                title = combinedTitle,
                isElectronic = isElectronic,
                location = location,
                schedule = eventTicketsResponse.schedule
            )
        }
    }
}
