// Stand-in API server (stubs/api-server): the in-memory store behind it. It reads the seed file
// data.json (a city, taxonomies, venues, performers and events that refer to each other by id) and
// renders each record as JSON in the field names the app's models read (events, performers, venues,
// listing stats, ticket listings, venue configurations), so every answer is built from the store and
// the request, not from fixed text. Devices the app registers are kept in memory.
package com.galrotro.stubs.apiserver

import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Turns a parsed JSON seed into fixed lists of city, taxonomy, venue, performer, event, listing
 * and venue-configuration records once, in init; a missing required key throws there, while absent
 * listings, venue_configs or id lists become empty and a non-numeric double becomes 0.0. Lookups
 * scan these lists by id, and the title and matching helpers join events to their performers,
 * venue and taxonomies through those lookups. The JSON renderers nest one another (an event
 * carries its venue, first venue configuration, performers and taxonomies), and a listing's fees,
 * splits and deal bucket are computed from its price and its event's average price. Only the
 * devices and liveActivities maps change after construction, and callers fill them.
 */
class ApiStore(val seed: JsonObject) {

    data class City(
        val displayName: String,
        val name: String,
        val state: String,
        val country: String,
        val lat: Double,
        val lon: Double,
    )

    data class Taxonomy(val id: Long, val name: String, val parentId: Long?)

    data class Venue(
        val id: Long,
        val name: String,
        val slug: String,
        val address: String,
        val postalCode: String,
        val capacity: Int,
        val lat: Double,
        val lon: Double,
    )

    data class Performer(
        val id: Long,
        val name: String,
        val shortName: String,
        val slug: String,
        val type: String,
        val taxonomyIds: List<Long>,
        val homeVenueId: Long?,
        val score: Double,
    )

    data class Event(
        val id: Long,
        val type: String,
        val venueId: Long,
        val performerIds: List<Long>,
        val homePerformerId: Long?,
        val datetimeLocal: LocalDateTime,
        val utcOffsetHours: Long,
        val taxonomyIds: List<Long>,
        val score: Double,
        val listingCount: Int,
        val lowestPrice: Double,
        val averagePrice: Double,
        val highestPrice: Double,
    ) {
        val datetimeUtc: LocalDateTime get() = datetimeLocal.minusHours(utcOffsetHours)
    }

    /** A ticket listing: [quantity] tickets in a section and row at a base [price] each. */
    data class Listing(
        val id: String,
        val eventId: Long,
        val section: String,
        val row: String,
        val quantity: Int,
        val price: Double,
    ) {
        /** The quantities a buyer may take: any, except one that would leave a single ticket. */
        val splits: List<Int> get() = (1..quantity).filter { it == quantity || quantity - it >= 2 }
        val fees: Double get() = Math.round(price * FEE_RATE * 100) / 100.0
        val allInPrice: Double get() = price + fees
    }

    data class VenueConfig(val id: Long, val venueId: Long, val title: String, val mapConfigId: Long, val seatSelection: Boolean)

    val city: City
    val taxonomies: List<Taxonomy>
    val venues: List<Venue>
    val performers: List<Performer>
    val events: List<Event>
    val listings: List<Listing>
    val venueConfigs: List<VenueConfig>

    /** Devices registered with PUT /devices, by device user id (ifv), with the fields last sent. */
    val devices: MutableMap<String, Map<String, String>> = java.util.concurrent.ConcurrentHashMap()

