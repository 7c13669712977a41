// Stand-in API server (stubs/api-server): selling tickets. The sale opens a prelist session for the
// signed-in user's ticket groups (POST /prelist/session, GET /prelist/session/{id}), asks for the
// groups' sale preferences (POST /prelist/preferences: quantities, seats, splits, payout) and prices
// them (POST /v3/prelist/prices: a recommendation from the event's listings in the same section).
// The ticket groups are the seed's "tickets" (MyTicketsRoutes.kt), their tickets "{group id}-{n}";
// the payout choices offered are the user's payout methods (PayoutRoutes.kt), the first one selected.
package com.galrotro.stubs.apiserver

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The prelist sessions opened: session id to the (ticket group, event id, ticket ids) entries it covers. */
object TicketSaleSessions {
    val sessions = ConcurrentHashMap<String, JsonArray>()
}

/** The response to a sale request, or null when the request is not one of these routes. */
fun ticketSaleRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    val route = when {
        request.method == "POST" && segments == listOf("prelist", "session") -> ::createSession
        request.method == "GET" && segments.size == 3 && segments.take(2) == listOf("prelist", "session") -> ::getSession
        request.method == "POST" && segments == listOf("prelist", "preferences") -> ::preferences
        request.method == "POST" && segments == listOf("v3", "prelist", "prices") -> ::prices
        request.method == "POST" && segments == listOf("v3", "prelist", "summary") -> ::summary
        else -> return null
    }
    val user = signedInUser(request) ?: return saleJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val groups = ticketGroupsOf(store, user.getValue("id").jsonPrimitive.content.toLong())
        .associateBy { it.getValue("id").jsonPrimitive.content }
    return route(store, request, segments, groups)
}

/** Opens a session over the request's ticket groups, each one the signed-in user holds for its event. */
private fun createSession(store: ApiStore, request: RecordedRequest, segments: List<String>, groups: Map<String, JsonObject>): MockResponse {
    val data = Json.parseToJsonElement(request.body.readUtf8()).jsonObject["data"]?.jsonArray.orEmpty().map { it.jsonObject }
    val entries = data.map { entry ->
        val group = groups[entry.getValue("ticket_group_id").jsonPrimitive.content]
        if (group == null || group.getValue("event_id").jsonPrimitive.int != entry.getValue("event_id").jsonPrimitive.int) {
            return saleJson(422, buildJsonObject { put("status", 422); put("message", "those tickets are not the signed-in user's to sell") })
        }
        val held = ticketIds(group)
        val asked = entry["seat_set_grouping_ticket_ids"]?.takeIf { it is JsonArray }?.jsonArray?.map { it.jsonPrimitive.content }
        buildJsonObject {
            put("ticket_group_id", group.getValue("id").jsonPrimitive.content)
            put("event_id", group.getValue("event_id").jsonPrimitive.int)
            putJsonArray("seat_set_grouping_ticket_ids") { (asked?.filter { it in held } ?: held).forEach { add(it) } }
        }
    }
    if (entries.isEmpty()) return saleJson(422, buildJsonObject { put("status", 422); put("message", "the session names no ticket group") })
    val id = "ps-${TicketSaleSessions.sessions.size + 1}-${entries.joinToString(".") { it.getValue("ticket_group_id").jsonPrimitive.content }}"
    TicketSaleSessions.sessions[id] = JsonArray(entries)
    return saleJson(200, buildJsonObject { put("session_id", id) })
}

/** A session's ticket groups with their events. */
private fun getSession(store: ApiStore, request: RecordedRequest, segments: List<String>, groups: Map<String, JsonObject>): MockResponse {
    val entries = TicketSaleSessions.sessions[segments[2]]
        ?: return saleJson(404, buildJsonObject { put("status", 404); put("message", "no prelist session ${segments[2]}") })
    val url = request.requestUrl!!
    val base = "${url.scheme}://${url.host}:${url.port}"
    return saleJson(200, buildJsonObject {
        putJsonArray("data") {
            entries.map { it.jsonObject }.forEach { entry ->
                val event = store.event(entry.getValue("event_id").jsonPrimitive.content.toLong()) ?: return@forEach
                addJsonObject {
                    put("ticket_group_id", entry.getValue("ticket_group_id"))
                    put("event", store.eventJson(event, base))
                    put("seat_set_grouping_ticket_ids", entry.getValue("seat_set_grouping_ticket_ids"))
                }
            }
        }
        put("listing", null as String?)
    })
}

/**
 * The sale preferences of the request's ticket groups: any quantity from one to the tickets held
 * (the asked one, else all), the seats running from each group's first seat, and a payout in USD.
 */
