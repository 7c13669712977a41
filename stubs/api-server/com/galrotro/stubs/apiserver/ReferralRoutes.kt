// Stand-in API server (stubs/api-server): redeeming a referral or credit link (POST
// users/discount_codes/redeem_token?token=...). The seed's "referral_tokens" holds each token's
// discount (type and amount); the signed-in user who redeems one gets a discount code made from it,
// and the answer lists the user's redeemed codes with the one just added. Signed out it answers
// 401, an unknown token 422. It also answers sending referral invite emails (see referralEmailsRoute).
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Tokens redeemed, per store and user id, in the order redeemed. */
private val redeemedTokens = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, MutableMap<String, MutableList<String>>>())

/** The response to a redeem or send-emails request, or null when the request is not one of these routes. */
fun referralRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method == "POST" && segments == listOf("users", "referrals", "emails")) return referralEmailsRoute(request)
    if (request.method != "POST" || segments != listOf("users", "discount_codes", "redeem_token")) return null
    val user = signedInUser(request)
        ?: return referralJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val token = request.requestUrl?.queryParameter("token")
    val tokens = store.seed["referral_tokens"]?.jsonArray.orEmpty().map { it.jsonObject }
    fun tokenOf(t: String?) = tokens.firstOrNull { it.getValue("token").jsonPrimitive.content == t }
    val referral = tokenOf(token)
        ?: return referralJson(422, buildJsonObject {
            putJsonArray("errors") { add(buildJsonObject { put("code", 422); put("message", "The referral link $token is not valid.") }) }
        })
    val userId = user.getValue("id").jsonPrimitive.content
    val redeemed = redeemedTokens.getOrPut(store) { java.util.concurrent.ConcurrentHashMap() }.getOrPut(userId) { mutableListOf() }
    synchronized(redeemed) { if (token !in redeemed) redeemed += token!! }
    fun codeId(t: String) = "referral-$t-$userId"
    return referralJson(200, buildJsonObject {
        putJsonObject("meta") { put("added_discount_id", codeId(token!!)) }
        putJsonArray("available_discounts") {
            synchronized(redeemed) { redeemed.toList() }.mapNotNull { tokenOf(it) }.forEach { r ->
                val t = r.getValue("token").jsonPrimitive.content
                add(buildJsonObject {
                    put("id", codeId(t))
                    put("label", r.getValue("label").jsonPrimitive.content)
                    put("description", r["description"]?.jsonPrimitive?.content)
                    put("description_why_not_usable", null as String?)
                    put("status", "active")
                    put("discount_type", r.getValue("discount_type").jsonPrimitive.content)
                    put("discount", r.getValue("discount"))
                    put("expiration", null as String?)
                    put("usable_in_this_context", true)
                })
            }
        }
    })
}

/**
 * Sending referral invite emails (POST users/referrals/emails, body {"emails": [...]}): each address
 * gets one result in "data"; a well-formed address is sent, one that is not answers success false
 * with the app's reason for a badly formatted address. Signed out it answers 401.
 */
private fun referralEmailsRoute(request: RecordedRequest): MockResponse {
    signedInUser(request)
        ?: return referralJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val emails = kotlinx.serialization.json.Json.parseToJsonElement(request.body.readUtf8()).jsonObject["emails"]?.jsonArray.orEmpty()
        .map { it.jsonPrimitive.content }
    return referralJson(200, buildJsonObject {
        putJsonObject("meta") { }
        putJsonArray("data") {
            emails.forEach { email ->
                val wellFormed = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)
                add(buildJsonObject {
                    put("contact", email)
                    put("success", wellFormed)
                    put("reason", if (wellFormed) null else "This email address is not formatted correctly")
                })
            }
        }
    })
}

private fun kotlinx.serialization.json.JsonArrayBuilder.add(o: JsonObject) = add(o as kotlinx.serialization.json.JsonElement)

private fun referralJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
