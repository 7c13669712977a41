// Stand-in API server (stubs/api-server): the Arch2 checkout's cart (CheckoutApi, /fastapi-checkout/checkout/v1/carts…):
// a cart of one seeded listing priced from the listing × quantity, changed by later calls, placed as an order; and GET /listings.
package com.galrotro.stubs.apiserver

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

private val CART_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** The one delivery method the stand-in's listings have (event_listings_v2's delivery_info "1"). */
private const val DELIVERY_ID = "1"

/** A cart: [quantity] tickets of [listing], its [customer] fields, [payment] item, and the [orderId] once placed. */
class CheckoutCart(
    val id: String,
    val clickId: Long,
    val listing: ApiStore.Listing,
    var quantity: Int,
    val expiresAt: LocalDateTime,
    var customer: Map<String, String> = emptyMap(),
    var payment: JsonObject? = null,
    var orderId: String? = null,
)

/** The carts opened, by id, and the tickets of each listing taken by placed orders. */
object CheckoutCarts {
    val carts = ConcurrentHashMap<String, CheckoutCart>()
    val ordered = ConcurrentHashMap<String, Int>()

    /** The tickets of [listing] not yet taken by an order. */
    fun left(listing: ApiStore.Listing): Int = listing.quantity - (ordered[listing.id] ?: 0)
}

/**
 * The response to a checkout request, or null when the request is not one of these routes.
 * POST /fastapi-checkout/checkout/v1/carts takes the listing (id, event_id, quantity) and opens a cart kept
 * in [CheckoutCarts] by its id; PATCH …/carts/{id}/listings changes its quantity (one of the listing's
 * splits, at most the tickets not yet ordered) or its delivery method, PATCH …/customer-info the customer
 * (a user_id only the bearer token's user, whose email and name fill the rest), POST and DELETE
 * …/payment-items put or take the card the app chose from its saved payment methods (the payment vault's
 * token as sent), PATCH …/acknowledgements the cart's acknowledgements (it has none), and POST …/orders
 * places the order (a card and a customer email needed), kept with the tickets it took from the listing.
 * GET /listings answers the signed-in seller's own listings (SellerListingsRoutes.kt), which checkout
 * reads to tell whether the listing is the user's. Unknown carts answer 404, an ordered cart 409, bad changes 422,
 * and the order of a listing the seed marks sold out 503.
 */
fun checkoutRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method == "GET" && segments == listOf("listings")) return ownListings(store, request)
    if (segments.take(4) != listOf("fastapi-checkout", "checkout", "v1", "carts")) return null
    if (segments.size == 4) return if (request.method == "POST") createCart(store, request) else null
    val cart = CheckoutCarts.carts[segments[4]] ?: return checkoutError(404, "No cart ${segments[4]}.")
    return synchronized(cart) {
        if (cart.orderId != null) return checkoutError(409, "Cart ${cart.id} was already ordered.")
        when (request.method to segments.getOrNull(5)) {
            "PATCH" to "listings" -> editListing(cart, request)
            "PATCH" to "customer-info" -> customerInfo(store, cart, request)
            "POST" to "payment-items" -> addPayment(cart, request)
            "DELETE" to "payment-items" -> removePayment(cart, request)
            "PATCH" to "acknowledgements" -> acknowledgements(cart, request)
            "POST" to "orders" -> placeOrder(store, cart)
            else -> null
        }
    }
}

