// Stand-in API server (stubs/api-server): sending tickets. The recipient screen asks for the
// accounts that match what was typed (GET /users/suggestions?q=), and the summary sends the chosen
// tickets to an account, an email address or a phone number (POST /transfers). A sent ticket leaves
// the sender's ticket group (GET /event_tickets/{id}, PartiesRoutes.kt) and waits for its recipient.
// A transfer, the ones sent here and the seed's "incoming_transfers" sent to a seeded account, is
// read by its id and signature (GET /transfers/{id}/{signature}) by its sender or recipient; its
// recipient accepts or declines it (PUT /transfers/{id}/{signature}/accept or /decline, or by id
// alone, PUT /transfers/{id}/accept or /decline) and its sender cancels it while it waits
// (PUT /transfers/{id}/cancel); a declined or cancelled transfer's tickets go back to the sender.
// The sender's event tickets list the tickets of its transfers that still wait or were accepted
// (sentTicketGroupsJson), from which the transfer details read and cancel each transfer.
// The sell/transfer confirmation marks a fan-to-fan order of the seller's sale as sent
// (PUT /fan-to-fan/orders/{display id}, the seed's "fan_to_fan_orders"). Signed out these answer
// 401, an unknown id, a wrong signature or another account's transfer or order 404, and a
// transfer that no longer waits 422.
package com.galrotro.stubs.apiserver

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The transfers sent, and the ids of the tickets they took from their senders. */
object TransferActions {
    val sent = CopyOnWriteArrayList<JsonObject>()
    val sentTicketIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The ticket ids each sent transfer took, by transfer id (they go back when it is declined or cancelled). */
    val ticketIdsOf: MutableMap<Long, List<String>> = ConcurrentHashMap()

    /** The answer each transfer got (accepted, declined, canceled) and when (UTC), by transfer id. */
    val statusOf: MutableMap<Long, Pair<String, LocalDateTime>> = ConcurrentHashMap()

    /** The status of each fan-to-fan order marked as sent, by display id. */
    val orderStatusOf: MutableMap<String, String> = ConcurrentHashMap()
}

private val UTC_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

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
    request.method == "GET" && segments.size == 3 && segments[0] == "transfers" && segments[1].toLongOrNull() != null ->
        readTransfer(store, request, segments[1].toLong(), segments[2])
    request.method == "PUT" && segments.size == 3 && segments[0] == "transfers" && segments[2] == "cancel" ->
        cancelTransfer(store, request, segments[1])
    request.method == "PUT" && segments.size == 3 && segments[0] == "transfers" && segments[2] in ANSWERS ->
        answerTransfer(store, request, segments[1], null, segments[2])
    request.method == "PUT" && segments.size == 4 && segments[0] == "transfers" && segments[3] in ANSWERS ->
        answerTransfer(store, request, segments[1], segments[2], segments[3])
    request.method == "PUT" && segments.size == 3 && segments[0] == "fan-to-fan" && segments[1] == "orders" ->
        fulfillOrder(store, request, segments[2])
    else -> null
}

/** The answers a recipient gives, and the status each leaves the transfer in. */
private val ANSWERS = mapOf("accept" to "accepted", "decline" to "declined")

/** A transfer as the app's Transfer model reads it: the sent ones as sent, the seed's incoming ones built from the seed; with its current status. */
private fun transferById(store: ApiStore, request: RecordedRequest, id: Long): JsonObject? {
    val url = request.requestUrl ?: return null
    val base = "${url.scheme}://${url.host}:${url.port}"
    val stored = TransferActions.sent.firstOrNull { it.getValue("id").jsonPrimitive.long == id }
        ?: store.seed["incoming_transfers"]?.jsonArray.orEmpty().map { it.jsonObject }
            .firstOrNull { it.getValue("id").jsonPrimitive.long == id }?.let { incomingTransferJson(store, it, base) }
        ?: return null
    val answer = TransferActions.statusOf[id] ?: return stored
    return JsonObject(stored + ("status" to buildJsonObject { put("type", answer.first); put("datetime_utc", answer.second.format(UTC_TIME)) }))
}