private fun preferences(store: ApiStore, request: RecordedRequest, segments: List<String>, groups: Map<String, JsonObject>): MockResponse {
    val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
    val asked = body["ticket_groups"]?.jsonArray.orEmpty().map { it.jsonObject }
    val selected = asked.map { entry ->
        val group = groups[entry.getValue("id").jsonPrimitive.content]
            ?: return saleJson(422, buildJsonObject { put("status", 422); put("message", "those tickets are not the signed-in user's to sell") })
        val ids = entry["seat_set_grouping_ticket_ids"]?.takeIf { it is JsonArray }?.jsonArray?.map { it.jsonPrimitive.content }
        group to (ids ?: ticketIds(group)).filter { it in ticketIds(group) }
    }
    val max = selected.minOfOrNull { it.second.size } ?: 0
    if (max == 0) return saleJson(422, buildJsonObject { put("status", 422); put("message", "no tickets to sell") })
    val quantity = body["quantity"]?.jsonPrimitive?.intOrNull?.coerceIn(1, max) ?: max
    return saleJson(200, buildJsonObject {
        putJsonObject("seat_selection") {
            put("selection_enabled", max > 1)
            putJsonObject("available_selections_by_quantity") {
                (1..max).forEach { q ->
                    putJsonArray("$q") {
                        (1..max - q + 1).forEach { start ->
                            addJsonObject {
                                val seats = seatNumbers(selected.first().first).subList(start - 1, start - 1 + q)
                                put("description", if (q == 1) "Seat ${seats.first()}" else "Seats ${seats.first()}-${seats.last()}")
                                putJsonArray("ticket_position_ids") { (start until start + q).forEach { add(it) } }
                            }
                        }
                    }
                }
            }
            put("message", null as String?)
            putJsonObject("ticket_ids_by_group_and_position") {
                selected.forEach { (group, ids) ->
                    putJsonObject(group.getValue("id").jsonPrimitive.content) { ids.forEachIndexed { i, id -> put("${i + 1}", id) } }
                }
            }
        }
        put("default_quantity", quantity)
        put("min_quantity", 1)
        put("max_quantity", max)
        putJsonObject("split_options_by_quantity") {
            (1..max).forEach { q ->
                putJsonArray("$q") {
                    addJsonObject {
                        put("annotation_text", null as String?)
                        put("type", if (q == 1) "all_only" else "any")
                        put("description", if (q == 1) "Sell the ticket on its own" else "Sell any number of the $q tickets")
                        put("label", if (q == 1) "Single ticket" else "Any quantity")
                        put("short_description", if (q == 1) "Single" else "Any")
                        put("default", true)
                    }
                }
            }
        }
        putJsonObject("payout_details") {
            val payouts = eligiblePayoutMethodTypes(store, signedInUser(request)!!.getValue("id").jsonPrimitive.content)
            put("selected_payout_method_type_id", payouts.firstOrNull()?.jsonObject?.get("id") ?: kotlinx.serialization.json.JsonNull)
            put("eligible_payout_method_types", payouts)
            putJsonArray("eligible_currencies") { addJsonObject { put("code", "USD") } }
        }
        putJsonArray("ticket_groups") {
            selected.forEach { (group, ids) ->
                addJsonObject {
                    put("id", group.getValue("id").jsonPrimitive.content)
                    put("event_id", group.getValue("event_id").jsonPrimitive.int)
                    put("section", group.getValue("section"))
                    put("row", group.getValue("row"))
                    put("total_quantity", ids.size)
                    put("ga", false)
                    putJsonArray("user_marketplaces") {}
                    put("party_details", null as String?)
                    putJsonArray("tickets") {
                        ids.forEach { id ->
                            addJsonObject {
                                put("ticket_id", id)
                                putJsonArray("ticket_meta") {
                                    addJsonObject { put("label", "Seat"); put("type", "seat"); put("value", "${seatNumbers(group)[ticketIds(group).indexOf(id)]}") }
                                }
                            }
                        }
                    }
                    putJsonArray("available_pricing_strategy_types") { add("static") }
                    put("default_pricing_strategy", "static")
                }
            }
        }
        putJsonObject("disclaimers") {
            listOf("smart_pricing", "static").forEach { kind ->
                putJsonObject(kind) {
                    put("agree_terms", "By listing, you agree to the seller terms.")
                    put("marketplaces", null as String?)
                    put("no_sale_guarantee", "A listing is not a guarantee of sale.")
                    put("price_title", "Price per ticket")
                    put("price", null as String?)
                    put("pricing_algorithm", null as String?)
                    putJsonObject("payout_currency") { put("cad", null as String?); put("usd", "Payouts are made in US dollars.") }
                }
            }
        }
        putJsonObject("seat_features") {
            put("available_seat_features", null as String?)
            put("seat_features_by_ticket_group_and_ticket", null as String?)
        }
    })
}

/**
 * Prices each requested ticket group: the price asked (none: the recommendation), allowed from one
 * dollar to ten times the recommendation, which is the average price of the event's listings in the
 * group's section (of all its listings when the section has none).
 */
