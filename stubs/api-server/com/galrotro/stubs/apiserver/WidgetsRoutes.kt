// Stand-in API server (stubs/api-server): the widget feed of an event's tickets page
// (GET /event_widgets/{event id}), computed from the store: one generic widget about the event's
// venue (its name as a headline, its address as a paragraph), a kind whose model the app decodes
// and the page draws; and, when the seed's "venue_guides" has a guide for the venue, a generic_list
// widget of it (a banner of its title and subtitle, a row per guide row; past three rows the page
// offers the whole list on the generic-list screen). An unknown event is answered 404.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse

/** The response to an event widgets request, or null when the route is not this one. */
fun widgetsRoute(store: ApiStore, segments: List<String>): MockResponse? {
    if (segments.size != 2 || segments[0] != "event_widgets") return null
    val event = segments[1].toLongOrNull()?.let(store::event)
        ?: return widgetsJson(404, buildJsonObject { put("status", 404); put("message", "no event with id ${segments[1]}") })
    val venue = store.venue(event.venueId)
    return widgetsJson(200, buildJsonObject {
        put("eventId", "${event.id}")
        putJsonArray("widgets") {
            if (venue != null) add(buildJsonObject {
                put("widget_type", "generic")
                put("id", "venue-${venue.id}")
                put("version", "1")
                put("configuration_id", null as Int?)
                put("configuration_name", "venue")
                putJsonArray("items") {
                    add(stringItem("headline", venue.name))
                    add(stringItem("paragraph", "${venue.address}, ${store.city.displayName} ${venue.postalCode}"))
                }
            })
            venueGuides(store, event.venueId).forEach { add(genericListJson(it)) }
        }
    })
}

/** The seed's guides to the venue [venueId]. */
private fun venueGuides(store: ApiStore, venueId: Long): List<JsonObject> =
    store.seed["venue_guides"]?.jsonArray.orEmpty().map { it.jsonObject }
        .filter { it["venue_id"]?.jsonPrimitive?.longOrNull == venueId }

/** A guide as a generic_list widget: its title and subtitle as the banner, a row per guide row. */
private fun genericListJson(guide: JsonObject) = buildJsonObject {
    put("widget_type", "generic_list")
    put("id", guide.getValue("id").jsonPrimitive.content)
    put("version", "1")
    put("configuration_id", null as Int?)
    put("configuration_name", "venue_guide")
    putJsonObject("banner") {
        putJsonObject("value") {
            putJsonArray("primary_title") { addJsonObject { put("text", guide.getValue("title").jsonPrimitive.content) } }
            putJsonArray("secondary_title") { addJsonObject { put("text", guide.getValue("subtitle").jsonPrimitive.content) } }
        }
    }
    putJsonArray("items") {
        guide["rows"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach { row ->
            addJsonObject {
                put("type", "row")
                putJsonObject("value") {
                    putJsonArray("primary_title") { addJsonObject { put("text", row.getValue("title").jsonPrimitive.content) } }
                    row["subtitle"]?.jsonPrimitive?.content?.let { sub ->
                        putJsonArray("secondary_title") { addJsonObject { put("text", sub) } }
                    }
                }
            }
        }
    }
}

private fun stringItem(type: String, value: String) = buildJsonObject {
    put("data_type", "string")
    put("type", type)
    put("raw_value", value)
    put("important", null as Boolean?)
    put("label", null as String?)
    put("value", value)
}

private fun widgetsJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