/** One of the seed's incoming transfers: its sender, the seeded recipient, the event and the seats sent. */
private fun incomingTransferJson(store: ApiStore, seed: JsonObject, base: String) = buildJsonObject {
    val id = seed.getValue("id").jsonPrimitive.long
    val event = store.event(seed.getValue("event_id").jsonPrimitive.long)
    val quantity = seed.getValue("quantity").jsonPrimitive.content.toInt()
    val firstSeat = seed["first_seat"]?.jsonPrimitive?.content?.toInt() ?: 1
    val recipient = store.seed["users"]?.jsonArray.orEmpty().map { it.jsonObject }
        .firstOrNull { it.getValue("id") == seed.getValue("recipient_id") }
    put("id", id)
    put("created_at", seed["created_at"]?.jsonPrimitive?.contentOrNull)
    put("quantity", quantity)
    put("total", seed["total"]?.jsonPrimitive?.contentOrNull?.toBigDecimal())
    put("sender", sgUserJson(seed.getValue("sender").jsonObject))
    recipient?.let { put("recipient", sgUserJson(it)) }
    put("signature", seed.getValue("signature").jsonPrimitive.content)
    if (event != null) {
        put("event", store.eventJson(event, base))
        putJsonArray("main_events") { add(store.eventJson(event, base)) }
    }
    putJsonArray("ticket_groups") {
        add(buildJsonObject {
            put("id", "t$id")
            put("total_quantity", quantity)
            put("ownership_quantity", 0)
            put("section", seed.getValue("section").jsonPrimitive.content)
            put("row", seed.getValue("row").jsonPrimitive.content)
            put("seats", (firstSeat until firstSeat + quantity).joinToString(","))
            event?.let { put("main_event_id", it.id) }
        })
    }
    putJsonObject("status") { put("type", "pending"); put("datetime_utc", null as String?) }
}

/** Whether [user] sent [transfer] or is its recipient (by account id, or by the email it was sent to). */
private fun isSender(user: JsonObject, transfer: JsonObject) =
    transfer["sender"]?.jsonObject?.get("id")?.jsonPrimitive?.content == user.getValue("id").jsonPrimitive.content

private fun isRecipient(user: JsonObject, transfer: JsonObject): Boolean {
    val recipient = transfer["recipient"]?.jsonObject ?: return false
    return recipient["id"]?.jsonPrimitive?.content == user.getValue("id").jsonPrimitive.content ||
        recipient["email"]?.jsonPrimitive?.contentOrNull?.equals(user.getValue("email").jsonPrimitive.content, ignoreCase = true) == true
}

private fun statusType(transfer: JsonObject) = transfer["status"]?.jsonObject?.get("type")?.jsonPrimitive?.contentOrNull

/** A transfer read by its id and signature, by its sender or its recipient. */
private fun readTransfer(store: ApiStore, request: RecordedRequest, id: Long, signature: String): MockResponse {
    val user = signedInUser(request) ?: return notSignedIn()
    val transfer = transferById(store, request, id)
        ?.takeIf { it["signature"]?.jsonPrimitive?.contentOrNull == signature && (isSender(user, it) || isRecipient(user, it)) }
        ?: return noTransfer(id.toString())
    return transferJson(200, buildJsonObject { put("transfer", transfer) })
}

/**
 * The recipient's answer ([action]: accept or decline) to a waiting transfer, named by its id and,
 * when the path carries it, its signature; a declined transfer's tickets go back to its sender.
 */
