// Stand-in API server (stubs/api-server): venue commerce (CyneTor: ordering food, drinks and experiences
// at the venue). The seed's "venue_commerce" names the venues that sell in the app, each with its ordering
// tenant (domain_slug, ordernext_slug) and its buttons (fabs: title, colours, the directive the flow
// opens at). GET /cynetor/availability (event_id) answers an event's buttons, each with the config of a
// session opened for the event, the fab and the caller (signed in or a guest) and a JWT minted for them;
// GET /cynetor/intercept answers the config an intercepted link opens (an event's fab, or a reported
// order's status); POST /cynetor/report_client_purchase records an order completed in a session; POST
// /cynetor/payment_methods/{jwt} exchanges a payment method for a single-use nonce, for a session's
// signed-in user. Sessions, orders and nonces are kept per store.
package com.galrotro.stubs.apiserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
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

/** What venue commerce wrote: the sessions opened (by session id), the orders reported (by order id) and the nonces given. */
private class CyneTorState {
    /** Each session: its config (as sent) and the signed-in user's id, null for a guest. */
    val sessions = ConcurrentHashMap<String, Pair<JsonObject, String?>>()
    /** The session each JWT handed out belongs to. */
    val sessionOfJwt = ConcurrentHashMap<String, String>()
    /** Each order reported: its session id. */
    val orders = ConcurrentHashMap<String, String>()
    /** Each nonce given: the payment method token it stands for. */
    val nonces = ConcurrentHashMap<String, String>()
}

private val cyneTorStates = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, CyneTorState>())

/** The response to a venue commerce request, or null when the route is not one of these. */
fun cyneTorRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (segments.firstOrNull() != "cynetor") return null
    val state = cyneTorStates.getOrPut(store) { CyneTorState() }
    return when {
        request.method == "GET" && segments == listOf("cynetor", "availability") -> availability(store, state, request)
        request.method == "GET" && segments == listOf("cynetor", "intercept") -> intercept(store, state, request)
        request.method == "POST" && segments == listOf("cynetor", "report_client_purchase") -> reportPurchase(state, request)
        request.method == "POST" && segments.size == 3 && segments[1] == "payment_methods" -> paymentNonce(state, request, segments[2])
        else -> null
    }
}

/**
 * An event's venue commerce buttons (event_id, required): {"availability": {"fabs": [{"meta":
 * {"cynetor_config": …}}]}}, one per fab of the event's venue, none when its venue sells nothing; 404
 * for an unknown event.
 */
private fun availability(store: ApiStore, state: CyneTorState, request: RecordedRequest): MockResponse {
    val raw = request.requestUrl?.queryParameter("event_id") ?: return cyneTorError(400, "event_id is required")
    val event = raw.toLongOrNull()?.let(store::event) ?: return cyneTorError(404, "no event with id $raw")
    val user = signedInUser(request)
    val configs = venueCommerceOf(store, event)?.let { venue ->
        fabsOf(venue).indices.map { openSession(state, event, venue, it, user) }
    }.orEmpty()
    return cyneTorJson(200, buildJsonObject {
        putJsonObject("availability") {
            putJsonArray("fabs") { configs.forEach { add(buildJsonObject { putJsonObject("meta") { put("cynetor_config", it) } }) } }
        }
    })
}

/**
 * The config an intercepted link opens: with order_id, the status of that reported order (404 when none
 * was reported), in its session; with event_id, a session of the event's fab whose directive type is
 * type (the first fab without type; 404 for an unknown event, a venue that sells nothing or no such fab).
 * Other parameters are ignored; neither id answers 400.
 */
private fun intercept(store: ApiStore, state: CyneTorState, request: RecordedRequest): MockResponse {
    val url = request.requestUrl ?: return cyneTorError(400, "no request url")
    url.queryParameter("order_id")?.let { orderId ->
        val session = state.orders[orderId]?.let(state.sessions::get) ?: return cyneTorError(404, "no order $orderId")
        val (config, _) = session
        val productType = when (config["directive"]?.jsonObject?.get("type")?.jsonPrimitive?.contentOrNull) {
            "experiences", "menu" -> "Experience"
            else -> "Food"
        }
        return cyneTorJson(200, buildJsonObject {
            put("cynetor_config", JsonObject(config + ("directive" to buildJsonObject {
                put("type", "order_status"); put("order_id", orderId); put("product_type", productType)
            })))
        })
    }
    val raw = url.queryParameter("event_id") ?: return cyneTorError(400, "event_id or order_id is required")
    val event = raw.toLongOrNull()?.let(store::event) ?: return cyneTorError(404, "no event with id $raw")
    val venue = venueCommerceOf(store, event) ?: return cyneTorError(404, "no venue commerce for event $raw")
    val type = url.queryParameter("type")
    val index = fabsOf(venue).indexOfFirst { type == null || it["directive"]?.jsonObject?.get("type")?.jsonPrimitive?.contentOrNull == type }
    if (index < 0) return cyneTorError(404, "no venue commerce $type for event $raw")
    return cyneTorJson(200, buildJsonObject { put("cynetor_config", openSession(state, event, venue, index, signedInUser(request))) })
}

