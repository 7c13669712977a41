// Stand-in API server (stubs/api-server): the event tickets of the stand-in's events, with the
// parties seeded per event in data.json ("parties"), as the day-of-event screens and the parties
// screens read them (GET /event_tickets/{event id}). The host holds host_tickets of the party's
// tickets and each guest the tickets given; ticket ids and claim times follow from the party.
// Signed in, the response also holds the user's ticket groups of the event, from the seed's "tickets"
// (MyTicketsRoutes.kt): one group per seeded row, with one ticket per seat held, and the tickets of
// the groups that the user's transfers sent (transfer_initiation_transfers, TransfersRoutes.kt).
package com.galrotro.stubs.apiserver

import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.add
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The response to a parties-related request, or null when the route is not one of these. */
fun partiesRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method != "GET" || segments.size != 2 || segments[0] != "event_tickets") return null
    val event = segments[1].toLongOrNull()?.let(store::event)
        ?: return json(404, buildJsonObject { put("status", 404); put("message", "no event with id ${segments[1]}") })
    val utc = event.datetimeUtc.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    val parties = (store.seed["parties"]?.jsonArray.orEmpty().map { it.jsonObject } + PartyActions.created)
        .filter { it.getValue("event_id").jsonPrimitive.long == event.id && it.getValue("link_uuid").jsonPrimitive.content !in PartyActions.cancelled }
    val held = signedInUser(request)?.let { ticketGroupsOf(store, it.getValue("id").jsonPrimitive.long) }.orEmpty()
        .filter { it.getValue("event_id").jsonPrimitive.long == event.id }
        // Tickets sent away (TransfersRoutes.kt) leave their group; a group with none left is gone.
        .filter { g -> (1..g.getValue("quantity").jsonPrimitive.int).any { "${g.getValue("id").jsonPrimitive.long}-$it" !in TransferActions.sentTicketIds } }
    // Tickets it sent that still wait or were taken (TransfersRoutes.kt), with the transfer each went in.
    val sent = signedInUser(request)?.let { sentTicketGroupsJson(store, it.getValue("id").jsonPrimitive.long, event.id) }.orEmpty()
    val base = request.requestUrl?.let { "${it.scheme}://${it.host}:${it.port}" }.orEmpty()
    return json(200, buildJsonObject {
        put("id", "${event.id}")
        put("event_id", event.id)
        putJsonObject("display_info") { putJsonObject("title") { put("primary", store.title(event)); put("secondary", null as String?); put("secondary_prefix", null as String?) } }
        putJsonObject("schedule") { put("event_start_utc", utc) }
        put("sync_timestamp", utc)
        if (held.isNotEmpty()) putJsonObject("ticket_groups") {
            put("display_mode", if (held.size == 1) "single" else "collapsed")
            val count = held.sumOf { g -> (1..g.getValue("quantity").jsonPrimitive.int).count { "${g.getValue("id").jsonPrimitive.long}-$it" !in TransferActions.sentTicketIds } }
            put("header", if (count == 1) "1 ticket" else "$count tickets")
            putJsonArray("data") { held.forEach { add(ticketGroupJson(it)) } }
            putJsonArray("actions") { add(buildJsonObject { put("type", "send"); put("text", "Transfer"); put("enabled", true) }) }
        }
        if (sent.isNotEmpty()) putJsonObject("transfer_initiation_transfers") {
            put("event", store.eventJson(event, base))
            putJsonArray("ticket_groups") { sent.forEach { add(it) } }
        }
        // The notifications the event's tickets carry for their holder (TicketNotificationsRoutes.kt).
        if (held.isNotEmpty()) put("notifications", ticketNotificationsJson(store, event))
        putJsonObject("parties") {
            putJsonArray("data") { parties.forEach { add(partyJson(it, utc)) } }
            put("can_create_party", parties.isEmpty())
        }
    })
}

