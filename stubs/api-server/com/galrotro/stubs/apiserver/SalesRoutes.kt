// Stand-in API server (stubs/api-server): one marketplace sale (GET /sales/{id}), which the app fetches
// when a sale push names it. The seed's "sales" records which of the seed's ticket groups sold how
// many tickets at what price; the answer adds the group's event, the total (price times quantity)
// and the seller's fees (the sale's fee_percent of that total). Only the group's holder may read
// it: signed out it answers 401, another user's sale or an unknown id 404.
package com.galrotro.stubs.apiserver

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The response to a sale request, or null when the request is not this route. */
fun salesRoute(store: ApiStore, request: RecordedRequest, segments: List<String>, base: String): MockResponse? {
    if (request.method != "GET" || segments.size != 2 || segments[0] != "sales") return null
    val user = signedInUser(request)
        ?: return salesJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val groups = ticketGroupsOf(store, user.getValue("id").jsonPrimitive.long)
    val sale = store.seed["sales"]?.jsonArray.orEmpty().map { it.jsonObject }
        .firstOrNull { it.getValue("id").jsonPrimitive.content == segments[1] }
    val group = sale?.let { s -> groups.firstOrNull { it.getValue("id") == s.getValue("ticket_group_id") } }
        ?: return salesJson(404, buildJsonObject { put("status", 404); put("message", "No sale ${segments[1]}.") })
    val quantity = sale.getValue("quantity").jsonPrimitive.content.toInt()
    val price = BigDecimal(sale.getValue("price_per_ticket").jsonPrimitive.content)
    val total = price.multiply(BigDecimal(quantity))
    val fees = total.multiply(BigDecimal(sale.getValue("fee_percent").jsonPrimitive.content)).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
    return salesJson(200, buildJsonObject {
        putJsonObject("sale") {
            put("id", segments[1])
            put("created_at", sale.getValue("created_at").jsonPrimitive.content)
            putJsonObject("currency") { put("code", "USD") }
            put("price_per_ticket", price)
            put("total_fees", fees)
            put("total", total)
            put("quantity", quantity)
            store.event(group.getValue("event_id").jsonPrimitive.long)?.let { put("event", store.eventJson(it, base)) }
        }
        putJsonObject("meta") { put("status", 200) }
    })
}

private fun salesJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
