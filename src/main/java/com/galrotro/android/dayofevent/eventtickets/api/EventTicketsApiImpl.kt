/*
 * Fetches and submits event tickets through the Retrofit service and stamps every ticket with a
 * server-client clock offset. Both the Rx fetch and the suspend acknowledgement call adjust the
 * response through withServerClientDiff, then push it to resultRelay.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.domain.common.model.tickets.EventTicketAcknowledgementsRequest
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import io.reactivex.Single
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

internal class EventTicketsApiImpl(
    private val api: EventTicketsApiService,
) : EventTicketsApi {
    /**
     * Emits only successful responses, and as a PublishRelay it replays nothing to late
     * subscribers.
     */
    val resultRelay: PublishRelay<EventTicketsResponse> = PublishRelay.create()

    override fun response(eventId: String, refreshVersion: Long?): Single<EventTicketsResponse> {
        return api
            .eventTickets(eventId, refreshVersion)
            .map(this::withServerClientDiff)
            .doOnEvent { result, _ ->
                if (result != null) resultRelay.accept(result)
            }
    }

    suspend fun submitAcknowledgements(eventId: String, body: EventTicketAcknowledgementsRequest): EventTicketsResponse {
        // Unlike response, a request that throws skips the relay and the exception reaches the
        // caller.
        return withServerClientDiff(api.submitEventTicketAcknowledgements(eventId = eventId, request = body)).also(resultRelay::accept)
    }

    /**
     * Attaches the difference between the server's sync timestamp and the current UTC time
     * to every ticket of the response. Differences of up to two seconds count as zero.
     *
     * @param result The newly received [EventTicketsResponse]
     */
    private fun withServerClientDiff(result: EventTicketsResponse): EventTicketsResponse {
        val timestamp = result.syncTimestamp?.time
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.time

        // With a sync time of 10,000 ms and now at 7,000 ms the offset is 3,000. A gap of 1,500 ms
        // or a missing timestamp gives 0.
        val serverClientDiff = timestamp?.let { value ->
            (value - now).takeUnless { abs(it) <= 2000L }
        } ?: 0L

        return result.copy(
            ticketGroups = result.ticketGroups?.copy(
                data = result.ticketGroups?.data?.map { ticketGroup ->
                    ticketGroup.copy(
                        tickets = ticketGroup.tickets.map { ticket ->
                            ticket.copy(serverClientDiff = serverClientDiff)
                        }
                    )
                }
            )
        )
    }
}
