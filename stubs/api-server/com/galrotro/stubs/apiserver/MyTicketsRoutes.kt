// Stand-in API server (stubs/api-server): the signed-in user's tickets list (GET /2/my_tickets, the
// tickets feed the my-tickets screen pages through). The ticket groups are the seed's "tickets"
// (user_id, event_id, section, row, quantity): the feed lists, for the user the bearer token
// signed in, one pointer per event held, upcoming first by date, each linking to the event's
// tickets (GET /event_tickets/{event id}, PartiesRoutes.kt) and asking the app to fetch them ahead
// of time when the seed's "my_tickets_prefetch" names the event for the user; then one card per
// membership card the seed's "membership_cards" gives the user, whose route names the card the
// app fetches (GET /persistent_cards/{id}, the card with its colours, member and notes; another
// user's or an unknown card 404). Signed out they answer 401.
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

/** The seed's membership cards of the seed user [userId]. */
private fun membershipCardsOf(store: ApiStore, userId: Long): List<JsonObject> =
    store.seed["membership_cards"]?.jsonArray.orEmpty().map { it.jsonObject }
        .filter { it.getValue("user_id").jsonPrimitive.long == userId }

/** The events whose tickets the feed asks the app to fetch ahead of time for the seed user [userId]. */
private fun prefetchedEventIds(store: ApiStore, userId: Long): Set<Long> =
    store.seed["my_tickets_prefetch"]?.jsonArray.orEmpty().map { it.jsonObject }
        .filter { it.getValue("user_id").jsonPrimitive.long == userId }
        .flatMap { p -> p["event_ids"]?.jsonArray.orEmpty().map { it.jsonPrimitive.long } }
        .toSet()

/** The response to a tickets-list or membership-card request, or null when the request is not one of these routes. */
fun myTicketsRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method != "GET") return null
    if (segments.size == 2 && segments[0] == "persistent_cards") return membershipCard(store, request, segments[1])
    if (segments != listOf("2", "my_tickets")) return null
    val user = signedInUser(request)
        ?: return myTicketsJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val userId = user.getValue("id").jsonPrimitive.long
    val events = ticketGroupsOf(store, userId)
        .mapNotNull { store.event(it.getValue("event_id").jsonPrimitive.long) }
        .distinct().sortedBy { it.datetimeLocal }
    val prefetched = prefetchedEventIds(store, userId)
    val base = request.requestUrl?.let { "${it.scheme}://${it.host}:${it.port}" }.orEmpty()
    return myTicketsJson(200, buildJsonObject {
        putJsonObject("data") {
            put("id", "my_tickets")
            put("data_type", "list")
            put("style_type", "list_vertical")
            putJsonObject("data") {
                putJsonObject("display_info") { put("header", "Upcoming events") }
                putJsonArray("content") {
                    events.forEachIndexed { i, e -> add(pointerJson(store, e, if (i == 0) "featured" else "compact", e.id in prefetched)) }
                    membershipCardsOf(store, userId).forEach { add(cardPointerJson(store, it, base)) }
                }
            }
        }
        putJsonObject("meta") { put("status", 200) }
    })
}

/** One event's pointer: its titles, schedule and venue, as the list row shows them. */
private fun pointerJson(store: ApiStore, e: ApiStore.Event, style: String, prefetch: Boolean) = buildJsonObject {
    put("id", "event_tickets_pointer-${e.id}")
    put("data_type", "event_tickets_pointer")
    put("style_type", style)
    putJsonObject("data") {
        put("prefetch", prefetch)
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
    // The pointers are what the app keeps of the feed for offline use (DayOfEventOutputRetainer).
    putJsonObject("meta") { put("cache", true) }
}

/** One membership card's row in the feed: its colours and titles, and the route that names the card. */
private fun cardPointerJson(store: ApiStore, card: JsonObject, base: String) = buildJsonObject {
    val id = card.getValue("id").jsonPrimitive.content
    val performer = store.performer(card.getValue("performer_id").jsonPrimitive.long)
    val textColor = card["text_color"]?.jsonPrimitive?.content
    put("id", "persistent_card-$id")
    put("data_type", "persistent_card")
    put("style_type", "season_ticketholder")
    putJsonObject("data") {
        put("logo_url", "$base/images/performers/${performer?.id}.png")
        put("background_image_url", null as String?)
        put("background_color", card.getValue("background_color").jsonPrimitive.content)
        put("tint_color", card.getValue("tint_color").jsonPrimitive.content)
        putJsonObject("title") {
            put("label", card.getValue("title").jsonPrimitive.content)
            put("value", card.getValue("member_name").jsonPrimitive.content)
            put("label_color", textColor)
            put("value_color", textColor)
        }
        putJsonObject("subtitle") {
            put("label", "Member")
            put("value", card.getValue("member_id").jsonPrimitive.content)
            put("label_color", textColor)
            put("value_color", textColor)
        }
        putJsonObject("meta") { put("domain_slug", performer?.slug) }
        putJsonObject("action") {
            put("type", "route")
            put("text", card.getValue("title").jsonPrimitive.content)
            putJsonObject("meta") { put("path", "galrotro://membership_card/$id") }
        }
        put("description", card.getValue("description").jsonPrimitive.content)
    }
    putJsonObject("meta") { put("cache", false) }
}

/** A membership card of the signed-in user (GET /persistent_cards/{id}), in the card model's fields. */
private fun membershipCard(store: ApiStore, request: RecordedRequest, id: String): MockResponse {
    val url = request.requestUrl ?: return myTicketsJson(400, buildJsonObject { put("status", 400); put("message", "no request url") })
    val base = "${url.scheme}://${url.host}:${url.port}"
    val user = signedInUser(request)
        ?: return myTicketsJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val card = membershipCardsOf(store, user.getValue("id").jsonPrimitive.long)
        .firstOrNull { it.getValue("id").jsonPrimitive.content == id }
        ?: return myTicketsJson(404, buildJsonObject { put("status", 404); put("message", "No membership card $id.") })
    val performer = store.performer(card.getValue("performer_id").jsonPrimitive.long)
    val textColor = card["text_color"]?.jsonPrimitive?.content ?: card.getValue("tint_color").jsonPrimitive.content
    return myTicketsJson(200, buildJsonObject {
        put("id", id)
        put("data_type", "membership_card")
        put("style_type", "card_with_additional_notes")
        putJsonObject("meta") { put("cache_key", id) }
        putJsonObject("data") {
            put("domain_slug", performer?.slug.orEmpty())
            put("performer_id", card.getValue("performer_id").jsonPrimitive.long)
            put("logo_url", "$base/images/performers/${performer?.id}.png")
            put("background_image_url", "$base/images/membership_cards/$id.png")
            put("background_color", card.getValue("background_color").jsonPrimitive.content)
            put("tint_color", card.getValue("tint_color").jsonPrimitive.content)
            putJsonObject("title") { put("value", card.getValue("title").jsonPrimitive.content); put("value_color", textColor) }
            put("member_name", card.getValue("member_name").jsonPrimitive.content)
            put("member_id", card.getValue("member_id").jsonPrimitive.content)
            putJsonArray("additional_notes") {
                card["notes"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach { note ->
                    add(buildJsonObject {
                        put("data_type", "string")
                        put("type", "label_value")
                        put("label", note.getValue("label").jsonPrimitive.content)
                        put("value", note.getValue("value").jsonPrimitive.content)
                    })
                }
            }
        }
    })
}

private fun myTicketsJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
