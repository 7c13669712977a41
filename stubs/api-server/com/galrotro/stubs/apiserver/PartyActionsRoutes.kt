// Stand-in API server (stubs/api-server): what the parties screens post. A host creates a party of
// the event tickets they hold (POST /parties), reads it (GET /parties/{link uuid}), hands its tickets
// to guests or keeps them (POST .../claim_tickets; a guest leaving gives theirs back), removes a
// guest (POST .../remove_guest) or cancels it (DELETE /parties/{link uuid}). The changes live in
// PartyActions over the seed's parties, and GET /event_tickets/{id} (PartiesRoutes.kt) shows them.
package com.galrotro.stubs.apiserver

import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** What the parties' actions changed: each party's ticket holders (null: kept for guests), the cancelled and the created parties. */
object PartyActions {
    val holders = ConcurrentHashMap<String, List<JsonObject?>>()
    val cancelled: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val created = CopyOnWriteArrayList<JsonObject>()
}

/** The response to a party action, or null when the request is not one of these routes. */
fun partyActionRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (segments.firstOrNull() != "parties") return null
    if (request.method == "POST" && segments.size == 1) return createParty(store, request)
    val party = (store.seed["parties"]?.jsonArray.orEmpty().map { it.jsonObject } + PartyActions.created)
        .firstOrNull { it.getValue("link_uuid").jsonPrimitive.content == segments.getOrNull(1) && it.getValue("link_uuid").jsonPrimitive.content !in PartyActions.cancelled }
        ?: return partyJsonResponse(404, buildJsonObject { put("status", 404); put("message", "no party ${segments.getOrNull(1)}") })
    val uuid = party.getValue("link_uuid").jsonPrimitive.content
    val people = listOf(party.getValue("host").jsonObject) + party.getValue("guests").jsonArray.map { it.jsonObject }
    val body by lazy { Json.parseToJsonElement(request.body.readUtf8()).jsonObject }
    return when {
        request.method == "GET" && segments.size == 2 -> partyJsonResponse(200, partyNow(store, party))
        request.method == "DELETE" && segments.size == 2 -> MockResponse().setResponseCode(204).also { PartyActions.cancelled += uuid }
        request.method == "POST" && segments.getOrNull(2) == "claim_tickets" -> {
            val holders = currentHolders(store, party, people).toMutableList()
            body.getValue("tickets").jsonArray.map { it.jsonObject }.forEach { claim ->
                val index = claim.getValue("ticket_id").jsonPrimitive.content.substringAfterLast('-').toInt() - 1
                val userId = claim["user_id"]?.jsonPrimitive?.contentOrNull
                holders[index] = people.firstOrNull { it.getValue("id").jsonPrimitive.content == userId }
            }
            PartyActions.holders[uuid] = holders
            partyJsonResponse(200, partyNow(store, party))
        }
        request.method == "POST" && segments.getOrNull(2) == "remove_guest" -> {
            val userId = body.getValue("user_id").jsonPrimitive.content
            PartyActions.holders[uuid] = currentHolders(store, party, people).map { if (it?.getValue("id")?.jsonPrimitive?.content == userId) null else it }
            partyJsonResponse(200, partyNow(store, party))
        }
        else -> null
    }
}

/**
 * A party of the signed-in user's tickets: the ticket group whose id begins the tickets' ids names
 * the event; tickets reserved for the host stay theirs, the others wait for guests.
 */
private fun createParty(store: ApiStore, request: RecordedRequest): MockResponse {
    val user = signedInUser(request) ?: return partyJsonResponse(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val tickets = Json.parseToJsonElement(request.body.readUtf8()).jsonObject.getValue("tickets").jsonArray.map { it.jsonObject }
    val group = store.seed["tickets"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { group ->
        group.getValue("user_id").jsonPrimitive.content == user.getValue("id").jsonPrimitive.content &&
            tickets.all { it.getValue("ticket_id").jsonPrimitive.content.startsWith(group.getValue("id").jsonPrimitive.content) }
    } ?: return partyJsonResponse(422, buildJsonObject { put("status", 422); put("message", "those tickets are not the signed-in user's") })
    val host = buildJsonObject { listOf("id", "first_name", "last_name", "email").forEach { put(it, user.getValue(it)) } }
    val party = buildJsonObject {
        put("id", 9400L + PartyActions.created.size)
        put("event_id", group.getValue("event_id"))
        put("link_uuid", UUID.randomUUID().toString())
        put("host_tickets", tickets.size)
        put("host", host)
        put("guests", buildJsonArray {})
    }
    PartyActions.created += party
    PartyActions.holders[party.getValue("link_uuid").jsonPrimitive.content] =
        tickets.map { if (it.getValue("reserve_for_host").jsonPrimitive.boolean) host else null }
    return partyJsonResponse(200, partyNow(store, party))
}

/** The party as the API answers it, claimed at the event's start as in the event's tickets. */
private fun partyNow(store: ApiStore, party: JsonObject): JsonObject {
    val event = store.event(party.getValue("event_id").jsonPrimitive.long)
    return partyJson(party, event?.datetimeUtc?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) ?: "")
}

/** Who holds each ticket now, read back from the party's answer. */
private fun currentHolders(store: ApiStore, party: JsonObject, people: List<JsonObject>): List<JsonObject?> =
    partyNow(store, party).getValue("tickets").jsonArray.map { ticket ->
        val id = (ticket.jsonObject["user"] as? JsonObject)?.get("id")?.jsonPrimitive?.content
        people.firstOrNull { it.getValue("id").jsonPrimitive.content == id }
    }

private fun partyJsonResponse(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
