// Stand-in API server (stubs/api-server): a ticket file uploaded for ingestion (multipart POST
// ingestions, the file as its "file" part). The signed-in user's uploads are numbered in the order
// received; the answer is the new ingestion, pending, named after the uploaded file. Signed out it
// answers 401, a request without a file part 422.
// Also the performer ingestion of connected music services: GET /preferences/ingestion/statuses
// (?user_id=, the signed-in user's: each service, whether it is connected and, once connected, the
// performers found, which are those the user tracks), POST /preferences/ingestion/spotify (connect,
// form spotify_code and spotify_redirect_uri; a connection without a code answers 422) and DELETE
// /preferences/ingestion/spotify (disconnect). Connections are kept for the server's life; another
// user's statuses answer 403.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The uploaded files' names, per store and user id, in the order received. */
private val uploads = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, MutableMap<String, MutableList<String>>>())

/** The response to an upload, or null when the request is not this route. */
fun ingestionRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    if (segments.take(2) == listOf("preferences", "ingestion")) return serviceIngestionRoute(store, request, segments)
    if (request.method != "POST" || segments != listOf("ingestions")) return null
    val user = signedInUser(request)
        ?: return ingestionJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    // The part's headers name it and its file: Content-Disposition: form-data; name="file"; filename="..."
    val filename = Regex("""name="file"; filename="([^"]*)"""").find(request.body.clone().readUtf8())?.groupValues?.get(1)
        ?: return ingestionJson(422, buildJsonObject { put("status", 422); put("message", "No ticket file was uploaded.") })
    val userId = user.getValue("id").jsonPrimitive.content
    val mine = uploads.getOrPut(store) { java.util.concurrent.ConcurrentHashMap() }.getOrPut(userId) { mutableListOf() }
    val number = synchronized(mine) { mine += filename; mine.size }
    return ingestionJson(200, buildJsonObject {
        put("id", (userId.toLongOrNull() ?: 0L) * 1000 + number)
        putJsonObject("status") { put("type", "pending"); put("reason", null as String?) }
        put("created_at", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date()))
        put("pdf_filename", filename)
    })
}

/** The music services the user connected, per store and user id: service to the time connected. */
private val connections = java.util.Collections.synchronizedMap(java.util.WeakHashMap<ApiStore, MutableMap<String, MutableMap<String, Date>>>())

/** The services a user may connect for performer ingestion. */
private val INGESTION_SERVICES = listOf("spotify")

/** The statuses and the Spotify connect and disconnect, or null for another ingestion path. */
private fun serviceIngestionRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    val route = when {
        request.method == "GET" && segments == listOf("preferences", "ingestion", "statuses") -> "statuses"
        request.method in setOf("POST", "DELETE") && segments.size == 3 && segments[2] in INGESTION_SERVICES -> segments[2]
        else -> return null
    }
    val user = signedInUser(request)
        ?: return ingestionJson(401, buildJsonObject { put("status", 401); put("message", "No user is signed in.") })
    val userId = user.getValue("id").jsonPrimitive.content
    val mine = connections.getOrPut(store) { java.util.concurrent.ConcurrentHashMap() }.getOrPut(userId) { java.util.concurrent.ConcurrentHashMap() }
    val stamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    if (route == "statuses") {
        val asked = request.requestUrl?.queryParameter("user_id")
        if (asked != null && asked != userId) {
            return ingestionJson(403, buildJsonObject { put("status", 403); put("message", "Not the signed-in user's statuses.") })
        }
        val tracked = trackedPerformerIds(store, userId.toLong()).size
        return ingestionJson(200, buildJsonObject {
            putJsonObject("meta") { put("status", 200) }
            put("services", kotlinx.serialization.json.buildJsonArray {
                INGESTION_SERVICES.forEach { service ->
                    val since = mine[service]
                    add(buildJsonObject {
                        put("id", if (since != null) "$service-$userId" else null)
                        put("service", service)
                        put("is_connected", since != null)
                        put("status", if (since != null) "completed" else null)
                        put("count", if (since != null) tracked else null)
                        put("updated", since?.let(stamp::format))
                    })
                }
            })
        })
    }
    if (request.method == "POST") {
        val form = request.body.clone().readUtf8().split('&').filter { it.contains('=') }.associate { pair ->
            val (k, v) = pair.split('=', limit = 2)
            java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
        }
        if (form["${route}_code"].isNullOrEmpty()) {
            return ingestionJson(422, buildJsonObject { put("status", 422); put("message", "No $route authorization code was given.") })
        }
        mine[route] = Date()
    } else {
        mine.remove(route)
    }
    return ingestionJson(200, buildJsonObject {
        putJsonObject("meta") { put("status", 200) }
        put("status", if (request.method == "POST") "queued" else "disconnected")
        put("status_id", "$route-$userId")
    })
}

private fun ingestionJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
