// Stand-in API server (stubs/api-server): the pills of an event's listings (the "pills" of
// /event_listings_v2), from which the event page builds its filter bar (and its Filters pill, which
// opens the filters sheet). They are worked out from the listings answered: the all-in pricing pill
// when any listing has fees.
package com.galrotro.stubs.apiserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

/** The pills of [listings] (the event's listings the request selected), in the order the bar shows them. */
fun listingPills(listings: List<ApiStore.Listing>): JsonArray = buildJsonArray {
    if (listings.any { it.fees > 0 }) {
        add(kotlinx.serialization.json.buildJsonObject {
            put("key", "with_fees_option"); put("id", 1); put("display", "Incl. fees")
        })
    }
}
