// Stand-in API server (stubs/api-server): the signed-in user's payout methods, as the payout setup,
// the sale's payout step and the Settings payout-methods page read and write them:
// GET /v2/payout_methods (the user's methods, the kinds one may add and the countries a bank account
// may be in), POST /v2/payout_methods and POST /payout_methods (add one from the request's fields),
// PUT /v2/payout_methods/{id} and PUT /payout_methods/{id} (change one). The kinds one may add are the
// seed's "payout_method_types" (a "legacy" kind is accepted but not offered); the seed's "payout_methods"
// hold each account's (user_id) from the start; methods added are kept for the server's life, so a
// later read lists them. Signed out these answer 401, an unknown or
// another user's method 404, an unknown kind 422.
package com.galrotro.stubs.apiserver

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The payout methods held, per store and user id, the seeded then those added in order (each as it is answered). */
private val payoutMethods = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, MutableMap<String, MutableList<JsonObject>>>())

/** The store's payout methods by user id, seeded from "payout_methods" on first use. */
private fun payoutMethodsByUser(store: ApiStore): MutableMap<String, MutableList<JsonObject>> = payoutMethods.getOrPut(store) {
    ConcurrentHashMap(store.seed["payout_methods"]?.jsonArray.orEmpty().map { it.jsonObject }
        .groupBy { it.getValue("user_id").jsonPrimitive.content }
        .mapValues { (_, methods) -> methods.map { JsonObject(it - "_comment" - "user_id") }.toMutableList() })
}

/** The seed's kinds of payout method one may add: payout_type, display_name, description, country. */
private fun payoutTypes(store: ApiStore): List<JsonObject> =
    store.seed["payout_method_types"]?.jsonArray.orEmpty().map { it.jsonObject }

/** The response to a payout-methods request, or null when the request is not one of these routes. */
fun payoutRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    val path = if (segments.firstOrNull() == "v2") segments.drop(1) else segments
    if (path.firstOrNull() != "payout_methods" || path.size > 2) return null
    val route = when {
        request.method == "GET" && path.size == 1 && segments.size == 2 -> "list"
        request.method == "POST" && path.size == 1 -> "add"
        request.method == "PUT" && path.size == 2 -> "edit"
        else -> return null
    }
    val user = signedInUser(request)
        ?: return payoutJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val userId = user.getValue("id").jsonPrimitive.content
    val mine = payoutMethodsByUser(store).getOrPut(userId) { mutableListOf() }
    return when (route) {
        "list" -> listPayoutMethods(store, mine)
        "add" -> savePayoutMethod(store, request, user, mine, null)
        else -> {
            val old = synchronized(mine) { mine.firstOrNull { it.getValue("id").jsonPrimitive.content == path[1] } }
                ?: return payoutJson(404, buildJsonObject { put("status", 404); put("message", "No payout method ${path[1]}.") })
            savePayoutMethod(store, request, user, mine, old)
        }
    }
}

/**
 * GET /v2/payout_methods: the user's methods, newest first, the kinds one may add and the countries
 * of the bank-account kinds.
 */
private fun listPayoutMethods(store: ApiStore, mine: MutableList<JsonObject>): MockResponse = payoutJson(200, buildJsonObject {
    putJsonObject("meta") { put("status", 200) }
    putJsonArray("payout_methods") { synchronized(mine) { mine.reversed() }.forEach { add(it) } }
    put("requires_1099_data_collection", false)
    putJsonArray("bank_supported_countries") {
        payoutTypes(store).filter { it.string("legacy") != "true" && it.string("payout_type")?.endsWith("bank_account") == true }
            .mapNotNull { it.string("country") }.distinct().forEach { add(it) }
    }
    putJsonArray("creatable_payout_methods") {
        payoutTypes(store).filter { it.string("legacy") != "true" }.forEach { t ->
            addJsonObject {
                put("description", t.string("description"))
                put("display_name", t.string("display_name"))
                put("image_url", null as String?)
                put("payout_type", t.string("payout_type"))
            }
        }
    }
})

/**
 * POST (a new method, [old] null) or PUT (a change to [old]): the method from the request's fields
 * (funding_type one of the seed's kinds, the recipient's name, email, phone, birth date and address;
 * a bank account is described by its number's last four digits), active, answered as payout_method.
 */
