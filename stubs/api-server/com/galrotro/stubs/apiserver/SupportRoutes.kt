// Stand-in API server (stubs/api-server): the contact-support sheet's categories (GET /support/info),
// from the entries seeded in data.json ("support": one per source, the entry point of the support flow,
// with its message and its categories: help-article links and contact methods). A request without
// a source gets the entry seeded without one; a source with no entry is answered 404.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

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

private fun supportJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
