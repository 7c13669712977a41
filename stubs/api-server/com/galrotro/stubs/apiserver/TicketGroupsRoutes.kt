// Stand-in API server (stubs/api-server): the legacy ticket-group endpoints the tickets controller
// reads (GET /ticket_groups, one page of the signed-in user's groups, upcoming or past by the
// "upcoming" flag, paged by "page" and "per_page"; GET /ticket_groups/{id}, one group with its
// history). The groups are the seed's "tickets" of the user the bearer token signed in, with one
// ticket per seat from "first_seat"; signed out it answers 401, an unknown or foreign id 404.
package com.galrotro.stubs.apiserver

import java.time.LocalDateTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The response to a ticket-group request, or null when the request is not one of these routes. */
fun ticketGroupsRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method != "GET" || segments.firstOrNull() != "ticket_groups" || segments.size > 2) return null
    val url = request.requestUrl ?: return null
    val base = "${url.scheme}://${url.host}:${url.port}"
    val user = signedInUser(request)
        ?: return ticketGroupsJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val groups = ticketGroupsOf(store, user.getValue("id").jsonPrimitive.long)
    if (segments.size == 2) {
        val group = groups.firstOrNull { it.getValue("id").jsonPrimitive.content == segments[1] }
            ?: return ticketGroupsJson(404, buildJsonObject { put("status", 404); put("message", "No ticket group ${segments[1]}.") })
        return ticketGroupsJson(200, buildJsonObject {
            put("ticket_group", ticketGroupJson(store, group, base, withHistory = true))
        })
    }
    val upcoming = url.queryParameter("upcoming")?.toBoolean() ?: true
    val perPage = url.queryParameter("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
    val page = url.queryParameter("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
    val now = LocalDateTime.now()
    val selected = groups
        .mapNotNull { g -> store.event(g.getValue("event_id").jsonPrimitive.long)?.let { g to it } }
        .filter { (_, e) -> if (upcoming) !e.datetimeLocal.isBefore(now) else e.datetimeLocal.isBefore(now) }
        // upcoming soonest first, past most recent first
        .sortedBy { (_, e) -> e.datetimeLocal }
        .let { if (upcoming) it else it.reversed() }
    return ticketGroupsJson(200, buildJsonObject {
        putJsonArray("ticket_groups") {
            selected.drop((page - 1) * perPage).take(perPage).forEach { (g, _) -> add(ticketGroupJson(store, g, base, withHistory = false)) }
        }
        putJsonObject("meta") {
            put("total", selected.size)
            put("per_page", perPage)
            put("page", page)
        }
    })
}

/** One seed ticket group in the legacy form: its seats as tickets, all owned by the user. */
private fun ticketGroupJson(store: ApiStore, group: JsonObject, base: String, withHistory: Boolean) = buildJsonObject {
    val id = group.getValue("id").jsonPrimitive.content
    val eventId = group.getValue("event_id").jsonPrimitive.long
    val quantity = group.getValue("quantity").jsonPrimitive.int
    val firstSeat = group["first_seat"]?.jsonPrimitive?.int ?: 1
    val section = group.getValue("section").jsonPrimitive.content
    val row = group.getValue("row").jsonPrimitive.content
    put("id", id)
    put("total_quantity", quantity)
    put("ownership_quantity", quantity)
    put("ga", false)
    put("url", "$base/ticket_groups/$id")
    put("section", section)
    put("row", row)
    put("electronic", true)
    put("pending", false)
    store.event(eventId)?.let { put("event", store.eventJson(it, base)) }
    putJsonArray("tickets") {
        for (i in 0 until quantity) {
            add(buildJsonObject {
                put("id", "$id${i + 1}".toLong())
                put("seat", (firstSeat + i).toString())
                put("section", section)
                put("row", row)
                put("event_id", eventId)
                put("owns", true)
                put("transferable", true)
                put("sellable", true)
            })
        }
    }
    if (withHistory) putJsonArray("history") {}
}

private fun ticketGroupsJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