/** Opens a cart over the body's one listing, at a quantity it can sell. */
private fun createCart(store: ApiStore, request: RecordedRequest): MockResponse {
    val asked = request.json()?.get("listings")?.let { it as? JsonArray }?.singleOrNull()?.jsonObject
        ?: return checkoutError(422, "A cart takes one listing.")
    val listing = store.listings.firstOrNull {
        it.id == asked.string("id") && it.eventId.toString() == asked.string("event_id")
    } ?: return checkoutError(404, "No listing ${asked.string("id")} for event ${asked.string("event_id")}.")
    val quantity = asked["quantity"]?.jsonPrimitive?.intOrNull ?: 0
    quantityProblem(listing, quantity)?.let { return checkoutError(422, it) }
    val cart = CheckoutCart(
        id = "cart-${CheckoutCarts.carts.size + 1}-${listing.id}",
        clickId = CheckoutCarts.carts.size + 1L,
        listing = listing,
        quantity = quantity,
        expiresAt = LocalDateTime.now().plusMinutes(15),
        customer = signedInUser(request)?.let(::userFields).orEmpty(),
    )
    CheckoutCarts.carts[cart.id] = cart
    return checkoutJson(200, cartJson(cart))
}

/** Why [quantity] tickets of [listing] cannot be bought, or null when they can. */
private fun quantityProblem(listing: ApiStore.Listing, quantity: Int): String? = when {
    quantity !in listing.splits -> "The listing sells ${listing.splits.joinToString()} tickets, not $quantity."
    quantity > CheckoutCarts.left(listing) -> "Only ${CheckoutCarts.left(listing)} tickets of this listing are left."
    else -> null
}

/** Sets the quantity and, when given, the delivery method of the cart's listing. */
private fun editListing(cart: CheckoutCart, request: RecordedRequest): MockResponse {
    val edit = (request.jsonArray()?.singleOrNull() as? JsonObject) ?: return checkoutError(422, "One listing edit is required.")
    if (edit.string("id") != cart.listingId()) return checkoutError(404, "No listing ${edit.string("id")} in cart ${cart.id}.")
    edit.string("selected_delivery_method_id")?.let {
        if (it != DELIVERY_ID) return checkoutError(422, "Delivery method $it is not offered for this listing.")
    }
    edit["quantity"]?.jsonPrimitive?.intOrNull?.let { quantity ->
        quantityProblem(cart.listing, quantity)?.let { return checkoutError(422, it) }
        cart.quantity = quantity
        // The card was put on the cart for the old total.
        cart.payment = cart.payment?.let { JsonObject(it + ("amount" to JsonPrimitive(total(cart).toInt()))) }
    }
    return checkoutJson(200, cartJson(cart))
}

/** Merges the customer fields sent; a user_id must be the signed-in user's, whose email and name fill the rest. */
private fun customerInfo(store: ApiStore, cart: CheckoutCart, request: RecordedRequest): MockResponse {
    val body = request.json() ?: return checkoutError(422, "The customer info is missing.")
    val sent = CUSTOMER_FIELDS.mapNotNull { key -> body.string(key)?.let { key to it } }.toMap()
    val user = sent["user_id"]?.let { id ->
        signedInUser(request)?.takeIf { it.string("id") == id } ?: return checkoutError(403, "User $id is not the signed-in user.")
    }
    cart.customer = cart.customer + user?.let(::userFields).orEmpty() + sent
    return checkoutJson(200, cartJson(cart))
}

/** The customer fields a signed-in [user] gives a cart. */
private fun userFields(user: JsonObject): Map<String, String> =
    listOf("id" to "user_id", "email" to "email", "first_name" to "first_name", "last_name" to "last_name")
        .mapNotNull { (from, to) -> user.string(from)?.let { to to it } }.toMap()

private val CUSTOMER_FIELDS = listOf("user_id", "email", "mobile_phone", "first_name", "last_name")

/** Puts the card sent (its vault token and billing fields) on the cart, in place of any other. */
private fun addPayment(cart: CheckoutCart, request: RecordedRequest): MockResponse {
    val item = (request.jsonArray()?.singleOrNull() as? JsonObject) ?: return checkoutError(422, "One payment item is required.")
    if (item.string("token").isNullOrBlank()) return checkoutError(422, "The card was not tokenized.")
    if (item.string("payment_type") != "creditcard") return checkoutError(422, "Only cards are taken.")
    cart.payment = JsonObject(item.filterKeys { it in PAYMENT_ITEM_FIELDS } + mapOf(
        "id" to JsonPrimitive("pi-${cart.id}-${item.string("token")}"),
        "amount" to JsonPrimitive(total(cart).toInt()),
    ))
    return checkoutJson(200, cartJson(cart))
}