    init {
        val c = seed.getValue("city").jsonObject
        city = City(
            displayName = c.string("display_name"),
            name = c.string("city"),
            state = c.string("state"),
            country = c.string("country"),
            lat = c.double("lat"),
            lon = c.double("lon"),
        )
        taxonomies = seed.getValue("taxonomies").jsonArray.map { it.jsonObject }.map {
            Taxonomy(it.getValue("id").jsonPrimitive.long, it.string("name"), it["parent_id"]?.jsonPrimitive?.longOrNull)
        }
        venues = seed.getValue("venues").jsonArray.map { it.jsonObject }.map {
            Venue(
                id = it.getValue("id").jsonPrimitive.long,
                name = it.string("name"),
                slug = it.string("slug"),
                address = it.string("address"),
                postalCode = it.string("postal_code"),
                capacity = it.getValue("capacity").jsonPrimitive.int,
                lat = it.double("lat"),
                lon = it.double("lon"),
            )
        }
        performers = seed.getValue("performers").jsonArray.map { it.jsonObject }.map {
            Performer(
                id = it.getValue("id").jsonPrimitive.long,
                name = it.string("name"),
                shortName = it.string("short_name"),
                slug = it.string("slug"),
                type = it.string("type"),
                taxonomyIds = it.longs("taxonomy_ids"),
                homeVenueId = it["home_venue_id"]?.jsonPrimitive?.longOrNull,
                score = it.double("score"),
            )
        }
        events = seed.getValue("events").jsonArray.map { it.jsonObject }.map {
            Event(
                id = it.getValue("id").jsonPrimitive.long,
                type = it.string("type"),
                venueId = it.getValue("venue_id").jsonPrimitive.long,
                performerIds = it.longs("performer_ids"),
                homePerformerId = it["home_performer_id"]?.jsonPrimitive?.longOrNull,
                datetimeLocal = LocalDateTime.parse(it.string("datetime_local")),
                utcOffsetHours = it.getValue("utc_offset_hours").jsonPrimitive.long,
                taxonomyIds = it.longs("taxonomy_ids"),
                score = it.double("score"),
                listingCount = it.getValue("listing_count").jsonPrimitive.int,
                lowestPrice = it.double("lowest_price"),
                averagePrice = it.double("average_price"),
                highestPrice = it.double("highest_price"),
            )
        }
        listings = (seed["listings"] as? JsonArray).orEmpty().map { it.jsonObject }.map {
            Listing(
                id = it.string("id"),
                eventId = it.getValue("event_id").jsonPrimitive.long,
                section = it.string("section"),
                row = it.string("row"),
                quantity = it.getValue("quantity").jsonPrimitive.int,
                price = it.double("price"),
            )
        }
        venueConfigs = (seed["venue_configs"] as? JsonArray).orEmpty().map { it.jsonObject }.map {
            VenueConfig(
                id = it.getValue("id").jsonPrimitive.long,
                venueId = it.getValue("venue_id").jsonPrimitive.long,
                title = it.string("title"),
                mapConfigId = it.getValue("map_config_id").jsonPrimitive.long,
                seatSelection = it["seat_selection_enabled"]?.jsonPrimitive?.booleanOrNull ?: false,
            )
        }
    }

    fun event(id: Long): Event? = events.firstOrNull { it.id == id }
    fun performer(id: Long): Performer? = performers.firstOrNull { it.id == id }
    fun venue(id: Long): Venue? = venues.firstOrNull { it.id == id }
    fun taxonomy(id: Long): Taxonomy? = taxonomies.firstOrNull { it.id == id }

    fun performersOf(event: Event): List<Performer> = event.performerIds.mapNotNull(::performer)
    fun listingsOf(event: Event): List<Listing> = listings.filter { it.eventId == event.id }
    fun venueConfigsOf(venueId: Long): List<VenueConfig> = venueConfigs.filter { it.venueId == venueId }

    /**
     * Deal quality bucket of a listing (0 amazing .. 6 awful) by its price against the event's
     * average price.
     */
    fun dealBucket(listing: Listing): Int {
        val ratio = listing.price / (event(listing.eventId)?.averagePrice?.takeIf { it > 0 } ?: listing.price)
        return DEAL_LIMITS.indexOfFirst { ratio < it }.takeIf { it >= 0 } ?: DEAL_LABELS.lastIndex
    }

    /** A home game reads "Away at Home"; any other event names its performers in billing order. */
    fun title(event: Event, short: Boolean = false): String {
        val names = performersOf(event).map { if (short) it.shortName else it.name }
        val home = event.homePerformerId?.let(::performer)
        return if (home != null && names.size == 2) {
            val away = performersOf(event).first { it.id != home.id }
            val (a, h) = if (short) away.shortName to home.shortName else away.name to home.name
            "$a at $h"
        } else {
            names.joinToString(" with ")
        }
    }

    /** Whether every word of [query] is found in the event's title, performers or venue. */
    fun matches(event: Event, query: String): Boolean {
        val haystack = buildString {
            append(title(event)).append(' ')
            performersOf(event).forEach { append(it.name).append(' ') }
            venue(event.venueId)?.let { append(it.name).append(' ') }
            event.taxonomyIds.mapNotNull(::taxonomy).forEach { append(it.name).append(' ') }
        }
        return words(query).all { haystack.contains(it, ignoreCase = true) }
    }

