// Stand-in API server (stubs/api-server): what the signed-in user tracks, as the tracking tabs sync
// it: GET /subscriptions (tracked events), GET /preferences?tracked=true (tracked performers),
// GET /preferences/venues (tracked venues), and POST / DELETE /preferences/venues?venue.id= (track
// or untrack a venue). The seed's "tracking" (user_id, event_ids, performer_ids, venue_ids) says
// what each user tracks at the start; venue changes are kept for the server's life. Signed out
// these answer 401.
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

/** The seed's ids under [key] tracked by the user [userId]. */
private fun seededIds(store: ApiStore, userId: Long, key: String): List<Long> =
    store.seed["tracking"]?.jsonArray.orEmpty().map { it.jsonObject }
        .filter { it.getValue("user_id").jsonPrimitive.long == userId }
        .flatMap { row -> row[key]?.jsonArray.orEmpty().map { it.jsonPrimitive.long } }

/** The response to a tracking request, or null when the request is not a tracking route. */
fun trackingRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    val url = request.requestUrl ?: return null
    val read = request.method == "GET"
    val isVenues = segments == listOf("preferences", "venues")
    val route = when {
        read && segments == listOf("subscriptions") -> "events"
        read && segments == listOf("preferences") && url.queryParameter("tracked") == "true" -> "performers"
        isVenues && request.method in setOf("GET", "POST", "DELETE") -> "venues"
        else -> return null
    }
    val user = signedInUser(request) ?: return json(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val userId = user.getValue("id").jsonPrimitive.long
    val base = "${url.scheme}://${url.host}:${url.port}"
    val meta = buildJsonObject { put("status", 200) }
    return when (route) {
        "events" -> json(200, buildJsonObject {
            put("meta", meta)
            putJsonArray("subscriptions") {
                seededIds(store, userId, "event_ids").mapNotNull(store::event).sortedBy { it.datetimeLocal }.forEach { e ->
                    add(buildJsonObject { put("event", store.eventJson(e, base)); put("tracked", true) })
                }
            }
        })
        "performers" -> json(200, buildJsonObject {
            put("meta", meta)
            putJsonArray("preferences") {
                seededIds(store, userId, "performer_ids").mapNotNull(store::performer).forEach { p ->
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

private fun json(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
