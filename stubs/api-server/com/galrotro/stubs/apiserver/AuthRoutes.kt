// Stand-in API server (stubs/api-server): the sign-in routes the auth screen calls. The accounts are the seed's
// "users" (id, email, password, first_name, last_name): POST /users/otpw offers a known email its one-time
// password by email or its password (an unknown one answers the API's "no account" error, 40411), POST
// /oauth/access_token?grant_type=password checks the email and password and hands out an access token, and
// GET /me/extended answers the user that token belongs to.
package com.galrotro.stubs.apiserver

import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The access tokens handed out, each with the seed user it signs in. */
private val signedIn = ConcurrentHashMap<String, JsonObject>()

/** The response to a sign-in request, or null when the request is not one of these routes. */
fun authRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    val users = (store.seed["users"] as? JsonArray).orEmpty().map { it.jsonObject }
    fun user(email: String?) = users.firstOrNull { it.string("email").equals(email, ignoreCase = true) }
    return when {
        request.method == "POST" && segments == listOf("users", "otpw") -> {
            val email = request.form()["email"]
            if (user(email) == null) {
                authError(404, 40411, "There is no account for $email.")
            } else {
                authJson(200, buildJsonObject {
                    put("status", "sent_email")
                    put("client_token", UUID.randomUUID().toString())
                    putJsonArray("valid_modes") { add(JsonPrimitive("email")); add(JsonPrimitive("password")) }
                })
            }
        }
        request.method == "POST" && segments == listOf("oauth", "access_token") &&
            request.requestUrl?.queryParameter("grant_type") == "password" -> {
            val form = request.form()
            val account = user(form["username"])
            if (account == null || account.string("password") != form["password"]) {
                authError(401, 40101, "The email or password is incorrect.")
            } else {
                val token = UUID.randomUUID().toString()
                signedIn[token] = account
                authJson(200, buildJsonObject { put("access_token", token); put("needs_signup", false) })
            }
        }
        request.method == "GET" && segments == listOf("me", "extended") -> {
            val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
            val account = token?.let(signedIn::get) ?: return authError(401, 40100, "No user is signed in.")
            authJson(200, buildJsonObject {
                put("id", account.string("id"))
                put("email", account.string("email"))
                put("first_name", account.string("first_name"))
                put("last_name", account.string("last_name"))
                put("has_password", true)
                put("sguuid", UUID.nameUUIDFromBytes(account.string("email").orEmpty().toByteArray()).toString())
            })
        }
        else -> null
    }
}

/** The seed user the request's bearer token signed in, or null when none did. */
internal fun signedInUser(request: RecordedRequest): JsonObject? =
    request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()?.let(signedIn::get)

private fun JsonObject.string(key: String): String? = this[key]?.jsonPrimitive?.content

private fun RecordedRequest.form(): Map<String, String> =
    body.clone().readUtf8().split('&').filter { it.contains('=') }.associate { pair ->
        val (k, v) = pair.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

private fun authError(code: Int, errorCode: Int, message: String) = authJson(code, buildJsonObject {
    putJsonArray("errors") { add(buildJsonObject { put("code", errorCode); put("message", message) }) }
})

private fun authJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