private fun answerTransfer(store: ApiStore, request: RecordedRequest, rawId: String, signature: String?, action: String): MockResponse {
    val user = signedInUser(request) ?: return notSignedIn()
    val id = rawId.toLongOrNull() ?: return noTransfer(rawId)
    val transfer = transferById(store, request, id)
        ?.takeIf { (signature == null || it["signature"]?.jsonPrimitive?.contentOrNull == signature) && isRecipient(user, it) }
        ?: return noTransfer(rawId)
    if (statusType(transfer) != "pending") return notWaiting(id, statusType(transfer))
    val status = ANSWERS.getValue(action)
    TransferActions.statusOf[id] = status to LocalDateTime.now(ZoneOffset.UTC)
    if (status == "declined") TransferActions.ticketIdsOf[id]?.let { TransferActions.sentTicketIds -= it.toSet() }
    return transferJson(200, buildJsonObject { put("transfer", transferById(store, request, id)!!) })
}

/** The sender's cancel of a transfer that still waits: its tickets go back to the sender's group. */
private fun cancelTransfer(store: ApiStore, request: RecordedRequest, rawId: String): MockResponse {
    val user = signedInUser(request) ?: return notSignedIn()
    val id = rawId.toLongOrNull() ?: return noTransfer(rawId)
    val transfer = transferById(store, request, id)?.takeIf { isSender(user, it) } ?: return noTransfer(rawId)
    if (statusType(transfer) != "pending") return notWaiting(id, statusType(transfer))
    TransferActions.statusOf[id] = "canceled" to LocalDateTime.now(ZoneOffset.UTC)
    TransferActions.ticketIdsOf[id]?.let { TransferActions.sentTicketIds -= it.toSet() }
    return transferJson(200, buildJsonObject { put("transfer", transferById(store, request, id)!!) })
}

/**
 * Marks the fan-to-fan order [displayId] as sent by its seller (the holder of the ticket group its
 * sale sold from). The body carries the fulfilment "info" (the app sends an empty one); the answer
 * is the order's status, and marking it again answers the same.
 */
private fun fulfillOrder(store: ApiStore, request: RecordedRequest, displayId: String): MockResponse {
    val user = signedInUser(request) ?: return notSignedIn()
    val held = ticketGroupsOf(store, user.getValue("id").jsonPrimitive.long).map { it.getValue("id") }
    val order = store.seed["fan_to_fan_orders"]?.jsonArray.orEmpty().map { it.jsonObject }
        .firstOrNull { it.getValue("display_id").jsonPrimitive.content == displayId }
    val sale = order?.let { o ->
        store.seed["sales"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.getValue("id") == o.getValue("sale_id") }
    }
    if (sale == null || sale.getValue("ticket_group_id") !in held) {
        return transferJson(404, buildJsonObject { put("status", 404); put("message", "No order $displayId.") })
    }
    val body = runCatching { Json.parseToJsonElement(request.body.readUtf8()).jsonObject }.getOrNull()
    if (body?.get("info")?.jsonPrimitive?.contentOrNull == null) {
        return transferJson(422, buildJsonObject { put("status", 422); put("message", "info is required") })
    }
    val status = TransferActions.orderStatusOf.getOrPut(displayId) { "fulfilled" }
    return transferJson(200, buildJsonObject { put("status", status) })
}

/**
 * The seed user [userId]'s tickets of the event [eventId] that its transfers sent and that were not
 * declined or cancelled, as the event tickets answer lists them (transfer_initiation_transfers,
 * PartiesRoutes.kt): a group per held group, a ticket per seat sent with its transfer's id,
 * signature and status and its recipient, which the transfer details read and cancel.
 */
