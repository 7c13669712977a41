// Stand-in API server (stubs/api-server): the Sevenpack experiment buckets (GET /bucket?uuid=…) the app
// refreshes at a cold start. The experiments are the seed's "sevenpack_experiments" (each its name, its
// buckets and whether a client takes part); a client (its uuid) lands in one bucket of each experiment,
// picked from a hash of the experiment's name and the uuid, so the same client always gets the same one.
package com.galrotro.stubs.apiserver

import java.security.MessageDigest
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The buckets of the client named by uuid (required, else 400): one entry per seeded experiment, with
 * its name, the bucket the uuid hashes to and should_participate as seeded, under meta.
 */
fun sevenpackRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (request.method != "GET" || segments != listOf("bucket")) return null
    val uuid = request.requestUrl?.queryParameter("uuid")?.takeIf { it.isNotBlank() }
        ?: return sevenpackJson(400, buildJsonObject { putJsonObject("meta") { put("status", 400) }; put("message", "uuid is required") })
    val experiments = store.seed["sevenpack_experiments"]?.jsonArray.orEmpty().map { it.jsonObject }
    return sevenpackJson(200, buildJsonObject {
        putJsonObject("meta") { put("status", 200) }
        putJsonArray("data") {
            experiments.forEach { experiment ->
                val name = experiment.getValue("name").jsonPrimitive.content
                val buckets = experiment.getValue("buckets").jsonArray.map { it.jsonPrimitive.content }
                add(buildJsonObject {
                    put("name", name)
                    put("bucket", buckets[bucketIndex(name, uuid, buckets.size)])
                    put("should_participate", experiment["should_participate"]?.jsonPrimitive?.boolean ?: true)
                })
            }
        }
    })
}

/** The bucket of [uuid] in the experiment [name]: the first four bytes of SHA-256("name:uuid"), modulo the bucket count. */
private fun bucketIndex(name: String, uuid: String, count: Int): Int {
    val hash = MessageDigest.getInstance("SHA-256").digest("$name:$uuid".toByteArray(Charsets.UTF_8))
    val value = hash.take(4).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) }
    return (value % count).toInt()
}

private fun sevenpackJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
