// Stand-in API server (stubs/api-server): the signed-in user's tickets list (GET /2/my_tickets, the
// tickets feed the my-tickets screen pages through). The ticket groups are the seed's "tickets"
// (user_id, event_id, section, row, quantity): the feed lists, for the user the bearer token
// signed in, one pointer per event held, upcoming first by date, each linking to the event's
// tickets (GET /event_tickets/{event id}, PartiesRoutes.kt). Signed out it answers 401.
package com.galrotro.stubs.apiserver

import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** The seed's ticket groups held by the seed user [userId]. */
fun ticketGroupsOf(store: ApiStore, userId: Long): List<JsonObject> =
    store.seed["tickets"]?.jsonArray.orEmpty().map { it.jsonObject }
        .filter { it.getValue("user_id").jsonPrimitive.long == userId }

/** The response to a tickets-list request, or null when the request is not this route. */
fun myTicketsRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method != "GET" || segments != listOf("2", "my_tickets")) return null
    val user = signedInUser(request)
        ?: return myTicketsJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val events = ticketGroupsOf(store, user.getValue("id").jsonPrimitive.long)
        .mapNotNull { store.event(it.getValue("event_id").jsonPrimitive.long) }
        .distinct().sortedBy { it.datetimeLocal }
    return myTicketsJson(200, buildJsonObject {
        putJsonObject("data") {
            put("id", "my_tickets")
            put("data_type", "list")
            put("style_type", "list_vertical")
            putJsonObject("data") {
                putJsonObject("display_info") { put("header", "Upcoming events") }
                putJsonArray("content") {
                    events.forEachIndexed { i, e -> add(pointerJson(store, e, if (i == 0) "featured" else "compact")) }
                }
            }
        }
        putJsonObject("meta") { put("status", 200) }
    })
}

/** One event's pointer: its titles, schedule and venue, as the list row shows them. */
private fun pointerJson(store: ApiStore, e: ApiStore.Event, style: String) = buildJsonObject {
    put("id", "event_tickets_pointer-${e.id}")
    put("data_type", "event_tickets_pointer")
    put("style_type", style)
    putJsonObject("data") {
        put("prefetch", false)
        put("event_id", e.id)
        putJsonObject("schedule") {
            put("event_start_local", e.datetimeLocal.format(DATE_TIME))
            put("event_start_utc", e.datetimeUtc.format(DATE_TIME))
        }
        putJsonObject("display_info") {
            putJsonObject("title") { put("primary", store.title(e)); put("secondary", store.venue(e.venueId)?.name) }
            putJsonObject("short_title") { put("primary", store.title(e, short = true)); put("secondary", store.venue(e.venueId)?.name) }
        }
        store.venue(e.venueId)?.let { v ->
            putJsonObject("venue") {
                put("name", v.name)
                putJsonObject("coordinates") { put("lat", v.lat); put("lon", v.lon) }
                putJsonArray("address_lines") { add(v.address) }
            }
        }
        put("schedule_status", "scheduled")
    }
    putJsonObject("meta") { put("cache", false) }
}

private fun myTicketsJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
