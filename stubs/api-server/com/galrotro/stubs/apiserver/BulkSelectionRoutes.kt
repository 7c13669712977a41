// Stand-in API server (stubs/api-server): the bulk sale's event selection, over the signed-in user's
// ticket groups (the seed's "tickets", MyTicketsRoutes.kt) for events not yet over:
// GET /my_tickets/performer_venue_grouping (the groups by the event's primary performer and venue,
// and within those by seat set: section, row, seats and count) and GET /my_tickets/seat_set_grouping
// (one performer-venue grouping, narrowed to one seat set, its events in full). A ticket already
// in one of the user's listings (SellerListingsRoutes.kt) is not sellable. Signed out these answer
// 401, an unknown grouping key 404.
package com.galrotro.stubs.apiserver

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.add
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

private val BULK_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** A performer-venue grouping: its key, primary performer, venue and seat sets (key to ticket groups). */
private class PerformerVenueGrouping(
    val key: String,
    val performer: ApiStore.Performer,
    val venue: ApiStore.Venue,
    val seatSets: Map<String, List<JsonObject>>,
)

/** The user's ticket groups for upcoming events, grouped by primary performer and venue, then seat set. */
private fun groupings(store: ApiStore, userId: Long): List<PerformerVenueGrouping> {
    val now = LocalDateTime.now()
    return ticketGroupsOf(store, userId).mapNotNull { g ->
        val event = store.event(g.getValue("event_id").jsonPrimitive.long)?.takeIf { it.datetimeLocal.isAfter(now) } ?: return@mapNotNull null
        val performer = (event.homePerformerId ?: event.performerIds.firstOrNull())?.let(store::performer) ?: return@mapNotNull null
        val venue = store.venue(event.venueId) ?: return@mapNotNull null
        Triple(performer, venue, g)
    }.groupBy { (p, v, _) -> p to v }.map { (pv, rows) ->
        val (p, v) = pv
        PerformerVenueGrouping(
            key = "pv-${p.id}-${v.id}",
            performer = p,
            venue = v,
            seatSets = rows.map { it.third }.groupBy { seatSetKey(it) },
        )
    }.sortedBy { it.performer.name }
}

/** A seat set's key: section, row, first seat and count. */
private fun seatSetKey(g: JsonObject): String =
    "ss-${ApiStore.slugOf(g.getValue("section").jsonPrimitive.content)}-${ApiStore.slugOf(g.getValue("row").jsonPrimitive.content)}-" +
        "${g.getValue("first_seat").jsonPrimitive.int}-${g.getValue("quantity").jsonPrimitive.int}"

/** The response to a bulk selection request, or null when the request is not one of these routes. */
fun bulkSelectionRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method != "GET" || segments.size != 2 || segments[0] != "my_tickets") return null
    if (segments[1] != "performer_venue_grouping" && segments[1] != "seat_set_grouping") return null
    val user = signedInUser(request)
        ?: return bulkJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val userId = user.getValue("id").jsonPrimitive.long
    val url = request.requestUrl!!
    val base = "${url.scheme}://${url.host}:${url.port}"
    val listed = SellerListings.ofUser(store, userId).flatMap { it.ticketIds }.toSet()
    val all = groupings(store, userId)
    if (segments[1] == "performer_venue_grouping") {
        return bulkJson(200, buildJsonObject {
            putJsonArray("performer_venue_groupings") { all.forEach { add(groupingJson(store, it, it.seatSets, base, listed, full = false)) } }
            putJsonObject("open_status") { putJsonArray("domains_failed") {}; putJsonArray("domains_in_maintenance") {} }
        })
    }
    val key = url.queryParameter("performer_venue_grouping_key")
    val grouping = all.firstOrNull { it.key == key }
        ?: return bulkJson(404, buildJsonObject { put("status", 404); put("message", "No performer and venue grouping $key.") })
    val seatSet = url.queryParameter("seat_set_grouping_key")
    val sets = grouping.seatSets.filterKeys { seatSet.isNullOrEmpty() || it == seatSet }
    if (sets.isEmpty()) return bulkJson(404, buildJsonObject { put("status", 404); put("message", "No seat set grouping $seatSet.") })
    return bulkJson(200, buildJsonObject {
        put("performer_venue_grouping", groupingJson(store, grouping, sets, base, listed, full = true))
    })
}

/** A grouping with [sets]; the [full] form gives each event's sellable counts, dates and other performer. */
private fun groupingJson(
    store: ApiStore,
    grouping: PerformerVenueGrouping,
    sets: Map<String, List<JsonObject>>,
    base: String,
    listed: Set<String>,
    full: Boolean,
) = buildJsonObject {
    put("primary_performer", store.performerJson(grouping.performer, base, primary = true))
    putJsonObject("venue") {
        put("name", grouping.venue.name)
        put("city", store.city.name)
        put("state", store.city.state)
        put("country", store.city.country)
    }
    put("performer_venue_grouping_key", grouping.key)
    put("domain_id", ApiStore.MARKET)
    putJsonArray("seat_set_groupings") {
        sets.forEach { (key, groups) ->
            val first = groups.first()
            val quantity = first.getValue("quantity").jsonPrimitive.int
            val start = first.getValue("first_seat").jsonPrimitive.int
            addJsonObject {
                put("seat_set_grouping_key", key)
                put("section", first.getValue("section").jsonPrimitive.content)
                put("row", first.getValue("row").jsonPrimitive.content)
                put("starting_seat", "$start")
                put("ending_seat", "${start + quantity - 1}")
                put("quantity", quantity)
                put("ga", false)
                put("number_of_events", groups.size)
                putJsonArray("events") {
                    groups.mapNotNull { g -> store.event(g.getValue("event_id").jsonPrimitive.long)?.let { it to g } }
                        .sortedBy { it.first.datetimeLocal }.forEach { (e, g) ->
                            val groupId = g.getValue("id").jsonPrimitive.content
                            val ids = (1..quantity).map { "$groupId-$it" }
                            val sellable = ids.count { it !in listed }
                            addJsonObject {
                                put("title", store.title(e))
                                put("short_title", store.title(e, short = true))
                                put("id", e.id)
                                putJsonArray("seats") {
                                    ids.forEachIndexed { i, id -> addJsonObject { put("seat", "${start + i}"); put("sellable", id !in listed) } }
                                }
                                putJsonArray("ticket_ids") { ids.forEach { add(it) } }
                                put("quantity", quantity)
                                put("ticket_group_id", groupId)
                                if (full) {
                                    put("sellable_quantity", sellable)
                                    put("all_sellable", sellable == quantity)
                                    put("any_sellable", sellable > 0)
                                    put("has_party", store.seed["parties"]?.jsonArray.orEmpty().any {
                                        val party = it as? JsonObject
                                        party?.get("event_id")?.jsonPrimitive?.content == "${e.id}" &&
                                            (party["host"] as? JsonObject)?.get("id")?.jsonPrimitive?.content == g.getValue("user_id").jsonPrimitive.content
                                    })
                                    put("datetime_utc", e.datetimeUtc.format(BULK_DATE))
                                    put("datetime_local", e.datetimeLocal.format(BULK_DATE))
                                    put("datetime_tbd", false)
                                    put("date_tbd", false)
                                    put("time_tbd", false)
                                    val other = e.performerIds.firstOrNull { it != grouping.performer.id }?.let(store::performer)
                                    put("secondary_performer", other?.let { store.performerJson(it, base) } ?: kotlinx.serialization.json.JsonNull)
                                }
                            }
                        }
                }
            }
        }
    }
}

private fun bulkJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
