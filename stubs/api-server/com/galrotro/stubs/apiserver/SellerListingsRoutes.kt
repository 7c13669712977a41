// Stand-in API server (stubs/api-server): the signed-in user's own marketplace listings. The seller's
// activity (GET /activities/listings, paged by per_page and the offset l, narrowed by filter, a comma
// list of active_listings, pending_listings, sold_listings, inactive_listings) and one listing's detail
// (GET /activities/listings/{id}); the bulk sale's submit (POST /v3/listings/bulk: one listing per
// ticket group, paid out to one of the user's payout methods, PayoutRoutes.kt) and its status check
// (GET /v2/listings/bulk?listing_id=…, or ?bulk_listing_id=…). The listings at the start are the
// seed's "seller_listings" (a ticket group of the seed's "tickets", the tickets listed, the price);
// the seed's "sales" of a group sell tickets of its listing. Listings created are kept for the
// server's life and read back by both the activity and the status routes. Signed out these answer
// 401; another user's or an unknown listing 404; tickets not the user's 422.
package com.galrotro.stubs.apiserver

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

private val LISTED_AT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** The seller's share of a listing's price kept as fees. */
private val LISTING_FEE_RATE = BigDecimal("0.10")

/**
 * A seller's listing: the [ticketIds] of one ticket group listed at [pricePerTicket] each, created
 * at [createdAt], in the bulk submit [bulkListingId] (null for the seed's).
 */
data class SellerListing(
    val id: String,
    val userId: Long,
    val ticketGroupId: String,
    val eventId: Long,
    val ticketIds: List<String>,
    val pricePerTicket: BigDecimal,
    val pricePerTicketMode: String,
    val pricingStrategyType: String,
    val splitType: String?,
    val createdAt: LocalDateTime,
    val bulkListingId: String?,
    val currencyCode: String,
)

/** The listings of each store: the seed's at first use, then those the bulk submit creates. */
object SellerListings {
    private val byStore = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, MutableList<SellerListing>>())

    fun of(store: ApiStore): MutableList<SellerListing> = byStore.getOrPut(store) {
        java.util.Collections.synchronizedList(seeded(store).toMutableList())
    }

    fun ofUser(store: ApiStore, userId: Long): List<SellerListing> = of(store).let { synchronized(it) { it.filter { l -> l.userId == userId } } }

    private fun seeded(store: ApiStore): List<SellerListing> =
        store.seed["seller_listings"]?.jsonArray.orEmpty().map { it.jsonObject }.mapNotNull { row ->
            val groupId = row.getValue("ticket_group_id").jsonPrimitive.content
            val group = store.seed["tickets"]?.jsonArray.orEmpty().map { it.jsonObject }
                .firstOrNull { it.getValue("id").jsonPrimitive.content == groupId } ?: return@mapNotNull null
            val quantity = row["quantity"]?.jsonPrimitive?.int ?: group.getValue("quantity").jsonPrimitive.int
            SellerListing(
                id = row.getValue("id").jsonPrimitive.content,
                userId = group.getValue("user_id").jsonPrimitive.long,
                ticketGroupId = groupId,
                eventId = group.getValue("event_id").jsonPrimitive.long,
                ticketIds = (1..quantity).map { "$groupId-$it" },
                pricePerTicket = BigDecimal(row.getValue("price_per_ticket").jsonPrimitive.content),
                pricePerTicketMode = "base-price",
                pricingStrategyType = "static",
                splitType = row["split_type"]?.jsonPrimitive?.contentOrNull,
                createdAt = LocalDateTime.parse(row.getValue("created_at").jsonPrimitive.content),
                bulkListingId = null,
                currencyCode = "USD",
            )
        }
}

