// Stand-in API server (stubs/api-server): the lottery routes (GET lotteries, GET lotteries/<id>,
// POST lotteries/<id>/entries). The seed's "lotteries" holds each lottery as the app reads it; an
// entry needs a signed-in user (401 otherwise) and marks the lottery entered for that user, who may
// enter again once its entry_frequency has passed (daily: the next midnight UTC, hourly: the next
// hour, once: not before the lottery ends).
package com.galrotro.stubs.apiserver

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Per store, per user (email), the lottery ids entered and when each entry was made. */
private val lotteryEntries = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, MutableMap<String, MutableMap<String, Instant>>>())

/** The API's date form: an offset-less date time in UTC. */
private val apiDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

/** The response to a lottery request, or null when the route is not one of these. */
fun lotteryRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (segments.isEmpty() || segments[0] != "lotteries") return null
    val lotteries = store.seed["lotteries"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    val user = signedInUser(request)?.get("email")?.jsonPrimitive?.contentOrNull
    val entered = lotteryEntries.getOrPut(store) { java.util.concurrent.ConcurrentHashMap() }
    fun forUser(lottery: JsonObject): JsonObject {
        val id = lottery.getValue("id").jsonPrimitive.content
        val at = user?.let { entered[it]?.get(id) } ?: return lottery
        val reenter = when (lottery["entry_frequency"]?.jsonPrimitive?.contentOrNull) {
            "hourly" -> at.truncatedTo(ChronoUnit.HOURS).plus(1, ChronoUnit.HOURS)
            "daily" -> at.truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS)
            else -> null
        }
        return JsonObject(lottery + buildJsonObject {
            put("last_entry_lottery_id", id)
            put("reenter_at", reenter?.let { apiDate.format(it.atOffset(ZoneOffset.UTC)) })
        })
    }
    val lottery = segments.getOrNull(1)?.let { id -> lotteries.firstOrNull { it["id"]?.jsonPrimitive?.content == id } }
    return when {
        request.method == "GET" && segments.size == 1 ->
            lotteryJson(200, buildJsonObject { putJsonArray("lotteries") { lotteries.forEach { add(forUser(it)) } } })
        segments.size >= 2 && lottery == null -> lotteryJson(404, buildJsonObject { put("status", 404); put("message", "no lottery ${segments[1]}") })
        request.method == "GET" && segments.size == 2 -> lotteryJson(200, buildJsonObject { put("lottery", forUser(lottery!!)) })
        request.method == "POST" && segments.size == 3 && segments[2] == "entries" -> {
            user ?: return lotteryJson(401, buildJsonObject { put("status", 401); put("message", "no user is signed in") })
            entered.getOrPut(user) { java.util.concurrent.ConcurrentHashMap() }[lottery!!.getValue("id").jsonPrimitive.content] = Instant.now()
            lotteryJson(200, buildJsonObject { put("entry", buildJsonObject { put("lottery", forUser(lottery)) }) })
        }
        else -> null
    }
}

private fun lotteryJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
