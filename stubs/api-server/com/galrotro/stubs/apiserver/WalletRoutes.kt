// Stand-in API server (stubs/api-server): the signed-in account's payment methods and shipping
// addresses, as Settings and checkout read and change them. Payment methods (GalroTroApiServices and
// GalroTroEnterpriseApi): GET /payment_methods?sandbox=, POST /payment_methods (the card the payment
// vault tokenized, as the body), PUT /payment_methods (by its token), DELETE /payment_methods?token=,
// PATCH /payment_methods ({"token", "default"}). Shipping addresses (NetworkShippingAddressStore): GET,
// POST, PUT (by id), DELETE ?id= and PATCH ({"id", "default"}) /shipping_addresses. The seed's
// "payment_methods" and "shipping_addresses" hold each account's (user_id) from the start; changes are
// kept in memory, so a later list sees them. Signed out each answers 401, an unknown token or id 404.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Each store's payment methods and shipping addresses, seeded on first use, each with its user_id. */
private class Wallet(val paymentMethods: MutableList<JsonObject>, val shippingAddresses: MutableList<JsonObject>)

private val wallets = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, Wallet>())

/** The payment-method fields the app's PaymentMethod carries (and the stand-in keeps). */
private val PAYMENT_FIELDS = listOf(
    "token", "first_name", "last_name", "last_four_digits", "expiration_month", "expiration_year", "card_type",
    "address1", "address2", "city", "state", "country", "zip", "sandbox", "default", "eligible_for_recoupment",
)

/** The shipping-address fields the app's ShippingAddress carries. */
private val ADDRESS_FIELDS = listOf("id", "first_name", "last_name", "address_1", "address_2", "city", "state", "country", "postal_code", "phone", "default")

/** The response to a payment method or shipping address request, or null when the request is not one of these routes. */
fun walletRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (segments != listOf("payment_methods") && segments != listOf("shipping_addresses")) return null
    if (request.method !in setOf("GET", "POST", "PUT", "DELETE", "PATCH")) return null
    val user = signedInUser(request) ?: return walletJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val userId = user.getValue("id").jsonPrimitive.content
    val wallet = wallets.getOrPut(store) {
        fun seeded(key: String) = (store.seed[key] as? JsonArray).orEmpty().map { JsonObject(it.jsonObject - "_comment") }.toMutableList()
        Wallet(seeded("payment_methods"), seeded("shipping_addresses"))
    }
    return synchronized(wallet) {
        if (segments[0] == "payment_methods") paymentMethods(wallet.paymentMethods, request, userId) else shippingAddresses(wallet.shippingAddresses, request, userId)
    }
}

/**
 * The payment-method routes over [all] (every account's), for [userId]. A list answers the account's
 * methods of the sandbox asked (sandbox=false when not given), the default first.
 */
private fun paymentMethods(all: MutableList<JsonObject>, request: RecordedRequest, userId: String): MockResponse {
    val sandbox = request.requestUrl?.queryParameter("sandbox")?.toBooleanStrictOrNull() ?: false
    fun mine() = all.filter { it.string("user_id") == userId && (it["sandbox"]?.jsonPrimitive?.booleanOrNull ?: false) == sandbox }
    fun indexOf(token: String?) = all.indexOfFirst { it.string("user_id") == userId && token != null && it.string("token") == token }
    fun setDefault(token: String) = all.replaceAll { m ->
        if (m.string("user_id") == userId) JsonObject(m + ("default" to JsonPrimitive(m.string("token") == token))) else m
    }
    fun methodJson(m: JsonObject) = JsonObject(m.filterKeys { it in PAYMENT_FIELDS })
    val notFound = { token: String? -> walletError(404, "No payment method with token $token.") }
    return when (request.method) {
        "GET" -> walletJson(200, buildJsonObject {
            putJsonObject("meta") { put("status", 200) }
            putJsonArray("payment_methods") { mine().sortedByDescending { it.bool("default") }.forEach { add(methodJson(it)) } }
        })
        "POST", "PUT" -> {
            val body = request.jsonBody() ?: return walletError(422, "The payment method is missing.")
            val token = body.string("token")
            if (request.method == "PUT") {
                val i = indexOf(token)
                if (i < 0) return notFound(token)
                all[i] = JsonObject(all[i] + body.filterKeys { it in PAYMENT_FIELDS && it != "token" && body[it] !is JsonNull })
                if (all[i].bool("default")) setDefault(token!!)
                return walletJson(200, buildJsonObject { put("payment_method", methodJson(all[indexOf(token)])) })
            }
            // The body is the card the payment vault tokenized: its token and the card's details.
            if (token.isNullOrBlank()) return walletError(422, "The card was not tokenized.")
            if (indexOf(token) >= 0) return walletError(422, "This card is already saved.")
            val first = mine().isEmpty()
            all += JsonObject(body.filterKeys { it in PAYMENT_FIELDS && body[it] !is JsonNull } + mapOf(
                "user_id" to JsonPrimitive(userId),
                "sandbox" to JsonPrimitive(sandbox),
                "default" to JsonPrimitive(first || body.bool("default")),
                "eligible_for_recoupment" to JsonPrimitive(body.bool("eligible_for_recoupment")),
            ))
            if (first || body.bool("default")) setDefault(token)
            walletJson(200, buildJsonObject { put("payment_method", methodJson(all[indexOf(token)])) })
        }
        "DELETE" -> {
            val token = request.requestUrl?.queryParameter("token")
            val i = indexOf(token)
            if (i < 0) return notFound(token)
            val wasDefault = all.removeAt(i).bool("default")
            // The account's next method becomes the default when the default one goes.
            if (wasDefault) mine().firstOrNull()?.string("token")?.let(::setDefault)
            walletJson(200, buildJsonObject { putJsonObject("meta") { put("status", 200) } })
        }
        else -> {
            val body = request.jsonBody() ?: return walletError(422, "The payment method is missing.")
            val token = body.string("token")
            if (indexOf(token) < 0) return notFound(token)
            if (body["default"]?.jsonPrimitive?.booleanOrNull != false) setDefault(token!!)
            walletJson(200, buildJsonObject { putJsonObject("meta") { put("status", 200) } })
        }
    }
}