/** The response to a seller-listings request, or null when the request is not one of these routes. */
fun sellerListingsRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    val route = when {
        request.method == "GET" && segments == listOf("activities", "listings") -> "activity"
        request.method == "GET" && segments.size == 3 && segments.take(2) == listOf("activities", "listings") -> "detail"
        request.method == "POST" && segments == listOf("v3", "listings", "bulk") -> "create"
        request.method == "GET" && segments == listOf("v2", "listings", "bulk") -> "status"
        else -> return null
    }
    val user = signedInUser(request)
        ?: return listingsJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val userId = user.getValue("id").jsonPrimitive.long
    val url = request.requestUrl!!
    val base = "${url.scheme}://${url.host}:${url.port}"
    val mine = SellerListings.ofUser(store, userId)
    return when (route) {
        "activity" -> activity(store, url, base, mine)
        "detail" -> mine.firstOrNull { it.id == segments[2] }?.let { listingsJson(200, buildJsonObject {
            put("transaction", transactionJson(store, it, base, detail = true))
            putJsonObject("meta") { put("status", 200) }
        }) } ?: listingsJson(404, buildJsonObject { put("status", 404); put("message", "No listing ${segments[2]}.") })
        "create" -> createListings(store, request, user, userId)
        else -> {
            val ids = url.queryParameterValues("listing_id").filterNotNull()
            val bulkId = url.queryParameter("bulk_listing_id")
            val asked = mine.filter { (bulkId != null && it.bulkListingId == bulkId) || it.id in ids }
            listingsJson(200, buildJsonObject {
                putJsonArray("success") {
                    asked.forEach { l ->
                        addJsonObject {
                            put("id", l.id)
                            put("event_id", "${l.eventId}")
                            put("bulk_listing_id", l.bulkListingId)
                            put("status", if (sold(store, l) >= l.ticketIds.size) "ALL_SOLD" else "ACTIVE")
                            put("status_display_message", "Listed")
                            put("can_retry_create", false)
                        }
                    }
                }
                putJsonArray("pending") {}
                putJsonArray("failed") {}
            })
        }
    }
}