private fun prices(store: ApiStore, request: RecordedRequest, segments: List<String>, groups: Map<String, JsonObject>): MockResponse {
    val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
    val currency = body["selected_currency_code"]?.jsonPrimitive?.contentOrNull ?: "USD"
    return saleJson(200, buildJsonObject {
        putJsonObject("ticket_groups") {
            body["ticket_groups"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach { entry ->
                val id = entry.getValue("id").jsonPrimitive.content
                val group = groups[id] ?: return@forEach
                val event = store.event(group.getValue("event_id").jsonPrimitive.content.toLong()) ?: return@forEach
                val listings = store.listingsOf(event)
                val inSection = listings.filter { it.section == group.getValue("section").jsonPrimitive.content }.ifEmpty { listings }
                val recommended = inSection.map { it.price }.average().takeIf { !it.isNaN() } ?: event.averagePrice
                putJsonObject(id) {
                    putJsonObject("price_details") {
                        put("max_price_per_ticket", Math.round(recommended * 10).toInt())
                        put("min_price_per_ticket", 1)
                        put("price_field_advisory_text", null as String?)
                        put("price_per_ticket_mode", "base-price")
                        putJsonObject("price_recommendation") {
                            put("range_min", Math.round(inSection.minOfOrNull { it.price } ?: recommended).toInt())
                            put("range_max", Math.round(inSection.maxOfOrNull { it.price } ?: recommended).toInt())
                            put("price", Math.round(recommended).toInt())
                        }
                        put("previously_paid_price_collection", "none")
                        put("min_ai_price_floor", null as String?)
                        put("max_ai_price_floor", null as String?)
                    }
                    putJsonArray("line_items") {}
                }
            }
        }
        putJsonObject("currency") { put("code", currency) }
    })
}

/**
 * The summary of a sale: per ticket group, the quantity at its asked price, the seller fee
 * ([SELLER_FEE_RATE] of it) and the payout; and their totals. The payout is to a method not yet given.
 */
private fun summary(store: ApiStore, request: RecordedRequest, segments: List<String>, groups: Map<String, JsonObject>): MockResponse {
    val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
    val currency = body["selected_currency_code"]?.jsonPrimitive?.contentOrNull ?: "USD"
    val quantity = body["quantity"]?.jsonPrimitive?.intOrNull ?: 1
    val priced = body["ticket_groups"]?.jsonArray.orEmpty().map { it.jsonObject }
        .filter { groups.containsKey(it.getValue("id").jsonPrimitive.content) }
        .map { it.getValue("id").jsonPrimitive.content to java.math.BigDecimal(it.getValue("price_per_ticket").jsonPrimitive.content) }
    fun lineItems(price: java.math.BigDecimal) = buildJsonArray(currency, price.multiply(java.math.BigDecimal(quantity)), price)
    val total = priced.fold(java.math.BigDecimal.ZERO) { sum, (_, price) -> sum + price.multiply(java.math.BigDecimal(quantity)) }
    return saleJson(200, buildJsonObject {
        putJsonObject("ticket_group_line_items") { priced.forEach { (id, price) -> put(id, lineItems(price)) } }
        putJsonObject("payout_details") {
            val payouts = eligiblePayoutMethodTypes(store, signedInUser(request)!!.getValue("id").jsonPrimitive.content)
            val asked = body["selected_payout_method_type_id"]?.jsonPrimitive?.contentOrNull
            val selected = payouts.map { it.jsonObject.getValue("id").jsonPrimitive.content }.let { ids -> asked?.takeIf { it in ids } ?: ids.firstOrNull() }
            put("selected_payout_method_type_id", selected)
            put("eligible_payout_method_types", payouts)
            putJsonObject("outstanding_requirements") {
                put("bank_account", selected == null)
                put("identity", false)
                put("identity_verification", false)
                put("verification_url", null as String?)
                put("disclaimer", null as String?)
            }
        }
        put("total_line_items", buildJsonArray(currency, total, null))
    })
}

/** The line items of [amount]: the tickets, the seller fee and the payout (at [price] a ticket, if given). */
private fun buildJsonArray(currency: String, amount: java.math.BigDecimal, price: java.math.BigDecimal?): JsonArray {
    val fee = amount.multiply(SELLER_FEE_RATE).setScale(2, java.math.RoundingMode.HALF_UP)
    return JsonArray(listOf("item" to ("Tickets" to amount), "fees" to ("Seller fee" to fee.negate()), "total" to ("Payout" to amount - fee)).map { (role, item) ->
        buildJsonObject {
            put("currency_code", currency)
            put("role", role)
            put("unit_price", item.second.toPlainString())
            put("label", item.first)
            put("listing_label", "Listing price")
            put("listing_price", (price ?: amount).toPlainString())
        }
    })
}

private val SELLER_FEE_RATE = java.math.BigDecimal("0.10")

/** The ids of a ticket group's tickets: "{group id}-{n}" for n from one to its quantity. */
private fun ticketIds(group: JsonObject): List<String> {
    val id = group.getValue("id").jsonPrimitive.content
    return (1..group.getValue("quantity").jsonPrimitive.int).map { "$id-$it" }
}

/** The seat numbers of a ticket group's tickets, from its first seat on. */
private fun seatNumbers(group: JsonObject): List<Int> {
    val first = group.getValue("first_seat").jsonPrimitive.int
    return (0 until group.getValue("quantity").jsonPrimitive.int).map { first + it }
}

private fun saleJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
