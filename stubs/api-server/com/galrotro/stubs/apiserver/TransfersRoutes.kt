// Stand-in API server (stubs/api-server): sending tickets. The recipient screen asks for the
// accounts that match what was typed (GET /users/suggestions?q=), and the summary sends the chosen
// tickets to an account, an email address or a phone number (POST /transfers). A sent ticket leaves
// the sender's ticket group (GET /event_tickets/{id}, PartiesRoutes.kt) and waits for its recipient.
package com.galrotro.stubs.apiserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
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

/** The transfers sent, and the ids of the tickets they took from their senders. */
object TransferActions {
    val sent = CopyOnWriteArrayList<JsonObject>()
    val sentTicketIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

/** The response to a transfer request, or null when the request is not one of these routes. */
fun transfersRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? = when {
    request.method == "GET" && segments == listOf("users", "suggestions") -> {
        val user = signedInUser(request)
        val query = request.requestUrl?.queryParameter("q").orEmpty().trim()
        // The other accounts whose name or email holds the query (all of them for an empty query).
        val friends = store.seed["users"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { it.getValue("id") != user?.getValue("id") }
            .filter { u -> listOf("first_name", "last_name", "email").any { u.getValue(it).jsonPrimitive.content.contains(query, ignoreCase = true) } }
        transferJson(200, buildJsonObject {
            putJsonObject("suggestions") {
                putJsonArray("friends") { friends.forEach { add(sgUserJson(it)) } }
                putJsonArray("strangers") {}
            }
        })
    }
    request.method == "POST" && segments == listOf("transfers") -> sendTransfer(store, request)
    else -> null
}

/**
 * Sends the signed-in user's tickets named by ticket_ids (ids "{group id}-{n}" of their held groups,
 * not sent before) to the recipient the request names: an account id, an email address or a phone.
 */
private fun sendTransfer(store: ApiStore, request: RecordedRequest): MockResponse {
    val user = signedInUser(request) ?: return transferJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
    val ticketIds = body["ticket_ids"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
    val held = ticketGroupsOf(store, user.getValue("id").jsonPrimitive.content.toLong()).flatMap { group ->
        val id = group.getValue("id").jsonPrimitive.content
        (1..group.getValue("quantity").jsonPrimitive.content.toInt()).map { "$id-$it" }
    } - TransferActions.sentTicketIds
    if (ticketIds.isEmpty() || !held.containsAll(ticketIds)) {
        return transferJson(422, buildJsonObject { put("status", 422); put("message", "those tickets are not the signed-in user's to send") })
    }
    val recipientId = body["recipient_id"]?.jsonPrimitive?.contentOrNull
    val email = body["recipient_email"]?.jsonPrimitive?.contentOrNull
    val phone = body["recipient_mobile_phone"]?.jsonPrimitive?.contentOrNull
    val recipient = when {
        recipientId != null -> store.seed["users"]?.jsonArray.orEmpty().map { it.jsonObject }
            .firstOrNull { it.getValue("id").jsonPrimitive.content == recipientId }?.let(::sgUserJson)
        email != null -> buildJsonObject { put("email", email) }
        phone != null -> buildJsonObject { put("mobile_phone", phone) }
        else -> null
    } ?: return transferJson(422, buildJsonObject { put("status", 422); put("message", "the transfer names no recipient") })
    val id = 9600L + TransferActions.sent.size
    val transfer = buildJsonObject {
        put("id", id)
        put("created_at", null as String?)
        put("quantity", ticketIds.size)
        put("total", null as String?)
        put("sender", sgUserJson(user))
        put("recipient", recipient)
        put("signature", "t$id-${ticketIds.joinToString(".")}")
        putJsonObject("status") { put("type", "pending"); put("datetime_utc", null as String?) }
    }
    TransferActions.sent += transfer
    TransferActions.sentTicketIds += ticketIds
    return transferJson(200, buildJsonObject { put("transfer", transfer) })
}

private fun sgUserJson(user: JsonObject) = buildJsonObject {
    put("id", user.getValue("id").jsonPrimitive.content)
    put("username", user.getValue("email").jsonPrimitive.content)
    put("first_name", user.getValue("first_name").jsonPrimitive.content)
    put("last_name", user.getValue("last_name").jsonPrimitive.content)
    put("full_name", "${user.getValue("first_name").jsonPrimitive.content} ${user.getValue("last_name").jsonPrimitive.content}")
}

private fun transferJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
