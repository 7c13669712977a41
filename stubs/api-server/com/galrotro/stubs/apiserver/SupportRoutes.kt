// Stand-in API server (stubs/api-server): the contact-support sheet's categories (GET /support/info),
// from the entries seeded in data.json ("support": one per source, the entry point of the support flow,
// with its message and its categories: help-article links and contact methods). A request without
// a source gets the entry seeded without one; a source with no entry is answered 404. The help chat's
// identity token (GET /support/sierra/messaging-auth) is a JWT minted for the signed-in account.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The response to a support request, or null when the route is not one of these. */
fun supportRoute(store: ApiStore, segments: List<String>, url: HttpUrl): MockResponse? {
    if (segments != listOf("support", "info")) return null
    val source = url.queryParameter("source")
    val entry = store.seed["support"]?.jsonArray.orEmpty().map { it.jsonObject }
        .firstOrNull { it["source"]?.jsonPrimitive?.contentOrNull == source }
        ?: return supportJson(404, buildJsonObject { put("status", 404); put("message", "no support info for source $source") })
    return supportJson(200, buildJsonObject {
        put("support", buildJsonObject {
            put("message", entry.getValue("message"))
            put("actions", entry.getValue("actions"))
        })
    })
}

/**
 * The help chat's identity token (GET /support/sierra/messaging-auth): {"jwt": ...} minted for the
 * signed-in account (its id, email and name, issued now, valid an hour); 401 when no one is signed in.
 */
fun supportChatRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method != "GET" || segments != listOf("support", "sierra", "messaging-auth")) return null
    val user = signedInUser(request)
        ?: return supportJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val now = System.currentTimeMillis() / 1000
    return supportJson(200, buildJsonObject {
        put("jwt", standInJwt(buildJsonObject {
            put("iss", "galrotro-stand-in")
            put("aud", "sierra")
            put("sub", user.getValue("id").jsonPrimitive.content)
            put("email", user["email"]?.jsonPrimitive?.contentOrNull)
            put("name", listOfNotNull(user["first_name"], user["last_name"]).joinToString(" ") { it.jsonPrimitive.content })
            put("iat", now)
            put("exp", now + 3600)
        }))
    })
}

/**
 * A JWT (HS256) of [claims], signed with the stand-in server's own key: the tokens the stand-in hands
 * out for third-party sessions (the help chat, venue commerce), unique to the claims they carry.
 */
internal fun standInJwt(claims: JsonObject): String {
    val encoder = Base64.getUrlEncoder().withoutPadding()
    fun part(json: JsonObject) = encoder.encodeToString(json.toString().toByteArray(Charsets.UTF_8))
    val signingInput = part(buildJsonObject { put("alg", "HS256"); put("typ", "JWT") }) + "." + part(claims)
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("galrotro-stand-in-api-server".toByteArray(), "HmacSHA256")) }
    return signingInput + "." + encoder.encodeToString(mac.doFinal(signingInput.toByteArray(Charsets.UTF_8)))
}

private fun supportJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
