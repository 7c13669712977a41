// Stand-in API server (stubs/api-server): the request router of an okhttp3 MockWebServer that stands
// in for the app's API on localhost:10031 (ApiEnvironment.Test). It answers the routes the start and
// the home tab call (browse home and list feeds, events, event by id, performers, venues)
// and the event page calls (its listings, its venue configuration, the device registration)
// from the ApiStore, honouring paging (page, per_page) and the filters each route
// takes; unknown ids and routes answer 404. The start runner (src/test/.../start/StartProgram)
// puts it on a MockWebServer.
package com.galrotro.stubs.apiserver

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class ApiDispatcher(private val store: ApiStore) : Dispatcher() {

    /** One line per request served, for the runner to print. */
    val log: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "no request url")
        val base = "${url.scheme}://${url.host}:${url.port}"
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val response = authRoute(store, request, segments) ?: promoCodeRoute(store, request, segments) ?: walletRoute(store, request, segments) ?: referralRoute(store, request, segments) ?: ingestionRoute(store, request, segments) ?: incentiveRoute(store, request, segments) ?: lotteryRoute(store, request, segments) ?: partyActionRoute(store, request, segments) ?: transfersRoute(store, request, segments) ?: myTicketsRoute(store, request, segments) ?: accountRoute(store, request, segments) ?: ticketGroupsRoute(store, request, segments) ?: ticketSaleRoute(store, request, segments) ?: transactionsRoute(store, request, segments, base) ?: salesRoute(store, request, segments, base) ?: partiesRoute(store, request, segments) ?: payoutRoute(store, request, segments) ?: sellerListingsRoute(store, request, segments) ?: bulkSelectionRoute(store, request, segments) ?: supportChatRoute(store, request, segments) ?: cyneTorRoute(store, request, segments) ?: sevenpackRoute(store, request, segments) ?: trackingRoute(store, request, segments) ?: checkoutRoute(store, request, segments) ?: if (request.method == "PUT" && segments == listOf("devices")) {
            putDevice(request, url)
        } else if (request.method == "PUT" && segments == listOf("devices", "live_activities")) {
            putLiveActivity(request)
        } else if (request.method != "GET") {
            error(405, "${request.method} ${url.encodedPath} is not served by the stand-in server")
        } else {
            route(segments, url, base)
        }
        log += "${request.method} ${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""} -> ${response.status.substringAfter(' ').substringBefore(' ')}"
        return response
    }

    private fun route(segments: List<String>, url: HttpUrl, base: String): MockResponse = when {
        segments == listOf("v1", "browse", "app", "home") -> ok(browseHome(url, base))
        segments == listOf("v1", "browse", "app", "list") -> ok(browseList(url, base))
        segments == listOf("events") -> ok(events(url, base))
        segments == listOf("recommendations") -> ok(recommendations(url, base))
        segments.size == 2 && segments[0] == "events" ->
            byId(segments[1], store::event) { store.eventJson(it, base) }
        // The performer page reads a lookup by slug alone as one performer, not a list.
        segments == listOf("performers") && url.queryParameterNames.singleOrNull() == "slug" ->
            store.performers.firstOrNull { it.slug == url.queryParameter("slug") }?.let { ok(store.performerJson(it, base)) }
                ?: error(404, "no performer with slug ${url.queryParameter("slug")}")
        segments == listOf("performers") -> ok(performers(url, base))
        segments.size == 2 && segments[0] == "performers" ->
            byId(segments[1], store::performer) { store.performerJson(it, base) }
        segments == listOf("venues") -> ok(venues(url, base))
        segments.size == 2 && segments[0] == "venues" ->
            byId(segments[1], store::venue) { store.venueJson(it, base) }
        segments == listOf("event_listings_v2") -> eventListings(url, base)
        segments == listOf("venue_configs") -> venueConfigs(url)
        segments == listOf("autosuggest") -> searchRoute(store, segments, url, base)!!
        segments == listOf("autocomplete", "locations") -> ok(locations(url))
        else -> supportRoute(store, segments, url) ?: widgetsRoute(store, segments) ?: error(404, "no route for /${segments.joinToString("/")}")
    }

    /**
     * An event's listings (id): those whose splits allow the quantity asked, the one listing_id, or
     * none outside the stand-in's market; sorted by sort (price, price.desc, else best deal first)
     * and paged when page or per_page is given, with the labels, market and delivery options the
     * listings refer to.
     */
    private fun eventListings(url: HttpUrl, base: String): MockResponse {
        val id = url.queryParameter("id")?.toLongOrNull() ?: return error(400, "id is required")
        val event = store.event(id) ?: return error(404, "no event with id $id")
        var list = store.listingsOf(event).asSequence()
        url.int("quantity")?.let { q -> list = list.filter { q in it.splits } }
        url.queryParameter("listing_id")?.let { l -> list = list.filter { it.id == l } }
        url.queryParameter("market")?.let { m -> list = list.filter { m == ApiStore.MARKET } }
        val sorted = when (url.queryParameter("sort")) {
            "price", "price.asc" -> list.sortedBy { it.price }
            "price.desc" -> list.sortedByDescending { it.price }
            else -> list.sortedWith(compareBy({ store.dealBucket(it) }, { it.price }))
        }.toList()
        val shown = if (url.int("page") != null || url.int("per_page") != null) {
            paging(url, "per_page").let { (page, perPage) -> page(sorted, page, perPage) }
        } else {
            sorted
        }
        val labels = ApiStore.DEAL_LABELS.withIndex()
        return ok(buildJsonObject {
            putJsonObject("affirm_eligibility") { put("is_event_eligible", false); put("minimum_order_total", 0) }
            putJsonObject("availability") {
                put("access_code_description", "")
                put("has_remediation", 0)
                put("available_for_sale", if (event.datetimeLocal.isAfter(LocalDateTime.now())) 1 else 0)
            }
            putJsonObject("bucket_labels") { labels.forEach { (i, label) -> put("$i", label) } }
            putJsonObject("plural_bucket_labels") { labels.forEach { (i, label) -> put("$i", "$label deals") } }
            put("best_seat_sort_enabled", 0)
            put("deal_quality", 1)
            put("promo_codes_enabled", 1)
            putJsonObject("delivery_info") {
                putJsonObject("1") {
                    put("small_icon", "$base/images/delivery/mobile-small.png")
                    put("large_icon", "$base/images/delivery/mobile.png")
                    put("primary_label", "Mobile Transfer")
                    put("secondary_label", "Tickets arrive in the app")
                    put("message_title", "Mobile Transfer")
                    put("message_body", "The seller sends the tickets to your account before the event.")
                    put("info_url", "$base/help/delivery")
                }
            }
            // The app requires the field; the seed's Sevenpack experiments name no listing experience, so none.
            putJsonArray("experiments") {}
            putJsonArray("listings") { shown.forEach { add(store.listingJson(it)) } }
            putJsonArray("markets") { add(market(base)) }
            putJsonArray("marks") {}
            putJsonArray("mobile_checkouts") { add(ApiStore.MARKET) }
            put("pills", listingPills(sorted))
            putJsonObject("pretty_seller_names") { put(ApiStore.MARKET, "GalroTro") }
            putJsonObject("primary_listing_filter") {
                put("filter_default", "all")
                put("mark_primary_listings", false)
                put("show_primary_filter", false)
            }
            putJsonObject("seatviews") {}
            putJsonObject("static_map_uri_formats") {
                put("section", "$base/maps/{map_config_id}/{section}.png?width={width}&height={height}")
                put("row", "$base/maps/{map_config_id}/{section}/{row}.png?width={width}&height={height}")
            }
            put("redirect_to_mobile_web", 0)
            putJsonObject("tracking") {
                put("days_away", java.time.temporal.ChronoUnit.DAYS.between(LocalDateTime.now(), event.datetimeLocal).coerceAtLeast(0))
                put("dq_version", "1")
                put("has_hap", 0)
                put("available", if (sorted.isNotEmpty()) 1 else 0)
                put("is_ga", 0)
                putJsonObject("markets") { put(ApiStore.MARKET, sorted.size) }
                put("num_listings", sorted.size)
                put("num_listings_dq", sorted.size)
            }
            putJsonObject("currency") { put("code", "USD") }
        })
    }

    private fun market(base: String) = buildJsonObject {
        put("id", 1)
        put("name", ApiStore.MARKET)
        put("display_name", "GalroTro")
        putJsonObject("customer_service_info") {
            put("checkout_explanation", "You buy these tickets from a seller on the marketplace.")
            put("email", "help@galrotro.invalid")
            put("link", "$base/help")
            put("phone", "555-0100")
            put("tos_link", "$base/terms")
        }
        putJsonObject("logos") {
            listOf("android", "retina", "retina_sm", "web").forEach { put(it, "$base/images/markets/${ApiStore.MARKET}-$it.png") }
        }
        putJsonObject("characteristics") {
            put("android_pay_public_key", "")
            listOf("android_enabled", "ios_enabled", "web_enabled", "supports_fulfillment", "supports_google_pay", "is_primary")
                .forEach { put(it, 1) }
            listOf(
                "checkout_only", "employee_only", "requires_cvv_recache", "requires_full_billing_address",
                "supports_android_pay", "supports_apple_pay", "supports_google_wallet", "supports_new_apple_pay",
            ).forEach { put(it, 0) }
        }
        putJsonObject("status") { put("checkout_enabled", 1); put("listing_enabled", 1) }
    }

    /** The venue configurations of an event's venue (event_id) or of a venue (venue_id). */
    private fun venueConfigs(url: HttpUrl): MockResponse {
        val venueId = url.queryParameter("venue_id")?.toLongOrNull()
            ?: url.queryParameter("event_id")?.let { raw ->
                val event = raw.toLongOrNull()?.let(store::event) ?: return error(404, "no event with id $raw")
                event.venueId
            }
        val configs = if (venueId == null) store.venueConfigs else store.venueConfigsOf(venueId)
        return ok(buildJsonObject {
            putJsonObject("meta") { put("status", 200) }
            putJsonArray("venue_configs") { configs.forEach { add(store.venueConfigJson(it)) } }
        })
    }

    /**
     * Registers or updates the device named by its device user id (ifv, else its advertising id) with the form fields sent
     * and notifications_enabled; answers the stored record.
     */
    private fun putDevice(request: RecordedRequest, url: HttpUrl): MockResponse {
        val form = request.body.readUtf8().split('&').filter { it.contains('=') }.associate { pair ->
            val (k, v) = pair.split('=', limit = 2)
            java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
        }
        // A device sent without ids (no android id, no advertising id) is kept as a new record.
        val key = form["ifv"] ?: form["ifa"] ?: "device-${store.devices.size + 1}"
        val record = store.devices[key].orEmpty() + form +
            listOfNotNull(url.queryParameter("notifications_enabled")?.let { "notifications_enabled" to it })
        store.devices[key] = record
        return ok(buildJsonObject { putJsonObject("device") { record.forEach { (k, v) -> put(k, v) } } })
    }

    /**
     * Acknowledges a live update (a live activity) a device started or changed: the JSON body names
     * the event (event_id, 404 when unknown), the device (ifv) and the platform's id of the live
     * activity (platform_live_activity_id), each required (400); the fields sent are kept in
     * [ApiStore.liveActivities] by that id, merged over those sent before, and the stored record is answered.
     */
    private fun putLiveActivity(request: RecordedRequest): MockResponse {
        val body = runCatching { kotlinx.serialization.json.Json.parseToJsonElement(request.body.readUtf8()) as? JsonObject }.getOrNull()
            ?: return error(400, "a JSON object body is required")
        val fields = body.filterValues { it is kotlinx.serialization.json.JsonPrimitive && it !is kotlinx.serialization.json.JsonNull }
            .mapValues { (it.value as kotlinx.serialization.json.JsonPrimitive).content }
        val missing = listOf("event_id", "ifv", "platform_live_activity_id").filter { fields[it].isNullOrEmpty() }
        if (missing.isNotEmpty()) return error(400, "${missing.joinToString()} required")
        val eventId = fields.getValue("event_id")
        if (eventId.toLongOrNull()?.let(store::event) == null) return error(404, "no event with id $eventId")
        val id = fields.getValue("platform_live_activity_id")
        val record = store.liveActivities[id].orEmpty() + fields
        store.liveActivities[id] = record
        return ok(buildJsonObject { putJsonObject("live_activity") { record.forEach { (k, v) -> put(k, v) } } })
    }

    // Routes

    private fun events(url: HttpUrl, base: String): JsonObject {
        var list = store.events.asSequence()
        url.queryParameter("q")?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { store.matches(it, q) } }
        url.longs("performers.id")?.let { ids -> list = list.filter { e -> e.performerIds.any { it in ids } } }
        url.longs("venue.id")?.let { ids -> list = list.filter { it.venueId in ids } }
        url.longs("id")?.let { ids -> list = list.filter { it.id in ids } }
        url.queryParameter("type")?.let { t -> list = list.filter { it.type == t } }
        url.longs("taxonomies.id")?.let { ids -> list = list.filter { e -> e.taxonomyIds.any { it in ids } } }
        url.queryParameter("taxonomies.name")?.let { n ->
            list = list.filter { e -> e.taxonomyIds.mapNotNull(store::taxonomy).any { it.name == n } }
        }
        list = list.filter(dateFilter(url))
        val sorted = sort(list.toList(), url.queryParameter("sort"))
        val (page, perPage) = paging(url, "per_page")
        return buildJsonObject {
            putJsonArray("events") { page(sorted, page, perPage).forEach { add(store.eventJson(it, base)) } }
            putJsonObject("meta") { meta(sorted.size, page, perPage) }
        }
    }

    /**
     * Events recommended from the seed performers (performers.id, repeated): upcoming events that
     * share a taxonomy with a seed performer's events, best score first; with filter_by=exclude-seed
     * the seed performers' own events are left out. Each comes as a scored recommendation.
     */
    private fun recommendations(url: HttpUrl, base: String): JsonObject {
        val seeds = url.longs("performers.id").orEmpty()
        val seedEvents = store.events.filter { e -> e.performerIds.any { it in seeds } }
        val taxonomies = seedEvents.flatMap { it.taxonomyIds }.toSet()
        var list = store.events.asSequence().filter { e -> e.taxonomyIds.any { it in taxonomies } }
        if (url.queryParameter("filter_by") == "exclude-seed") {
            list = list.filter { e -> e.performerIds.none { it in seeds } }
        }
        list = list.filter { !it.datetimeLocal.isBefore(LocalDateTime.now()) }
        val sorted = list.sortedByDescending { it.score }.toList()
        val (page, perPage) = paging(url, "per_page")
        return buildJsonObject {
            putJsonArray("recommendations") {
                page(sorted, page, perPage).forEach {
                    add(buildJsonObject { put("score", it.score); put("event", store.eventJson(it, base)); put("similar_events", kotlinx.serialization.json.JsonNull) })
                }
            }
            putJsonObject("meta") { meta(sorted.size, page, perPage) }
        }
    }

    private fun performers(url: HttpUrl, base: String): JsonObject {
        var list = store.performers.asSequence()
        url.queryParameter("q")?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { store.matches(it, q) } }
        url.queryParameter("slug")?.let { s -> list = list.filter { it.slug == s } }
        url.longs("id")?.let { ids -> list = list.filter { it.id in ids } }
        url.queryParameter("type")?.let { t -> list = list.filter { it.type == t } }
        val sorted = list.sortedByDescending { it.score }.toList()
        val (page, perPage) = paging(url, "per_page")
        return buildJsonObject {
            putJsonArray("performers") { page(sorted, page, perPage).forEach { add(store.performerJson(it, base)) } }
            putJsonObject("meta") { meta(sorted.size, page, perPage) }
        }
    }

    private fun venues(url: HttpUrl, base: String): JsonObject {
        var list = store.venues.asSequence()
        url.queryParameter("q")?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { store.matches(it, q) } }
        url.queryParameter("slug")?.let { s -> list = list.filter { it.slug == s } }
        url.longs("id")?.let { ids -> list = list.filter { it.id in ids } }
        url.queryParameter("city")?.let { c -> list = list.filter { store.city.name.equals(c, ignoreCase = true) } }
        val sorted = list.toList()
        val (page, perPage) = paging(url, "per_page")
        return buildJsonObject {
            putJsonArray("venues") { page(sorted, page, perPage).forEach { add(store.venueJson(it, base)) } }
            putJsonObject("meta") { meta(sorted.size, page, perPage) }
        }
    }

    /**
     * The home feed: a carousel of the most popular events (horizontal_per_page of them) and the
     * upcoming events by date, vertical_per_page to a page, with the next page's address while more
     * remain.
     */
    private fun browseHome(url: HttpUrl, base: String): JsonObject {
        val inWindow = store.events.filter(dateFilter(url))
        val page = url.int("page") ?: 1
        val horizontal = url.int("horizontal_per_page") ?: url.int("per_page") ?: 10
        val vertical = url.int("vertical_per_page") ?: url.int("per_page") ?: 10
        return buildJsonObject {
            putJsonArray("sections") {
                if (page == 1) {
                    add(carousel("popular", "Popular in ${store.city.name}", inWindow.sortedByDescending { it.score }.take(horizontal), base))
                }
                add(vertical("upcoming", "Upcoming events", inWindow.sortedBy { it.datetimeLocal }, page, vertical, url, base))
            }
            putJsonObject("meta") { geo(url) }
            putJsonObject("analytics") { put("list_key", "home"); put("list_title", "Home") }
            putJsonArray("experiments") {}
            putJsonArray("allowed_options") { add("datetime_filter"); add("location_filter") }
        }
    }

    /** A list feed: events of the tag (a taxonomy name, "popular" or "upcoming") and taxonomy ids. */
    private fun browseList(url: HttpUrl, base: String): JsonObject {
        val tag = url.queryParameter("tag")
        val taxonomyIds = url.queryParameter("taxonomy_ids")?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
        var list = store.events.filter(dateFilter(url))
        if (taxonomyIds != null) list = list.filter { e -> e.taxonomyIds.any { it in taxonomyIds } }
        if (tag != null && tag != "popular" && tag != "upcoming") {
            list = list.filter { e -> e.taxonomyIds.mapNotNull(store::taxonomy).any { it.name == tag } }
        }
        list = if (tag == "popular") list.sortedByDescending { it.score } else list.sortedBy { it.datetimeLocal }
        val page = url.int("page") ?: 1
        val perPage = url.int("vertical_per_page") ?: url.int("per_page") ?: 10
        val title = when (tag) {
            null, "upcoming" -> "Upcoming events"
            "popular" -> "Popular in ${store.city.name}"
            else -> tag.replaceFirstChar { it.uppercase() }
        }
        return buildJsonObject {
            putJsonArray("sections") { add(vertical(tag ?: "list", title, list, page, perPage, url, base)) }
            putJsonObject("meta") { geo(url); put("title", title) }
            putJsonArray("experiments") {}
            putJsonArray("allowed_options") { add("datetime_filter"); add("location_filter") }
        }
    }

    // Browse pieces, in the field names of the app's browse models

    private fun carousel(id: String, title: String, events: List<ApiStore.Event>, base: String) = buildJsonObject {
        put("type", "carousel")
        put("id", id)
        put("title", title)
        putJsonObject("analytics") { put("list_key", id); put("list_style_type", "carousel"); put("list_title", title) }
        putJsonArray("items") {
            events.forEach { e ->
                add(buildJsonObject {
                    put("type", "carousel_card")
                    put("id", "event-${e.id}")
                    putJsonObject("analytics") { cardAnalytics(e, "carousel_card") }
                    putJsonObject("data") {
                        put("background", image(e, base))
                        putJsonObject("primary_action") { destination(e) }
                        put("title", store.title(e))
                        // Formatted text elements: the local date in its display pattern, then the venue.
                        putJsonArray("subtitle") {
                            add(buildJsonObject {
                                put("type", "date")
                                put("datetime", e.datetimeLocal.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
                                put("format", "EEE, MMM d")
                            })
                            store.venue(e.venueId)?.let { venue ->
                                add(buildJsonObject { put("type", "text"); put("text", " · ${venue.name}") })
                            }
                        }
                        putJsonObject("track_target") { put("type", "event"); put("id", e.id.toString()) }
                    }
                })
            }
        }
        putJsonArray("experiments") {}
    }

    private fun vertical(
        id: String,
        title: String,
        events: List<ApiStore.Event>,
        page: Int,
        perPage: Int,
        url: HttpUrl,
        base: String,
    ) = buildJsonObject {
        put("type", "vertical")
        put("id", id)
        put("title", title)
        putJsonObject("analytics") { put("list_key", id); put("list_style_type", "vertical"); put("list_title", title) }
        putJsonArray("items") {
            page(events, page, perPage).forEach { e ->
                add(buildJsonObject {
                    put("type", "vertical_card")
                    put("id", "event-${e.id}")
                    putJsonObject("analytics") { cardAnalytics(e, "vertical_card") }
                    putJsonObject("data") {
                        put("title", store.title(e))
                        put("short_title", store.title(e, short = true))
                        put("background", image(e, base))
                        putJsonObject("primary_action") { destination(e) }
                        putJsonObject("track_target") { put("type", "event"); put("id", e.id.toString()) }
                    }
                })
            }
        }
        if (page * perPage < events.size) {
            putJsonObject("next_page_url") {
                put("path", "v1/browse/app/list")
                putJsonArray("arguments") {
                    argument("tag", id)
                    argument("page", "${page + 1}")
                    argument("per_page", "$perPage")
                    url.queryParameter("datetime_local.gte")?.let { argument("datetime_local.gte", it) }
                    url.queryParameter("datetime_local.lte")?.let { argument("datetime_local.lte", it) }
                }
            }
        }
        putJsonArray("experiments") {}
    }

    private fun kotlinx.serialization.json.JsonArrayBuilder.argument(key: String, value: String) {
        add(buildJsonObject { put("key", key); put("value", value) })
    }

    private fun kotlinx.serialization.json.JsonObjectBuilder.cardAnalytics(e: ApiStore.Event, style: String) {
        put("type", "event")
        put("item_style_type", style)
        put("event_id", e.id.toString())
        store.performersOf(e).firstOrNull()?.let { put("performer_id", it.id.toString()) }
        put("lowest_price", e.lowestPrice)
        put("score", e.score)
    }

    private fun kotlinx.serialization.json.JsonObjectBuilder.destination(e: ApiStore.Event) {
        putJsonObject("destination") { put("type", "event"); put("id", e.id.toString()) }
    }

    private fun image(e: ApiStore.Event, base: String) = buildJsonObject {
        put("type", "image")
        putJsonObject("image") {
            val performer = store.performersOf(e).firstOrNull()
            put("url", "$base/images/performers/${performer?.id ?: 0}.png")
            putJsonArray("supported_resizing") {}
        }
        put("alt_text", store.title(e))
    }

    /** The location picker's suggestions: the stand-in's city when its name starts with q, paged. */
    private fun locations(url: HttpUrl): JsonObject {
        val q = url.queryParameter("q").orEmpty().trim()
        val matches = listOf(store.city).filter { q.isNotEmpty() && (it.name.startsWith(q, ignoreCase = true) || it.displayName.startsWith(q, ignoreCase = true)) }
        val (page, perPage) = paging(url, "per_page")
        return buildJsonObject {
            putJsonArray("locations") {
                page(matches, page, perPage).forEach { city ->
                    add(buildJsonObject {
                        put("city", city.name)
                        put("state", city.state)
                        put("country", city.country)
                        putJsonObject("location") { put("lat", city.lat); put("lon", city.lon) }
                    })
                }
            }
        }
    }

    private fun kotlinx.serialization.json.JsonObjectBuilder.geo(url: HttpUrl) {
        put("status", 200)
        putJsonObject("geolocation") {
            put("lat", url.queryParameter("lat")?.toDoubleOrNull() ?: store.city.lat)
            put("lon", url.queryParameter("lon")?.toDoubleOrNull() ?: store.city.lon)
            put("display_name", store.city.displayName)
            put("country", store.city.country)
        }
    }

    // Helpers

    private fun <T> byId(raw: String, find: (Long) -> T?, render: (T) -> JsonObject): MockResponse {
        val id = raw.toLongOrNull() ?: return error(404, "not an id: $raw")
        val found = find(id) ?: return error(404, "no record with id $id")
        return ok(render(found))
    }

    /** datetime_local.gte / .lte bound the events' local start (a date alone counts as its midnight). */
    private fun dateFilter(url: HttpUrl): (ApiStore.Event) -> Boolean {
        val gte = url.queryParameter("datetime_local.gte")?.let(::parseDate)
        val lte = url.queryParameter("datetime_local.lte")?.let(::parseDate)
        return { e -> (gte == null || !e.datetimeLocal.isBefore(gte)) && (lte == null || !e.datetimeLocal.isAfter(lte)) }
    }

    private fun parseDate(text: String): LocalDateTime? = runCatching {
        if (text.length == 10) java.time.LocalDate.parse(text).atStartOfDay() else LocalDateTime.parse(text.removeSuffix("Z"))
    }.getOrNull()

    private fun sort(list: List<ApiStore.Event>, sort: String?): List<ApiStore.Event> = when (sort) {
        "score.desc" -> list.sortedByDescending { it.score }
        "score.asc" -> list.sortedBy { it.score }
        "datetime_local.desc", "datetime_utc.desc" -> list.sortedByDescending { it.datetimeLocal }
        else -> list.sortedBy { it.datetimeLocal }
    }

    private fun paging(url: HttpUrl, perPageKey: String): Pair<Int, Int> =
        (url.int("page")?.coerceAtLeast(1) ?: 1) to (url.int(perPageKey)?.coerceIn(1, 100) ?: 10)

    private fun <T> page(list: List<T>, page: Int, perPage: Int): List<T> =
        list.drop((page - 1) * perPage).take(perPage)

    private fun kotlinx.serialization.json.JsonObjectBuilder.meta(total: Int, page: Int, perPage: Int) {
        put("total", total)
        put("page", page)
        put("per_page", perPage)
    }

    private fun HttpUrl.int(name: String): Int? = queryParameter(name)?.toIntOrNull()

    /** A filter given as one id, a comma-separated list or repeated parameters. */
    private fun HttpUrl.longs(name: String): Set<Long>? =
        queryParameterValues(name).filterNotNull().flatMap { it.split(',') }
            .mapNotNull { it.trim().toLongOrNull() }.toSet().takeIf { it.isNotEmpty() }

    private fun ok(body: JsonObject) = MockResponse()
        .setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(body.toString())

    private fun error(code: Int, message: String) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(buildJsonObject { put("status", code); put("message", message) }.toString())
}
