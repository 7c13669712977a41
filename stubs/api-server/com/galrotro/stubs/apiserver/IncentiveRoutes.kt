// Stand-in API server (stubs/api-server): the incentive program's routes (GET
// crm/incentives/<key>/status, POST crm/incentives/<key>/enrollment, GET crm/incentives/<key>/events/<id>).
// The seed's "incentive_programs" holds each program by key: its required count and promotion; the status
// is computed from the taxonomies of the seed's events (the events that count) and whether the program was
// enrolled in; an event's answer tells whether an order for it would complete the program.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Program keys enrolled in, per store. */
private val enrolledPrograms = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, MutableSet<String>>())

/** The response to an incentive program request, or null when the route is not one of these. */
fun incentiveRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (segments.size !in 4..5 || segments[0] != "crm" || segments[1] != "incentives") return null
    val key = segments[2]
    if (segments.size == 5 && (request.method != "GET" || segments[3] != "events")) return null
    val program = store.seed["incentive_programs"]?.jsonObject?.get(key)?.jsonObject
        ?: return incentiveJson(404, buildJsonObject { put("status", 404); put("message", "no incentive program $key") })
    val enrolled = enrolledPrograms.getOrPut(store) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
    when {
        segments.size == 5 -> return incentiveEvent(store, program, key in enrolled, segments[4])
        request.method == "GET" && segments[3] == "status" -> Unit
        request.method == "POST" && segments[3] == "enrollment" -> enrolled += key
        else -> return null
    }
    val promotion = program.getValue("promotion").jsonObject
    val taxonomyIds = promotion.getValue("taxonomy_ids").jsonArray.map { it.jsonPrimitive.content }
    val required = program.getValue("required_count").jsonPrimitive.int
    // Events of the promotion's taxonomies count as entries once the program is enrolled in.
    val count = if (key in enrolled) store.events.count { e -> e.taxonomyIds.any { it.toString() in taxonomyIds } }.coerceAtMost(required) else 0
    return incentiveJson(200, buildJsonObject {
        put("state", when {
            key !in enrolled -> "eligible_not_enrolled"
            count >= required -> "enrolled_completed"
            else -> "enrolled_in_progress"
        })
        put("current_count", count)
        put("required_count", required)
        put("pending_count", 0)
        put("can_enroll", key !in enrolled)
        put("promotion", promotion)
    })
}

/**
 * GET crm/incentives/<key>/events/<id>: whether confirming an order for the event completes the program.
 * Only an enrolled, in-progress program whose promotion counts the event (by taxonomy) answers
 * completes_on_confirmation, true when the order is the one the count still lacks; otherwise the
 * answer is empty, as the app reads it. An unknown event answers 404.
 */
private fun incentiveEvent(store: ApiStore, program: JsonObject, enrolled: Boolean, eventId: String): MockResponse {
    val event = eventId.toLongOrNull()?.let(store::event)
        ?: return incentiveJson(404, buildJsonObject { put("status", 404); put("message", "no event with id $eventId") })
    val taxonomyIds = program.getValue("promotion").jsonObject.getValue("taxonomy_ids").jsonArray.map { it.jsonPrimitive.content }
    val required = program.getValue("required_count").jsonPrimitive.int
    val counting = store.events.count { e -> e.taxonomyIds.any { it.toString() in taxonomyIds } }
    val counts = event.taxonomyIds.any { it.toString() in taxonomyIds }
    return incentiveJson(200, buildJsonObject {
        if (enrolled && counting < required && counts) put("completes_on_confirmation", counting + 1 >= required)
    })
}

private fun incentiveJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