internal fun partyJson(party: JsonObject, claimedAt: String): JsonObject {
    val id = party.getValue("id").jsonPrimitive.long
    val uuid = party.getValue("link_uuid").jsonPrimitive.content
    val host = party.getValue("host").jsonObject
    val holders = PartyActions.holders[uuid] ?: (List(party.getValue("host_tickets").jsonPrimitive.int) { host } +
        party.getValue("guests").jsonArray.map { it.jsonObject }.flatMap { guest -> List(guest.getValue("tickets").jsonPrimitive.int) { guest } })
    return buildJsonObject {
        put("id", id)
        put("event_id", party.getValue("event_id").jsonPrimitive.long)
        put("share_url", "https://localhost/parties/$uuid")
        put("link_uuid", uuid)
        put("host", userJson(host))
        put("tickets", buildJsonArray {
            holders.forEachIndexed { i, user ->
                add(buildJsonObject { put("ticket_id", "$id-${i + 1}"); put("user", user?.let(::userJson) ?: JsonNull); put("claimed_at", claimedAt) })
            }
        })
    }
}

/** One held ticket group: its seats' section and row, and a ticket (with its seat and a barcode from its id) per seat. */
private fun ticketGroupJson(group: JsonObject) = buildJsonObject {
    val id = group.getValue("id").jsonPrimitive.long
    val meta = buildJsonArray {
        add(buildJsonObject { put("type", "section"); put("label", "Section"); put("value", group.getValue("section").jsonPrimitive.content) })
        add(buildJsonObject { put("type", "row"); put("label", "Row"); put("value", group.getValue("row").jsonPrimitive.content) })
    }
    put("id", "$id")
    put("event_id", group.getValue("event_id").jsonPrimitive.long)
    put("quantity", (1..group.getValue("quantity").jsonPrimitive.int).count { "$id-$it" !in TransferActions.sentTicketIds })
    put("display_mode", "barcode_square")
    // A held group can be sent (TransfersRoutes.kt), so it offers the send action.
    putJsonArray("actions") {
        add(buildJsonObject { put("type", "send"); put("text", "Transfer"); put("enabled", true) })
        // It can be listed for sale too (TicketSaleRoutes.kt): the sell action.
        add(buildJsonObject { put("type", "sell"); put("text", "Sell"); put("enabled", true) })
    }
    put("ticket_meta", meta)
    // The group and each of its tickets can be sent (the transfer ticket selection lists them).
    putJsonObject("transferability") { put("transfer_enabled", true); put("bulk_transfer_enabled", true); put("should_display", true) }
    putJsonArray("tickets") {
        repeat(group.getValue("quantity").jsonPrimitive.int) { i ->
            if ("$id-${i + 1}" in TransferActions.sentTicketIds) return@repeat
            add(buildJsonObject {
                put("id", "$id-${i + 1}")
                putJsonObject("barcode") {
                    put("type", "qrcode"); put("value", "GT$id${i + 1}"); put("url", null as String?); put("display_value", "GT$id${i + 1}")
                    put("otp_secret", null as String?); put("interval", null as Int?); put("server_rotation_timestamp", null as String?); put("server_rotation_signature", null as String?)
                }
                // Seats run on from the group's first seat.
                put("ticket_meta", buildJsonArray {
                    meta.forEach { add(it) }
                    group["first_seat"]?.let { seat -> add(buildJsonObject { put("type", "seat"); put("label", "Seat"); put("value", "${seat.jsonPrimitive.int + i}") }) }
                })
                putJsonObject("transferability") { put("transfer_enabled", true); put("bulk_transfer_enabled", true); put("should_display", true) }
            })
        }
    }
}

private fun userJson(user: JsonObject) = buildJsonObject {
    put("id", user.getValue("id").jsonPrimitive.long)
    put("first_name", user.getValue("first_name").jsonPrimitive.content)
    put("last_name", user.getValue("last_name").jsonPrimitive.content)
    put("email", user.getValue("email").jsonPrimitive.content)
    put("profile_image_url", null as String?)
    put("gradient_top_color", "#6400CF")
    put("gradient_bottom_color", "#267DFF")
}

private fun json(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