/** The user's listings, newest first, narrowed by filter and paged by per_page and the offset l. */
private fun activity(store: ApiStore, url: okhttp3.HttpUrl, base: String, mine: List<SellerListing>): MockResponse {
    val filters = url.queryParameter("filter")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
    val shown = mine.sortedByDescending { it.createdAt }.filter { l ->
        filters.isEmpty() || statusTag(store, l).let { tag -> filters.any { f -> tag in FILTER_TAGS[f].orEmpty() } }
    }
    val perPage = url.queryParameter("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
    val offset = url.queryParameter("l")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    val page = shown.drop(offset).take(perPage)
    val next = offset + page.size
    return listingsJson(200, buildJsonObject {
        putJsonArray("transactions") { page.forEach { add(transactionJson(store, it, base, detail = false)) } }
        putJsonObject("meta") {
            put("status", 200)
            put("per_page", perPage)
            put("next_page_url", if (next < shown.size) url.newBuilder().setQueryParameter("l", "$next").build().toString() else null)
            put("total_count", shown.size)
        }
    })
}

/** The status tags each activity filter takes in. */
private val FILTER_TAGS = mapOf(
    "active_listings" to setOf("active", "inactive"),
    "pending_listings" to setOf("pending", "pending_smart_pricing", "listing_pending"),
    "sold_listings" to setOf("sold", "partially_sold", "pending_fulfillment", "payout_pending"),
    "inactive_listings" to setOf("delisted", "unsold", "cancelled"),
)

/** The seed's sales of the listing's ticket group made after it was listed. */
private fun salesOf(store: ApiStore, l: SellerListing): List<JsonObject> =
    store.seed["sales"]?.jsonArray.orEmpty().map { it.jsonObject }.filter { s ->
        s.getValue("ticket_group_id").jsonPrimitive.content == l.ticketGroupId &&
            LocalDateTime.parse(s.getValue("created_at").jsonPrimitive.content) >= l.createdAt
    }

private fun sold(store: ApiStore, l: SellerListing): Int =
    salesOf(store, l).sumOf { it.getValue("quantity").jsonPrimitive.int }.coerceAtMost(l.ticketIds.size)

/** sold, partially_sold, unsold (the event is over), or active. */
private fun statusTag(store: ApiStore, l: SellerListing): String {
    val sold = sold(store, l)
    val over = store.event(l.eventId)?.datetimeLocal?.isBefore(LocalDateTime.now()) ?: true
    return when {
        sold >= l.ticketIds.size -> "sold"
        sold > 0 && !over -> "partially_sold"
        sold > 0 -> "sold"
        over -> "unsold"
        else -> "active"
    }
}

/** A listing as an activity transaction; the [detail] form adds its status timeline. */
private fun transactionJson(store: ApiStore, l: SellerListing, base: String, detail: Boolean): JsonObject = buildJsonObject {
    val group = store.seed["tickets"]?.jsonArray.orEmpty().map { it.jsonObject }
        .firstOrNull { it.getValue("id").jsonPrimitive.content == l.ticketGroupId }
    val sales = salesOf(store, l)
    val sold = sold(store, l)
    val remaining = l.ticketIds.size - sold
    val payout = l.pricePerTicket.subtract(l.pricePerTicket.multiply(LISTING_FEE_RATE)).setScale(2, RoundingMode.HALF_UP)
    val tag = statusTag(store, l)
    val created = l.createdAt.format(LISTED_AT)
    put("type", "listing")
    put("id", l.id)
    put("created_at", created)
    put("activity_url", "$base/activities/listings/${l.id}")
    put("activity_path", "/activities/listings/${l.id}")
    putJsonObject("data") {
        put("id", l.id)
        put("created_at", created)
        putJsonArray("user_marketplace_ids") {}
        putJsonArray("user_marketplaces") {}
        put("quantity", l.ticketIds.size)
        put("current_quantity", remaining)
        put("split_option", l.splitType?.let { t -> buildJsonObject {
            put("annotation_text", null as String?)
            put("type", t)
            put("description", null as String?)
            put("label", null as String?)
            put("short_description", null as String?)
            put("default", false)
        } } ?: JsonNull)
        put("price_per_ticket", l.pricePerTicket.toPlainString())
        put("base_price_per_ticket", l.pricePerTicket.toPlainString())
        put("payout_per_ticket", payout.toPlainString())
        put("price_per_ticket_mode", l.pricePerTicketMode)
        put("price_recommendation", null as String?)
        put("primary_status_tag", tag)
        putJsonArray("additional_status_tags") {}
        put("secondary_status", null as String?)
        putJsonObject("currency") { put("code", l.currencyCode) }
        put("status", if (remaining > 0 && tag != "unsold") "active" else "closed")
        put("closed_at", null as String?)
        store.event(l.eventId)?.let { put("event", store.eventJson(it, base)) }
        putJsonObject("pricing_strategy") {
            put("price_per_ticket_mode", l.pricePerTicketMode)
            put("type", l.pricingStrategyType)
            put("price_per_ticket", l.pricePerTicket.toPlainString())
            put("smart_pricing_risk_preference", null as String?)
            put("ai_price_floor", null as String?)
            put("currency_code", l.currencyCode)
        }
        putJsonObject("ticket_group") {
            put("id", l.ticketGroupId)
            put("total_quantity", l.ticketIds.size)
            put("ownership_quantity", l.ticketIds.size)
            put("ga", false)
            if (group != null) {
                put("section", group.getValue("section"))
                put("row", group.getValue("row"))
                val first = group.getValue("first_seat").jsonPrimitive.int
                val seats = l.ticketIds.map { first + it.substringAfterLast('-').toInt() - 1 }
                put("seats", if (seats.size == 1) "${seats[0]}" else "${seats.first()}-${seats.last()}")
            }
            putJsonArray("tickets") {}
            putJsonArray("user_marketplaces") {}
        }
        val saleJsons = sales.map { s ->
            buildJsonObject {
                put("id", s.getValue("id").jsonPrimitive.content)
                put("quantity", s.getValue("quantity").jsonPrimitive.int)
                put("user_email", null as String?)
                put("order_display_id", s.getValue("id").jsonPrimitive.content)
                put("order_status", "completed")
                put("payout", null as String?)
            }
        }
        put("sale", saleJsons.firstOrNull() ?: JsonNull)
        put("sales", JsonArray(saleJsons))
        put("potential_payout_if_remaining_sold", payout.multiply(BigDecimal(remaining)).toPlainString())
        put("total_payout", payout.multiply(BigDecimal(sold)).toPlainString())
        put("total_payout_from_already_sold", payout.multiply(BigDecimal(sold)).toPlainString())
        put("total_payout_if_remaining_sold", payout.multiply(BigDecimal(l.ticketIds.size)).toPlainString())
        if (detail) putJsonObject("status_display") {
            put("title", when (tag) { "sold" -> "Sold"; "partially_sold" -> "Partially sold"; "unsold" -> "Not sold"; else -> "Listed" })
            put("subtitle", "$sold of ${l.ticketIds.size} sold")
            put("title_color", if (tag == "unsold") "critical" else if (sold > 0) "success" else "primary")
            put("subtitle_color", "tertiary")
            putJsonArray("timeline") {
                addJsonObject {
                    put("id", "listed"); put("label", "Listed"); put("status", "completed"); put("icon", "checkmark")
                    put("date", created)
                }
                addJsonObject {
                    put("id", "sold"); put("label", if (sold > 0) "$sold sold" else "Sold")
                    put("status", if (sold >= l.ticketIds.size) "completed" else if (tag == "unsold") "expired" else "current")
                    put("icon", if (sold > 0) "checkmark" else "clock")
                    sales.lastOrNull()?.let { put("date", it.getValue("created_at").jsonPrimitive.content) }
                }
                addJsonObject {
                    put("id", "paid"); put("label", "Paid out"); put("status", "pending"); put("icon", "clock")
                }
            }
        }
    }
}

/**
 * POST /v3/listings/bulk: one listing per requested ticket group the user holds, its tickets those
 * asked (of the group's), at the strategy's price; all in one new bulk listing, paid out to the
 * user's payout method selected_payout_method_type_id.
 */
private fun createListings(store: ApiStore, request: RecordedRequest, user: JsonObject, userId: Long): MockResponse {
    val body = runCatching { Json.parseToJsonElement(request.body.readUtf8()).jsonObject }.getOrNull()
        ?: return listingsJson(422, buildJsonObject { put("status", 422); put("message", "The listings are not JSON.") })
    val payoutId = (body["selected_payout_method_type_id"] as? JsonPrimitive)?.contentOrNull
    val payout = payoutMethodsOf(store, "$userId").firstOrNull { it.getValue("id").jsonPrimitive.content == payoutId }
        ?: return listingsJson(422, buildJsonObject { put("status", 422); put("message", "No payout method $payoutId.") })
    val groups = ticketGroupsOf(store, userId).associateBy { it.getValue("id").jsonPrimitive.content }
    val all = SellerListings.of(store)
    val created = synchronized(all) {
        val bulkId = "${all.mapNotNull { it.bulkListingId?.toLongOrNull() }.maxOrNull()?.plus(1) ?: 1L}"
        var next = all.mapNotNull { it.id.toLongOrNull() }.maxOrNull()?.plus(1) ?: 1L
        val made = body["listings"]?.jsonArray.orEmpty().map { it.jsonObject }.map { entry ->
            val groupId = entry.getValue("ticket_group_id").jsonPrimitive.content
            val group = groups[groupId]
                ?: return listingsJson(422, buildJsonObject { put("status", 422); put("message", "those tickets are not the signed-in user's to sell") })
            val held = (1..group.getValue("quantity").jsonPrimitive.int).map { "$groupId-$it" }
            val ids = entry["ticket_ids"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }.filter { it in held }.distinct()
                .ifEmpty { return listingsJson(422, buildJsonObject { put("status", 422); put("message", "no tickets of group $groupId to list") }) }
            val strategy = entry["pricing_strategy"] as? JsonObject
            SellerListing(
                id = "${next++}",
                userId = userId,
                ticketGroupId = groupId,
                eventId = group.getValue("event_id").jsonPrimitive.long,
                ticketIds = ids,
                pricePerTicket = BigDecimal((strategy?.get("price_per_ticket") as? JsonPrimitive)?.contentOrNull ?: "0"),
                pricePerTicketMode = (strategy?.get("price_per_ticket_mode") as? JsonPrimitive)?.contentOrNull ?: "base-price",
                pricingStrategyType = (strategy?.get("type") as? JsonPrimitive)?.contentOrNull ?: "static",
                splitType = (entry["split_type"] as? JsonPrimitive)?.contentOrNull,
                createdAt = LocalDateTime.now().withNano(0),
                bulkListingId = bulkId,
                currencyCode = (body["selected_currency_code"] as? JsonPrimitive)?.contentOrNull ?: "USD",
            )
        }
        if (made.isEmpty()) return listingsJson(422, buildJsonObject { put("status", 422); put("message", "the request lists no tickets") })
        all += made
        made
    }
    return listingsJson(200, buildJsonObject {
        put("payout_method", payout)
        putJsonArray("listings") {
            created.forEach { l ->
                addJsonObject {
                    put("id", l.id)
                    put("bulk_listing_id", l.bulkListingId)
                    put("event_id", "${l.eventId}")
                    put("ticket_group_id", l.ticketGroupId)
                }
            }
        }
    })
}

private fun listingsJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
