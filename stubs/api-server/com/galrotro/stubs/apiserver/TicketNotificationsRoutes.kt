// Stand-in API server (stubs/api-server): the notifications that an event's tickets carry for their
// holder, as GET /event_tickets/{event id} (PartiesRoutes.kt) hands them to a signed-in holder. Each
// is the seed's "ticket_notifications" entry for the event: its text and channel, a link to the
// event's tickets, and two conditions, a geofence of the entry's radius around the event's venue
// and the time window (from_utc to until_utc) in which it may be shown, which also ends it.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** The seeded notifications of [event]'s tickets, in the event tickets' "notifications" form. */
fun ticketNotificationsJson(store: ApiStore, event: ApiStore.Event): JsonArray = buildJsonArray {
    val venue = store.venue(event.venueId) ?: return@buildJsonArray
    store.seed["ticket_notifications"]?.jsonArray.orEmpty().map { it.jsonObject }
        .filter { it.getValue("event_id").jsonPrimitive.long == event.id }
        .forEach { n ->
            val channel = n.getValue("channel").jsonObject
            add(buildJsonObject {
                put("id", n.getValue("id").jsonPrimitive.content)
                put("type", n.getValue("type").jsonPrimitive.content)
                put("expire", n.getValue("until_utc").jsonPrimitive.content)
                putJsonArray("conditions") {
                    add(buildJsonObject {
                        put("type", "geofence")
                        put("radius", n.getValue("radius").jsonPrimitive.double)
                        putJsonObject("coordinates") { put("lat", venue.lat); put("lon", venue.lon) }
                    })
                    add(buildJsonObject {
                        put("type", "time_window")
                        put("start_utc", n.getValue("from_utc").jsonPrimitive.content)
                        put("end_utc", n.getValue("until_utc").jsonPrimitive.content)
                        put("start_user_local", null as String?)
                        put("end_user_local", null as String?)
                    })
                }
                putJsonObject("content") {
                    put("text", n.getValue("text").jsonPrimitive.content)
                    put("link", "galrotro://event_tickets/${event.id}")
                    put("thumbnail", null as String?)
                }
                putJsonObject("meta") {
                    put("channel_id", channel.getValue("id").jsonPrimitive.content)
                    put("channel_name", channel.getValue("name").jsonPrimitive.content)
                    put("channel_description", channel["description"]?.jsonPrimitive?.content)
                }
            })
        }
}
