// Stand-in API server (stubs/api-server): a ticket file uploaded for ingestion (multipart POST
// ingestions, the file as its "file" part). The signed-in user's uploads are numbered in the order
// received; the answer is the new ingestion, pending, named after the uploaded file. Signed out it
// answers 401, a request without a file part 422.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonObject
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

private fun ingestionJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
