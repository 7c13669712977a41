// Stand-in API server (stubs/api-server): the signed-in account's routes that the settings screen
// and its destinations read (GET /account_credits). The seed's "account_credits" gives a user's wallet
// (user_id, the balance, currency_code and transactions); signed out, or for a user the seed gives
// none, these answer as the API does to a request with no signed-in user: 401.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The response to an account request, or null when the route is not one of these. */
fun accountRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method != "GET" || segments != listOf("account_credits")) return null
    val userId = signedInUser(request)?.getValue("id")?.jsonPrimitive?.content
    val credits = store.seed["account_credits"]?.jsonArray.orEmpty().map { it.jsonObject }
        .firstOrNull { it["user_id"]?.jsonPrimitive?.content == userId }
        ?: return accountJson(401, buildJsonObject { put("status", 401); put("message", "no user is signed in") })
    return accountJson(200, JsonObject(credits.filterKeys { it != "user_id" && it != "_comment" }))
}

private fun accountJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
