// Stand-in API server (stubs/api-server): the signed-in account's routes that the settings screen
// and its destinations read (GET /account_credits). The store holds no user accounts unless its
// seed names one ("account_credits": the wallet's balance, currency_code and transactions), so
// without it these answer as the API does to a request with no signed-in user: 401.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

/** The response to an account request, or null when the route is not one of these. */
fun accountRoute(store: ApiStore, segments: List<String>): MockResponse? {
    if (segments != listOf("account_credits")) return null
    val credits = store.seed["account_credits"]?.jsonObject
        ?: return accountJson(401, buildJsonObject { put("status", 401); put("message", "no user is signed in") })
    return accountJson(200, credits)
}

private fun accountJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