    fun matches(performer: Performer, query: String): Boolean =
        words(query).all { "${performer.name} ${performer.shortName}".contains(it, ignoreCase = true) }

    fun matches(venue: Venue, query: String): Boolean =
        words(query).all { "${venue.name} ${city.name}".contains(it, ignoreCase = true) }

    private fun words(query: String) = query.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }

    // JSON renderings, in the app models' field names

    fun taxonomyJson(t: Taxonomy): JsonObject = buildJsonObject {
        put("id", t.id)
        put("name", t.name)
        put("parent_id", t.parentId?.let { JsonPrimitive(it) } ?: JsonNull)
    }

    fun venueJson(v: Venue, baseUrl: String): JsonObject = buildJsonObject {
        put("id", v.id)
        put("name", v.name)
        put("slug", v.slug)
        put("url", "$baseUrl/venues/${v.slug}")
        put("address", v.address)
        put("extended_address", "${city.name}, ${city.state} ${v.postalCode}")
        put("city", city.name)
        put("state", city.state)
        put("country", city.country)
        put("postal_code", v.postalCode)
        put("marquee_city", city.name)
        put("display_location", city.displayName)
        put("capacity", v.capacity)
        put("score", scoreOfVenue(v))
        putJsonObject("location") {
            put("lat", v.lat)
            put("lon", v.lon)
        }
        put("image", "$baseUrl/images/venues/${v.id}.png")
        putJsonObject("stats") { put("event_count", events.count { it.venueId == v.id }) }
        putJsonArray("links") {}
        putJsonArray("passes") {}
    }

    fun performerJson(p: Performer, baseUrl: String, primary: Boolean = false): JsonObject = buildJsonObject {
        put("id", p.id)
        put("name", p.name)
        put("short_name", p.shortName)
        put("slug", p.slug)
        put("url", "$baseUrl/${p.slug}-tickets")
        put("type", p.type)
        put("image", "$baseUrl/images/performers/${p.id}.png")
        put("score", p.score)
        put("primary", primary)
        put("has_upcoming_events", events.any { p.id in it.performerIds })
        p.homeVenueId?.let(::venue)?.let {
            put("home_venue_id", it.id)
            put("home_venue_name", it.name)
        }
        putJsonArray("taxonomies") { p.taxonomyIds.mapNotNull(::taxonomy).forEach { add(taxonomyJson(it)) } }
        putJsonObject("stats") { put("event_count", events.count { p.id in it.performerIds }) }
        putJsonArray("links") {}
        putJsonArray("social_data") {}
    }

    fun eventJson(e: Event, baseUrl: String): JsonObject = buildJsonObject {
        val venue = venue(e.venueId)
        put("id", e.id)
        put("title", title(e))
        put("short_title", title(e, short = true))
        put("type", e.type)
        put("url", "$baseUrl/${slugOf(title(e))}-tickets/${e.datetimeLocal.toLocalDate()}/${e.id}")
        put("datetime_local", e.datetimeLocal.format(LOCAL))
        put("datetime_utc", e.datetimeUtc.format(LOCAL))
        put("visible_until_utc", e.datetimeUtc.plusHours(4).format(LOCAL) + "Z")
        put("date_tbd", false)
        put("time_tbd", false)
        put("datetime_tbd", false)
        put("general_admission", false)
        put("score", e.score)
        if (venue != null) put("venue", venueJson(venue, baseUrl))
        // The venue's configuration the event is played in (its first seeded one), as venue_configs answers it.
        venueConfigsOf(e.venueId).firstOrNull()?.let { put("venue_config", venueConfigJson(it)) }
        putJsonArray("performers") {
            performersOf(e).forEachIndexed { i, p ->
                val primary = if (e.homePerformerId != null) p.id == e.homePerformerId else i == 0
                add(performerJson(p, baseUrl, primary))
            }
        }
        putJsonArray("taxonomies") { e.taxonomyIds.mapNotNull(::taxonomy).forEach { add(taxonomyJson(it)) } }
        putJsonObject("stats") {
            put("listing_count", e.listingCount)
            put("lowest_price", e.lowestPrice)
            put("lowest_sg_base_price", e.lowestPrice)
            put("average_price", e.averagePrice)
            put("highest_price", e.highestPrice)
        }
        putJsonArray("links") {}
    }

    /** A listing in the short field names of the app's listing model, its prices in the market's currency. */
    fun listingJson(l: Listing): JsonObject = buildJsonObject {
        val bucket = dealBucket(l)
        val sectionKey = slugOf(l.section)
        put("id", l.id)
        put("e", l.eventId)
        put("s", l.section)
        put("r", l.row)
        put("sf", l.section)
        put("rf", l.row)
        put("sr", l.section)
        put("rr", l.row)
        put("mk", if (l.row.isEmpty()) "s:$sectionKey" else "s:$sectionKey r:${l.row.lowercase()}")
        put("q", l.quantity)
        putJsonArray("sp") { l.splits.forEach { add(it) } }
        put("spt", "default")
        put("p", l.price)
        put("f", l.fees)
        put("pf", l.allInPrice)
        put("dp", l.allInPrice)
        put("df", l.fees)
        put("sgp", l.price)
        put("sgd", l.price)
        put("sgf", l.fees)
        put("sh", 0)
        putJsonObject("dq") {
            put("b", bucket)
            put("dq", Math.round((DEAL_LABELS.size - bucket) * 100.0 / DEAL_LABELS.size) / 10.0)
            put("ddq", DEAL_LABELS[bucket])
        }
        put("di", 1)
        put("dm", "Mobile Transfer")
        put("m", MARKET)
        put("gk", "$sectionKey-${l.row.lowercase()}")
        put("gr", 1)
        put("h", 0)
        put("ihd", JsonNull)
        put("dl", 1)
        put("ep", 1)
        put("et", 1)
        // Limited view and stock type (the hybrid page's listing model requires both): the seed names no
        // obstructed seats, and every listing is the mobile ticket its delivery ("di" 1) sends.
        put("lv", 0)
        put("st", "mobile")
        put("sco", 0)
        put("sif", 0)
        put("vp", 0)
        put("wc", 0)
        put("pu", 0)
        put("sro", if (l.row.isEmpty()) 1 else 0)
        put("sfi", JsonNull)
    }

    fun venueConfigJson(c: VenueConfig): JsonObject = buildJsonObject {
        put("id", c.id)
        put("default", true)
        put("title", c.title)
        put("seat_selection_enabled", c.seatSelection)
        putJsonObject("map_config") {
            put("id", c.mapConfigId)
            put("is_zone_map", false)
        }
    }

    private fun scoreOfVenue(v: Venue): Double =
        events.filter { it.venueId == v.id }.maxOfOrNull { it.score } ?: 0.0

    companion object {
        /** The one market the stand-in sells in, and the share of a listing's price added as fees. */
        const val MARKET = "galrotro"
        const val FEE_RATE = 0.22

        /** Deal quality labels by bucket, and the price-to-average ratios below which each applies. */
        val DEAL_LABELS = listOf("Amazing", "Great", "Good", "Okay", "So-so", "Bad", "Awful")
        private val DEAL_LIMITS = listOf(0.45, 0.7, 0.95, 1.2, 1.6, 2.5)

        private val LOCAL: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        fun slugOf(text: String): String = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

        /** Reads the seed file; [path] defaults to data.json beside this file in the project. */
        fun load(path: String = System.getProperty("start.data") ?: "stubs/api-server/data.json"): ApiStore =
            ApiStore(Json.parseToJsonElement(File(path).readText()).jsonObject)

        private fun JsonObject.string(key: String): String = getValue(key).jsonPrimitive.content
        private fun JsonObject.double(key: String): Double = getValue(key).jsonPrimitive.doubleOrNull ?: 0.0
        private fun JsonObject.longs(key: String): List<Long> =
            (get(key) as? JsonArray)?.map { it.jsonPrimitive.long } ?: emptyList()
    }

    /**
     * Live updates (live activities) acknowledged with PUT /devices/live_activities, by the platform's
     * live activity id, with the fields last sent (event_id, ifv, update_token, ...).
     */
    val liveActivities: MutableMap<String, Map<String, String>> = java.util.concurrent.ConcurrentHashMap()
}
