// Stand-in API server (stubs/api-server): the search screen's autosuggest (GET /autosuggest), its
// results computed from the store: the events, performers and venues whose names match every word
// of q, of the kinds types[] asks for (all when none), per_page of each kind, and the best of them
// by score as the top results.
package com.galrotro.stubs.apiserver

import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** The response to a search request, or null when the route is not this one. */
fun searchRoute(store: ApiStore, segments: List<String>, url: HttpUrl, base: String): MockResponse? {
    if (segments != listOf("autosuggest")) return null
    val q = url.queryParameter("q")?.trim().orEmpty()
    val types = url.queryParameterValues("types[]").filterNotNull().toSet()
    fun wanted(type: String) = types.isEmpty() || type in types
    val perPage = url.queryParameter("per_page")?.toIntOrNull() ?: 10
    val events = if (q.isEmpty() || !wanted("event")) emptyList() else
        store.events.filter { store.matches(it, q) }.sortedByDescending { it.score }
    val performers = if (q.isEmpty() || !wanted("performer")) emptyList() else
        store.performers.filter { store.matches(it, q) }.sortedByDescending { it.score }
    val venues = if (q.isEmpty() || !wanted("venue")) emptyList() else
        store.venues.filter { store.matches(it, q) }
    // The top results: the best-scored matches of every kind, performers first on equal score.
    val top = (performers.map { Triple(it.score, "performer", performerResult(store, it, base)) } +
        events.map { Triple(it.score, "event", eventResult(store, it, base)) } +
        venues.map { Triple(0.0, "venue", venueResult(store, it)) })
        .sortedByDescending { it.first }.take(perPage)
    val body = buildJsonObject {
        putJsonObject("meta") { putJsonArray("experiments") {} }
        putJsonArray("events") { events.take(perPage).forEach { add(eventResult(store, it, base)) } }
        putJsonArray("performers") { performers.take(perPage).forEach { add(performerResult(store, it, base)) } }
        putJsonArray("venues") { venues.take(perPage).forEach { add(venueResult(store, it)) } }
        putJsonArray("lists") {}
        putJsonArray("top_results") { top.forEach { (_, type, data) -> addJsonObject { put("type", type); put("data", data) } } }
    }
    return MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(body.toString())
}

private fun eventResult(store: ApiStore, e: ApiStore.Event, base: String): JsonObject = buildJsonObject {
    put("id", e.id)
    put("title", store.title(e))
    put("short_title", store.title(e, short = true))
    put("image", null as String?)
    putJsonObject("venue") {
        put("name", store.venue(e.venueId)?.name.orEmpty())
        put("display_location", store.city.displayName)
    }
    put("datetime_local", e.datetimeLocal.format(DATE_TIME))
    put("datetime_utc", e.datetimeUtc.format(DATE_TIME))
    put("datetime_tbd", false)
    put("date_tbd", false)
    put("time_tbd", false)
    putJsonArray("performers") {
        store.performersOf(e).forEachIndexed { i, p ->
            addJsonObject {
                put("primary", if (e.homePerformerId != null) p.id == e.homePerformerId else i == 0)
                put("image", "$base/images/performers/${p.id}.png")
            }
        }
    }
    putJsonObject("stats") { put("lowest_sg_base_price", e.lowestPrice) }
}

private fun performerResult(store: ApiStore, p: ApiStore.Performer, base: String): JsonObject = buildJsonObject {
    put("id", p.id)
    put("name", p.name)
    put("image", "$base/images/performers/${p.id}.png")
    putJsonObject("stats") { put("event_count", store.events.count { p.id in it.performerIds }) }
    put("official_logo", null as String?)
}

private fun venueResult(store: ApiStore, v: ApiStore.Venue): JsonObject = buildJsonObject {
    put("id", v.id)
    put("name", v.name)
    putJsonObject("stats") { put("event_count", store.events.count { it.venueId == v.id }) }
}
