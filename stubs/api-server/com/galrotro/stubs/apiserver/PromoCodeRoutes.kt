// Stand-in API server (stubs/api-server): the promo-code screen's routes (GET users/discount_codes, the
// signed-in user's codes; POST users/discount_codes with the form field discount_code, applying a code;
// GET users/discount_code_campaigns, the campaigns whose codes the user may add). The seed's
// "discount_codes" holds each code: its id, code, label, discount (type, amount, currency), expiration,
// the users who hold it from the start ("held_by") and, for a campaign's code, its "campaign" (name,
// title, description, image). Codes applied are kept in memory, so a later list sees them. Each route
// answers 401 signed out; applying an unknown, expired or already held code answers 422.
package com.galrotro.stubs.apiserver

import java.time.LocalDateTime
import java.net.URLDecoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Code ids applied, per store and user id, in the order applied. */
private val appliedCodes = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, MutableMap<String, MutableList<Long>>>())

/** The response to a promo-code request, or null when the request is not one of these routes. */
fun promoCodeRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    val route = "${request.method} ${segments.joinToString("/")}"
    if (route !in setOf("GET users/discount_codes", "POST users/discount_codes", "GET users/discount_code_campaigns")) return null
    val user = signedInUser(request)
        ?: return promoJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val userId = user.getValue("id").jsonPrimitive.content
    val codes = (store.seed["discount_codes"] as? JsonArray).orEmpty().map { it.jsonObject }
    val applied = appliedCodes.getOrPut(store) { java.util.concurrent.ConcurrentHashMap() }.getOrPut(userId) { mutableListOf() }
    /** The user's codes: those the seed gives them, then those they applied. */
    fun held(): List<JsonObject> {
        val ids = codes.filter { c -> (c["held_by"] as? JsonArray).orEmpty().any { it.jsonPrimitive.content == userId } }.map { it.id() } +
            synchronized(applied) { applied.toList() }
        return ids.distinct().mapNotNull { id -> codes.firstOrNull { it.id() == id } }
    }
    return when (route) {
        "GET users/discount_codes" -> promoJson(200, buildJsonObject {
            putJsonArray("available_discounts") { held().forEach { add(discountJson(it)) } }
        })
        "GET users/discount_code_campaigns" -> promoJson(200, buildJsonObject {
            val heldIds = held().map { it.id() }.toSet()
            putJsonArray("campaigns") {
                codes.filter { it["campaign"] is JsonObject && !it.expired() }.forEach { c ->
                    val campaign = c.getValue("campaign").jsonObject
                    add(buildJsonObject {
                        putJsonObject("discount_code") { put("code", c.string("code")) }
                        put("name", campaign.string("name"))
                        put("title", campaign.string("title"))
                        put("description", campaign.string("description"))
                        putJsonObject("image") {
                            put("url", request.requestUrl?.let { "${it.scheme}://${it.host}:${it.port}/images/campaigns/${campaign.string("name")}.png" })
                            put("alt", campaign.string("title"))
                        }
                        put("has_been_added", c.id() in heldIds)
                    })
                }
            }
        })
        else -> {
            val entered = request.form()["discount_code"]?.trim().orEmpty()
            val code = codes.firstOrNull { it.string("code").equals(entered, ignoreCase = true) }
                ?: return promoError("The promo code $entered is not valid.")
            if (code.expired()) return promoError("The promo code ${code.string("code")} has expired.")
            if (held().any { it.id() == code.id() }) return promoError("The promo code ${code.string("code")} is already on your account.")
            synchronized(applied) { applied += code.id() }
            promoJson(200, buildJsonObject {
                putJsonArray("available_discounts") { held().forEach { add(discountJson(it)) } }
                putJsonObject("meta") { put("added_discount_id", code.id()) }
            })
        }
    }
}

/** A code in the field names of the app's AvailableDiscount (the user's codes read only its label). */
private fun discountJson(c: JsonObject): JsonObject = buildJsonObject {
    put("id", c.id())
    put("label", c.string("label"))
    put("description", c.string("description"))
    put("discount", c.getValue("discount"))
    put("discount_type", c.string("discount_type"))
    put("expiration", c.string("expiration"))
    put("currency_code", c.string("currency_code"))
    put("category_type", c.string("category_type"))
}

private fun JsonObject.id(): Long = getValue("id").jsonPrimitive.content.toLong()

private fun JsonObject.string(key: String): String? = (this[key] as? JsonElement)?.takeIf { it !is JsonNull }?.jsonPrimitive?.content

private fun JsonObject.expired(): Boolean =
    string("expiration")?.let { LocalDateTime.parse(it).isBefore(LocalDateTime.now()) } ?: false

private fun RecordedRequest.form(): Map<String, String> =
    body.clone().readUtf8().split('&').filter { it.contains('=') }.associate { pair ->
        val (k, v) = pair.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

private fun kotlinx.serialization.json.JsonArrayBuilder.add(o: JsonObject) = add(o as JsonElement)

private fun promoError(message: String) = promoJson(422, buildJsonObject {
    putJsonArray("errors") { add(buildJsonObject { put("code", 422); put("message", message) }) }
})

private fun promoJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