private val PAYMENT_ITEM_FIELDS = listOf(
    "payment_type", "first_name", "last_name", "postal_code", "country", "expiration_month", "expiration_year",
    "address_1", "address_2", "city", "region",
)

/** Takes the payment item named (by its id, sent as token) off the cart. */
private fun removePayment(cart: CheckoutCart, request: RecordedRequest): MockResponse {
    val ids = request.jsonArray().orEmpty().mapNotNull { (it as? JsonObject)?.string("token") }
    if (cart.payment?.string("id")?.let { it in ids } != true) return checkoutError(404, "No payment item ${ids.joinToString()} in cart ${cart.id}.")
    cart.payment = null
    return checkoutJson(200, cartJson(cart))
}

/** The cart asks for no acknowledgements, so any one named is unknown. */
private fun acknowledgements(cart: CheckoutCart, request: RecordedRequest): MockResponse {
    val ids = request.jsonArray().orEmpty().mapNotNull { (it as? JsonObject)?.string("acknowledgement_id") }
    return if (ids.isEmpty()) checkoutJson(200, cartJson(cart)) else checkoutError(404, "No acknowledgement ${ids.joinToString()} in cart ${cart.id}.")
}

/**
 * Places the order: the cart needs a card and a customer email, and its tickets must still be there. A listing
 * the seed marks "sold_out" (its seller's tickets went elsewhere) fails to place upstream: 503, in the legacy
 * error form ({status, message}), which the app takes as a retriable failure.
 */
private fun placeOrder(store: ApiStore, cart: CheckoutCart): MockResponse {
    if (cart.payment == null) return checkoutError(422, "Choose a payment method.")
    if (cart.customer["email"].isNullOrBlank()) return checkoutError(422, "Sign in or give an email for the tickets.")
    quantityProblem(cart.listing, cart.quantity)?.let { return checkoutError(422, it) }
    val soldOut = (store.seed["listings"] as? JsonArray).orEmpty().map { it.jsonObject }
        .any { it.string("id") == cart.listing.id && it.string("sold_out") == "true" }
    if (soldOut) return checkoutError(503, "The tickets of listing ${cart.listing.id} are sold out.")
    CheckoutCarts.ordered.merge(cart.listing.id, cart.quantity, Int::plus)
    cart.orderId = "${9000 + CheckoutCarts.carts.values.count { it.orderId != null } + 1}"
    return checkoutJson(200, buildJsonObject {
        put("cart", cartJson(cart))
        putJsonObject("order") { put("order_id", cart.orderId) }
    })
}

private fun CheckoutCart.listingId() = "$id-l"

private fun money(value: Double, times: Int = 1): BigDecimal =
    BigDecimal.valueOf(value).multiply(BigDecimal(times)).setScale(2, RoundingMode.HALF_UP)

private fun total(cart: CheckoutCart): BigDecimal = money(cart.listing.allInPrice, cart.quantity)