private fun savePayoutMethod(
    store: ApiStore,
    request: RecordedRequest,
    user: JsonObject,
    mine: MutableList<JsonObject>,
    old: JsonObject?,
): MockResponse {
    val body = runCatching { Json.parseToJsonElement(request.body.readUtf8()).jsonObject }.getOrNull()
        ?: return payoutJson(422, buildJsonObject { put("status", 422); put("message", "The payout method is not JSON.") })
    val typeName = body.string("funding_type") ?: old?.get("funding")?.jsonObject?.string("type")
    val type = payoutTypes(store).firstOrNull { it.string("payout_type") == typeName }
        ?: return payoutJson(422, buildJsonObject { put("status", 422); put("message", "No payout method of type $typeName may be added.") })
    val oldAddress = old?.get("address") as? JsonObject
    fun field(key: String): JsonElement = body[key]?.takeIf { it is JsonPrimitive && it !is JsonNull }
        ?: old?.get(key) ?: JsonNull
    fun addressField(key: String): JsonElement = body[key]?.takeIf { it is JsonPrimitive && it !is JsonNull }
        ?: oldAddress?.get(key) ?: JsonNull
    val accountNumber = (body["bank_account_number"] as? JsonPrimitive)?.contentOrNull
    val venmo = body.string("venmo_email") ?: body.string("venmo_phone")
    val id = old?.getValue("id")?.jsonPrimitive?.content
        ?: "pm-${user.getValue("id").jsonPrimitive.content}-${synchronized(mine) { mine.size } + 1}"
    val method = buildJsonObject {
        put("id", id)
        put("email", field("email").takeIf { it != JsonNull } ?: user["email"] ?: JsonNull)
        put("phone", field("phone"))
        put("first_name", field("first_name").takeIf { it != JsonNull } ?: user["first_name"] ?: JsonNull)
        put("last_name", field("last_name").takeIf { it != JsonNull } ?: user["last_name"] ?: JsonNull)
        put("date_of_birth", field("date_of_birth"))
        putJsonObject("address") {
            listOf("address1", "address2", "state", "zip", "city").forEach { put(it, addressField(it)) }
            put("country", addressField("country").takeIf { it != JsonNull } ?: type["country"] ?: JsonNull)
        }
        putJsonObject("funding") {
            put("type", type.string("payout_type"))
            putJsonObject("currency") { put("code", if (type.string("country") == "CA") "CAD" else "USD") }
        }
        put("status", "active")
        put("description", when {
            accountNumber != null && accountNumber.length >= 4 -> "Account ending in ${accountNumber.takeLast(4)}"
            venmo != null -> venmo
            else -> old?.string("description") ?: type.string("description")
        })
        put("display_name", type.string("display_name"))
        put("image_url", null as String?)
        put("accepted_stripe_tos", field("accepted_stripe_tos"))
        put("token", field("token"))
        put("entity_type", field("entity_type").takeIf { it != JsonNull } ?: JsonPrimitive("individual"))
    }
    synchronized(mine) {
        val at = mine.indexOfFirst { it.getValue("id").jsonPrimitive.content == id }
        if (at >= 0) mine[at] = method else mine += method
    }
    return payoutJson(200, buildJsonObject {
        putJsonObject("meta") { put("status", 200) }
        put("payout_method", method)
    })
}

private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

private fun payoutJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())

/** The payout methods the user [userId] holds, oldest first (each as GET /v2/payout_methods lists it). */
internal fun payoutMethodsOf(store: ApiStore, userId: String): List<JsonObject> =
    payoutMethodsByUser(store)[userId]?.let { synchronized(it) { it.toList() } }.orEmpty()

/**
 * The payout choices a sale offers the user [userId] (eligible_payout_method_types): one per payout
 * method added, by its id, with its kind, country and currency.
 */
internal fun eligiblePayoutMethodTypes(store: ApiStore, userId: String): kotlinx.serialization.json.JsonArray =
    kotlinx.serialization.json.buildJsonArray {
        payoutMethodsOf(store, userId).forEach { m ->
            val funding = m.getValue("funding").jsonObject
            addJsonObject {
                put("id", m.getValue("id"))
                put("type", funding.getValue("type"))
                put("display_name", m.getValue("display_name"))
                put("country_code", (m["address"] as? JsonObject)?.get("country") ?: JsonNull)
                put("currency", funding.getValue("currency"))
            }
        }
    }