/** The shipping-address routes over [all] (every account's), for [userId]; each change answers the address. */
private fun shippingAddresses(all: MutableList<JsonObject>, request: RecordedRequest, userId: String): MockResponse {
    fun mine() = all.filter { it.string("user_id") == userId }
    fun indexOf(id: String?) = all.indexOfFirst { it.string("user_id") == userId && id != null && it.string("id") == id }
    fun setDefault(id: String) = all.replaceAll { a ->
        if (a.string("user_id") == userId) JsonObject(a + ("default" to JsonPrimitive(a.string("id") == id))) else a
    }
    fun addressJson(a: JsonObject) = JsonObject(a.filterKeys { it in ADDRESS_FIELDS })
    fun answer(id: String) = walletJson(200, buildJsonObject { put("shipping_address", addressJson(all[indexOf(id)])) })
    val notFound = { id: String? -> walletError(404, "No shipping address with id $id.") }
    return when (request.method) {
        "GET" -> walletJson(200, buildJsonObject {
            putJsonArray("shipping_addresses") { mine().sortedByDescending { it.bool("default") }.forEach { add(addressJson(it)) } }
        })
        "POST" -> {
            val body = request.jsonBody() ?: return walletError(422, "The address is missing.")
            val missing = listOf("first_name", "last_name", "address_1", "city", "country", "postal_code").filter { body.string(it).isNullOrBlank() }
            if (missing.isNotEmpty()) return walletError(422, "The address needs ${missing.joinToString(", ")}.")
            val id = ((all.mapNotNull { it.string("id")?.toLongOrNull() }.maxOrNull() ?: 0L) + 1).toString()
            val first = mine().isEmpty()
            all += JsonObject(body.filterKeys { it in ADDRESS_FIELDS && body[it] !is JsonNull } + mapOf(
                "id" to JsonPrimitive(id.toLong()),
                "user_id" to JsonPrimitive(userId),
                "default" to JsonPrimitive(first || body.bool("default")),
            ))
            if (first || body.bool("default")) setDefault(id)
            answer(id)
        }
        "PUT" -> {
            val body = request.jsonBody() ?: return walletError(422, "The address is missing.")
            val id = body.string("id")
            val i = indexOf(id)
            if (i < 0) return notFound(id)
            all[i] = JsonObject(all[i] + body.filterKeys { it in ADDRESS_FIELDS && it != "id" && body[it] !is JsonNull })
            if (all[i].bool("default")) setDefault(id!!)
            answer(id!!)
        }
        "DELETE" -> {
            val id = request.requestUrl?.queryParameter("id")
            val i = indexOf(id)
            if (i < 0) return notFound(id)
            val removed = all.removeAt(i)
            if (removed.bool("default")) mine().firstOrNull()?.string("id")?.let(::setDefault)
            walletJson(200, buildJsonObject { put("shipping_address", addressJson(removed)) })
        }
        else -> {
            val body = request.jsonBody() ?: return walletError(422, "The address is missing.")
            val id = body.string("id")
            if (indexOf(id) < 0) return notFound(id)
            if (body["default"]?.jsonPrimitive?.booleanOrNull != false) setDefault(id!!)
            answer(id!!)
        }
    }
}

private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

private fun JsonObject.bool(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false

private fun RecordedRequest.jsonBody(): JsonObject? =
    runCatching { Json.parseToJsonElement(body.clone().readUtf8()) as? JsonObject }.getOrNull()

private fun kotlinx.serialization.json.JsonArrayBuilder.add(o: JsonObject) = add(o as JsonElement)

private fun walletError(code: Int, message: String) = walletJson(code, buildJsonObject {
    putJsonArray("errors") { add(buildJsonObject { put("code", code); put("message", message) }) }
})

private fun walletJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