internal fun sentTicketGroupsJson(store: ApiStore, userId: Long, eventId: Long): List<JsonObject> {
    val transferOf = TransferActions.sent
        .filter { it["sender"]?.jsonObject?.get("id")?.jsonPrimitive?.content == "$userId" }
        .filter { (TransferActions.statusOf[it.getValue("id").jsonPrimitive.long]?.first ?: "pending") in listOf("pending", "accepted") }
        .flatMap { t -> TransferActions.ticketIdsOf[t.getValue("id").jsonPrimitive.long].orEmpty().map { it to t } }.toMap()
    return ticketGroupsOf(store, userId).filter { it.getValue("event_id").jsonPrimitive.long == eventId }.mapNotNull { g ->
        val groupId = g.getValue("id").jsonPrimitive.content
        val firstSeat = g["first_seat"]?.jsonPrimitive?.content?.toInt() ?: 1
        val section = g.getValue("section").jsonPrimitive.content
        val row = g.getValue("row").jsonPrimitive.content
        val tickets = (1..g.getValue("quantity").jsonPrimitive.content.toInt()).mapNotNull { n ->
            val transfer = transferOf["$groupId-$n"] ?: return@mapNotNull null
            val id = transfer.getValue("id").jsonPrimitive.long
            val status = TransferActions.statusOf[id]?.first ?: "pending"
            val recipient = transfer.getValue("recipient").jsonObject
            buildJsonObject {
                put("id", "$groupId-$n")
                put("event_id", eventId)
                put("section", section)
                put("row", row)
                put("seat", "${firstSeat + n - 1}")
                put("transfer_id", id)
                put("transfer_signature", transfer.getValue("signature").jsonPrimitive.content)
                put("status", status)
                put("status_text", status.replaceFirstChar { it.uppercase() })
                putJsonObject("title") { put("primary", "Seat"); put("secondary", "${firstSeat + n - 1}") }
                putJsonObject("content") {
                    put("user", listOf("full_name", "email", "mobile_phone").firstNotNullOf { recipient[it]?.jsonPrimitive?.contentOrNull })
                    putJsonArray("details") {}
                }
                put("ticket_numbers", null as String?)
                put("price", null as Double?)
            }
        }
        if (tickets.isEmpty()) null else buildJsonObject {
            put("id", groupId)
            put("label", "Section $section, Row $row")
            put("section", section)
            put("row", row)
            put("main_event_id", eventId)
            putJsonArray("tickets") { tickets.forEach { add(it) } }
        }
    }
}

private fun notSignedIn() = transferJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })

private fun noTransfer(id: String) = transferJson(404, buildJsonObject { put("status", 404); put("message", "No transfer $id.") })

private fun notWaiting(id: Long, status: String?) =
    transferJson(422, buildJsonObject { put("status", 422); put("message", "transfer $id is $status, not pending") })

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
        // The events and seats sent, as the transfer details screen lists them.
        val url = request.requestUrl
        val base = url?.let { "${it.scheme}://${it.host}:${it.port}" }.orEmpty()
        val groups = ticketGroupsOf(store, user.getValue("id").jsonPrimitive.long).mapNotNull { g ->
            val groupId = g.getValue("id").jsonPrimitive.content
            val seats = ticketIds.filter { it.substringBeforeLast('-') == groupId }.map { it.substringAfterLast('-').toInt() }
            if (seats.isEmpty()) null else g to seats
        }
        putJsonArray("main_events") {
            groups.mapNotNull { (g, _) -> store.event(g.getValue("event_id").jsonPrimitive.long) }.distinct()
                .forEach { add(store.eventJson(it, base)) }
        }
        putJsonArray("ticket_groups") {
            groups.forEach { (g, seats) ->
                val firstSeat = g["first_seat"]?.jsonPrimitive?.content?.toInt() ?: 1
                add(buildJsonObject {
                    put("id", g.getValue("id").jsonPrimitive.content)
                    put("total_quantity", seats.size)
                    put("ownership_quantity", 0)
                    put("section", g.getValue("section").jsonPrimitive.content)
                    put("row", g.getValue("row").jsonPrimitive.content)
                    put("seats", seats.joinToString(",") { (firstSeat + it - 1).toString() })
                    put("main_event_id", g.getValue("event_id").jsonPrimitive.long)
                })
            }
        }
        putJsonObject("status") { put("type", "pending"); put("datetime_utc", null as String?) }
    }
    TransferActions.sent += transfer
    TransferActions.sentTicketIds += ticketIds
    TransferActions.ticketIdsOf[id] = ticketIds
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