/** The cart in ApiCartOut's fields: its listing priced × quantity, customer, card and line items. */
private fun cartJson(cart: CheckoutCart): JsonObject = buildJsonObject {
    val l = cart.listing
    val price = buildJsonObject {
        put("price_each", JsonPrimitive(money(l.price)))
        put("fees_each", JsonPrimitive(money(l.fees)))
        put("delivery_fees_total", JsonPrimitive(money(0.0)))
        put("tax_total", JsonPrimitive(money(0.0)))
        put("subtotal", JsonPrimitive(total(cart)))
    }
    val delivery = buildJsonObject {
        put("id", DELIVERY_ID)
        put("price_total", JsonPrimitive(money(0.0)))
        put("display_name", "Mobile Transfer")
        put("type", "mobile")
        put("description", "Tickets arrive in the app")
        put("address_required", false)
    }
    putJsonObject("meta") { put("status", 200) }
    put("id", cart.id)
    put("expires_at", cart.expiresAt.format(CART_TIME))
    putJsonObject("customer") { CUSTOMER_FIELDS.forEach { put(it, cart.customer[it]) } }
    putJsonArray("listings") {
        addJsonObject {
            put("id", cart.listingId())
            put("quantity", cart.quantity)
            put("supports_discounts", false)
            put("listing_id", l.id)
            put("event_id", l.eventId)
            put("market_id", 1)
            put("section", l.section)
            put("row", l.row)
            put("notes", JsonNull)
            putJsonArray("splits") { l.splits.filter { it <= CheckoutCarts.left(l) }.forEach { add(JsonPrimitive(it)) } }
            put("initial_price", price)
            put("latest_price", price)
            putJsonArray("available_delivery_methods") { add(delivery) }
            put("selected_delivery_method", delivery)
            putJsonArray("available_price_types") {}
            putJsonArray("selected_price_types") {}
            putJsonArray("available_seat_options") {}
        }
    }
    listOf("available_discounts", "discounts", "available_sgo_add_ons", "sgo_add_ons", "sgo_coupons", "acknowledgements", "problems")
        .forEach { putJsonArray(it) {} }
    putJsonArray("payment_items") { cart.payment?.let { add(it) } }
    putJsonArray("display_line_items") {
        lineItem("item", "Tickets", money(l.price), money(l.price, cart.quantity), cart.quantity)
        lineItem("fees", "Fees", money(l.fees), money(l.fees, cart.quantity), cart.quantity)
        lineItem("total", "Total", total(cart), total(cart), 1)
    }
    put("click_id", cart.clickId)
    putJsonObject("currency") { put("code", "USD"); put("exponent", 2) }
}

private fun kotlinx.serialization.json.JsonArrayBuilder.lineItem(role: String, label: String, each: BigDecimal, total: BigDecimal, quantity: Int) =
    addJsonObject {
        put("role", role)
        put("label", label)
        put("amount_each", JsonPrimitive(each))
        put("amount_total", JsonPrimitive(total))
        put("quantity", quantity)
    }

/** The signed-in seller's own listings (MarketplaceListing's fields), paged by per_page (0: all) and page. */
private fun ownListings(store: ApiStore, request: RecordedRequest): MockResponse {
    val user = signedInUser(request) ?: return checkoutError(401, "No user is signed in.")
    val url = request.requestUrl!!
    val mine = SellerListings.ofUser(store, user.getValue("id").jsonPrimitive.content.toLong())
    val perPage = url.queryParameter("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: mine.size.coerceAtLeast(1)
    val page = url.queryParameter("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    return checkoutJson(200, buildJsonObject {
        put("per_page", perPage)
        put("page", page)
        put("total", mine.size)
        putJsonObject("meta") { put("status", 200) }
        putJsonArray("listings") {
            mine.drop((page - 1) * perPage).take(perPage).forEach { l ->
                addJsonObject {
                    put("id", l.id)
                    put("quantity", l.ticketIds.size)
                    putJsonObject("currency") { put("code", l.currencyCode) }
                    put("price_per_ticket", JsonPrimitive(l.pricePerTicket))
                    put("created_at", l.createdAt.format(CART_TIME))
                    put("avoid_single", l.splitType == "avoid_single")
                    put("allow_splits", l.splitType != "none")
                }
            }
        }
    })
}

private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

private fun RecordedRequest.jsonElement(): JsonElement? = runCatching { Json.parseToJsonElement(body.clone().readUtf8()) }.getOrNull()

private fun RecordedRequest.json(): JsonObject? = jsonElement() as? JsonObject

private fun RecordedRequest.jsonArray(): JsonArray? = jsonElement() as? JsonArray

private fun checkoutError(code: Int, message: String) = checkoutJson(code, buildJsonObject { put("status", code); put("message", message) })

private fun checkoutJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
