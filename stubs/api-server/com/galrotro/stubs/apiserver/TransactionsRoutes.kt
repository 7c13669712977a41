// Stand-in API server (stubs/api-server): the signed-in account's order history (GET /transactions,
// paged by per_page and page, the order history screen's list). The orders are the seed's
// "tickets" the bearer token's user holds (MyTicketsRoutes.kt): one purchase per ticket group, with
// its event, seats and quantity, newest event first. Signed out it answers 401.
package com.galrotro.stubs.apiserver

import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.add
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

private val ORDER_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** The response to an order-history request, or null when the request is not this route. */
fun transactionsRoute(store: ApiStore, request: RecordedRequest, segments: List<String>, base: String): MockResponse? {
    if (request.method != "GET" || segments != listOf("transactions")) return null
    val user = signedInUser(request)
        ?: return transactionsJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val url = request.requestUrl!!
    val perPage = url.queryParameter("per_page")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
    val page = url.queryParameter("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val orders = ticketGroupsOf(store, user.getValue("id").jsonPrimitive.long)
        .mapNotNull { group -> store.event(group.getValue("event_id").jsonPrimitive.long)?.let { group to it } }
        .sortedByDescending { it.second.datetimeLocal }
    return transactionsJson(200, buildJsonObject {
        putJsonArray("transactions") {
            orders.drop((page - 1) * perPage).take(perPage).forEach { (group, event) ->
                add(buildJsonObject {
                    put("type", "purchase")
                    put("id", group.getValue("id").jsonPrimitive.long)
                    put("created_at", event.datetimeLocal.format(ORDER_DATE))
                    putJsonObject("data") {
                        put("id", group.getValue("id").jsonPrimitive.long)
                        put("event", store.eventJson(event, base))
                        putJsonObject("product") {
                            put("event_id", event.id)
                            put("quantity", group.getValue("quantity").jsonPrimitive.long)
                            put("section", group.getValue("section").jsonPrimitive.content)
                            put("row", group.getValue("row").jsonPrimitive.content)
                        }
                    }
                })
            }
        }
        putJsonObject("meta") { put("per_page", perPage); put("total", orders.size); put("page", page) }
    })
}

private fun transactionsJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