/**
 * Records an order completed in a session (JSON body: session_id, order_id, both required, else 400; an
 * unknown session answers 404); answers the purchase recorded.
 */
private fun reportPurchase(state: CyneTorState, request: RecordedRequest): MockResponse {
    val body = bodyOf(request) ?: return cyneTorError(400, "a JSON object body is required")
    val sessionId = body["session_id"]?.jsonPrimitive?.contentOrNull ?: return cyneTorError(400, "session_id is required")
    val orderId = body["order_id"]?.jsonPrimitive?.contentOrNull ?: return cyneTorError(400, "order_id is required")
    if (!state.sessions.containsKey(sessionId)) return cyneTorError(404, "no session $sessionId")
    state.orders[orderId] = sessionId
    return cyneTorJson(200, buildJsonObject {
        putJsonObject("purchase") { put("session_id", sessionId); put("order_id", orderId) }
    })
}

/**
 * Exchanges a payment method (JSON body: payment_method_token, required, else 400) for a single-use
 * nonce: {"nonce": …}. The path's token is a session's JWT; a JWT the stand-in did not hand out, or one of
 * a guest's session, answers 401.
 */
private fun paymentNonce(state: CyneTorState, request: RecordedRequest, jwt: String): MockResponse {
    val session = state.sessionOfJwt[jwt]?.let(state.sessions::get)
    if (session?.second == null) return cyneTorError(401, "the token names no signed-in venue commerce session")
    val token = bodyOf(request)?.get("payment_method_token")?.jsonPrimitive?.contentOrNull
        ?: return cyneTorError(400, "payment_method_token is required")
    val nonce = "nonce-${UUID.randomUUID()}"
    state.nonces[nonce] = token
    return cyneTorJson(200, buildJsonObject { put("nonce", nonce) })
}

/** The seeded venue commerce of the event's venue, or null when it sells nothing. */
private fun venueCommerceOf(store: ApiStore, event: ApiStore.Event): JsonObject? =
    store.seed["venue_commerce"]?.jsonArray.orEmpty().map { it.jsonObject }
        .firstOrNull { it["venue_id"]?.jsonPrimitive?.contentOrNull == event.venueId.toString() }

private fun fabsOf(venue: JsonObject): List<JsonObject> = venue["fabs"]?.jsonArray.orEmpty().map { it.jsonObject }

/**
 * The config of the session for the event, the venue's fab at [index] and [user] (a guest when null):
 * its id is the same for the same three, its JWT minted for them now; the session is kept.
 */
private fun openSession(state: CyneTorState, event: ApiStore.Event, venue: JsonObject, index: Int, user: JsonObject?): JsonObject {
    val fab = fabsOf(venue)[index]
    val userId = user?.get("id")?.jsonPrimitive?.contentOrNull
    val sessionId = UUID.nameUUIDFromBytes("cynetor:${event.id}:$index:${userId ?: "guest"}".toByteArray()).toString()
    val now = System.currentTimeMillis() / 1000
    val jwt = standInJwt(buildJsonObject {
        put("iss", "galrotro-stand-in")
        put("aud", "cynetor")
        put("sub", userId ?: "guest")
        user?.get("email")?.jsonPrimitive?.contentOrNull?.let { put("email", it) }
        put("session_id", sessionId)
        put("event_id", event.id.toString())
        put("iat", now)
        put("exp", now + 3600)
    })
    val config = buildJsonObject {
        put("session_id", sessionId)
        put("event_id", event.id.toString())
        put("domain_slug", venue.getValue("domain_slug"))
        put("ordernext_slug", venue.getValue("ordernext_slug"))
        put("jwt", jwt)
        putJsonObject("button_appearance") {
            put("text_color", fab.getValue("text_color"))
            put("background_color", fab.getValue("background_color"))
            put("title", fab.getValue("title"))
        }
        fab["directive"]?.let { put("directive", it) }
    }
    state.sessions[sessionId] = config to userId
    state.sessionOfJwt[jwt] = sessionId
    return config
}

private fun bodyOf(request: RecordedRequest): JsonObject? =
    runCatching { Json.parseToJsonElement(request.body.clone().readUtf8()) as? JsonObject }.getOrNull()

private fun cyneTorError(code: Int, message: String) = cyneTorJson(code, buildJsonObject { put("status", code); put("message", message) })

private fun cyneTorJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
