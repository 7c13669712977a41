// Stand-in API server (stubs/api-server): what the signed-in user tracks, as the tracking tabs sync
// it: GET /subscriptions (tracked events), GET /preferences?tracked=true (tracked performers),
// GET /preferences/venues (tracked venues), and POST / DELETE /preferences/venues?venue.id= (track
// or untrack a venue), POST /subscriptions (form event.id and preference: like tracks the event,
// dislike untracks it; answers the subscription), DELETE /subscriptions?event.id= (untrack an
// event) and POST /preferences (form fields preference, each a JSON {"performer.id", "explicit.preference"}:
// like tracks the performer, dislike or "null" untracks it). The seed's "tracking" (user_id,
// event_ids, performer_ids, venue_ids) says what each user tracks at the start; changes are kept for
// the server's life, so the reads above see them. Signed out these answer 401, an unknown event or
// performer 404.
package com.galrotro.stubs.apiserver

import java.util.concurrent.ConcurrentHashMap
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

/** Venue ids each user tracks, from the seed at first use and then as changed. */
private val trackedVenueIds = ConcurrentHashMap<Long, MutableSet<Long>>()

/** Event and performer ids each user tracks, per store, from the seed at first use and then as changed. */
private val trackedIds = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, MutableMap<String, MutableSet<Long>>>())

/** The ids under [key] ("event_ids", "performer_ids") the user [userId] tracks now, in the order tracked. */
private fun tracked(store: ApiStore, userId: Long, key: String): MutableSet<Long> =
    trackedIds.getOrPut(store) { ConcurrentHashMap() }
        .getOrPut("$userId/$key") { java.util.Collections.synchronizedSet(LinkedHashSet(seededIds(store, userId, key))) }

/** The seed's ids under [key] tracked by the user [userId]. */
private fun seededIds(store: ApiStore, userId: Long, key: String): List<Long> =
    store.seed["tracking"]?.jsonArray.orEmpty().map { it.jsonObject }
        .filter { it.getValue("user_id").jsonPrimitive.long == userId }
        .flatMap { row -> row[key]?.jsonArray.orEmpty().map { it.jsonPrimitive.long } }

/** The performer ids the user [userId] tracks now (read by the ingestion statuses, IngestionRoutes.kt). */
internal fun trackedPerformerIds(store: ApiStore, userId: Long): List<Long> = tracked(store, userId, "performer_ids").toList()

/** The response to a tracking request, or null when the request is not a tracking route. */
fun trackingRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    val url = request.requestUrl ?: return null
    val read = request.method == "GET"
    val isVenues = segments == listOf("preferences", "venues")
    val route = when {
        read && segments == listOf("subscriptions") -> "events"
        request.method in setOf("POST", "DELETE") && segments == listOf("subscriptions") -> "event write"
        request.method == "POST" && segments == listOf("preferences") -> "performer write"
        read && segments == listOf("preferences") && url.queryParameter("tracked") == "true" -> "performers"
        isVenues && request.method in setOf("GET", "POST", "DELETE") -> "venues"
        else -> return null
    }
    val user = signedInUser(request) ?: return json(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val userId = user.getValue("id").jsonPrimitive.long
    val base = "${url.scheme}://${url.host}:${url.port}"
    val meta = buildJsonObject { put("status", 200) }
    return when (route) {
        "event write" -> writeEvent(store, request, userId, base)
        "performer write" -> writePerformers(store, request, userId)
        "events" -> json(200, buildJsonObject {
            put("meta", meta)
            putJsonArray("subscriptions") {
                tracked(store, userId, "event_ids").toList().mapNotNull(store::event).sortedBy { it.datetimeLocal }.forEach { e ->
                    add(buildJsonObject { put("event", store.eventJson(e, base)); put("tracked", true) })
                }
            }
        })
        "performers" -> json(200, buildJsonObject {
            put("meta", meta)
            putJsonArray("preferences") {
                tracked(store, userId, "performer_ids").toList().mapNotNull(store::performer).forEach { p ->
                    add(buildJsonObject { put("performer", store.performerJson(p, base)); put("tracked", true) })
                }
            }
        })
        else -> {
            val ids = trackedVenueIds.getOrPut(userId) { seededIds(store, userId, "venue_ids").toMutableSet() }
            if (request.method != "GET") {
                val id = url.queryParameter("venue.id")?.toLongOrNull()?.takeIf { store.venue(it) != null }
                    ?: return json(404, buildJsonObject { put("status", 404); put("message", "no venue ${url.queryParameter("venue.id")}") })
                if (request.method == "POST") ids += id else ids -= id
            }
            json(200, buildJsonObject {
                put("meta", meta)
                putJsonArray("preferences") {
                    ids.mapNotNull(store::venue).forEach { v ->
                        add(buildJsonObject { put("venue", store.venueJson(v, base)); put("tracked", true) })
                    }
                }
            })
        }
    }
}

/**
 * POST /subscriptions (form event.id, preference like or dislike) tracks or untracks the event and
 * answers the subscription; DELETE /subscriptions?event.id= untracks it.
 */
private fun writeEvent(store: ApiStore, request: RecordedRequest, userId: Long, base: String): MockResponse {
    val fields = if (request.method == "POST") formFields(request) else emptyList()
    val idText = fields.firstOrNull { it.first == "event.id" }?.second ?: request.requestUrl?.queryParameter("event.id")
    val event = idText?.toLongOrNull()?.let(store::event)
        ?: return json(404, buildJsonObject { put("status", 404); put("message", "no event $idText") })
    val ids = tracked(store, userId, "event_ids")
    val like = request.method == "POST" && fields.firstOrNull { it.first == "preference" }?.second == "like"
    if (like) ids += event.id else ids -= event.id
    return json(200, buildJsonObject {
        putJsonObject("meta") { put("status", 200) }
        putJsonObject("subscription") {
            put("quantity", 1)
            put("event", store.eventJson(event, base))
        }
    })
}

/**
 * POST /preferences: each preference field, a JSON {"performer.id", "explicit.preference"}, tracks
 * (like) or untracks (dislike, "null") that performer. Answers the performers now tracked.
 */
private fun writePerformers(store: ApiStore, request: RecordedRequest, userId: Long): MockResponse {
    val changes = formFields(request).filter { it.first == "preference" }.map {
        runCatching { kotlinx.serialization.json.Json.parseToJsonElement(it.second).jsonObject }.getOrNull()
            ?: return json(422, buildJsonObject { put("status", 422); put("message", "a preference is not JSON: ${it.second}") })
    }
    val ids = tracked(store, userId, "performer_ids")
    changes.forEach { change ->
        val id = change["performer.id"]?.jsonPrimitive?.content?.toLongOrNull()?.takeIf { store.performer(it) != null }
            ?: return json(404, buildJsonObject { put("status", 404); put("message", "no performer ${change["performer.id"]}") })
        if (change["explicit.preference"]?.jsonPrimitive?.content == "like") ids += id else ids -= id
    }
    return json(200, buildJsonObject {
        putJsonObject("meta") { put("status", 200) }
        putJsonArray("performer_ids") { ids.toList().forEach { add(it) } }
    })
}

/** A form-encoded request body's fields, in order (a field may repeat). */
private fun formFields(request: RecordedRequest): List<Pair<String, String>> =
    request.body.clone().readUtf8().split('&').filter { it.contains('=') }.map { pair ->
        val (k, v) = pair.split('=', limit = 2)
        java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
    }

private fun json(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
