/*
 * Turns a launching Intent into a MapboxUiEventFragment.Configuration for the event screen. map
 * checks its sources in a fixed order: a ready-made configuration extra, then a parcelled Event
 * extra, then the data Uri. URI_MATCHER sorts the Uri by shape into a lookup by path id, by "id"
 * query parameter, or by performer slug and date. Every successful branch passes the Uri and the
 * seller mode extra to getParams, which collects the link's query options. Anything unmatched or
 * unparseable becomes a DeeplinkFailure that carries the Uri, or null when the intent has no data.
 */
package com.galrotro.android.event

import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import com.galrotro.android.constants.Constants
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.android.uri.addURI
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Parser
import com.galrotro.domain.common.model.event.Event
import java.util.Date
import java.util.Locale

/**
 * iso8601Parser is used only for the "date" query parameter of slug-and-date links.
 */
class EventIntentToConfigurationMapper(private val iso8601Parser: Iso8601Parser.Impl) : MapboxUiEventFragment.ConfigurationMapper {

    override fun map(intent: Intent): MapboxUiEventFragment.Configuration {
        val dataUri: Uri? = intent.data

        // Extras win over the data Uri, so an intent that carries a configuration or an Event is
        // not routed by its link. The Event branch still reads the Uri for params.
        if (intent.hasExtra("com.galrotro.android.extra.configuration")) {
            // The !! throws if the key is present but the extra is null or not a Configuration.
            return intent.getParcelableExtra<MapboxUiEventFragment.Configuration>("com.galrotro.android.extra.configuration")!!
        } else if (intent.hasExtra("com.galrotro.android.extraKeys.extras.EVENT")) {
            val event = intent.getParcelableExtra<Event>("com.galrotro.android.extraKeys.extras.EVENT")!!
            val isSellerMode: Boolean = intent.getBooleanExtra("com.galrotro.android.extraKeys.SELLER_MODE", false)

            return MapboxUiEventFragment.Configuration.ByEvent(
                event = event,
                params = getParams(uri = dataUri, isSellerMode = isSellerMode),
                originalUri = dataUri
            )
        } else if (dataUri != null) {
            // Code 0 means the id is the last path segment and code 2 means the web event/show
            // path. Code 1 and a non-match both fall to the else branch.
            return when (URI_MATCHER.match(dataUri)) {
                // Event id is the last path segment
                0 -> {
                    val isSellerMode: Boolean = intent.getBooleanExtra("com.galrotro.android.extraKeys.SELLER_MODE", false)

                    // For ".../e/events/123" this gives 123. A segment that is not a number, or a
                    // digit string too long for Long, throws here instead of yielding a
                    // DeeplinkFailure.
                    var eventId: Long? = dataUri.lastPathSegment?.let { segment ->
                        try {
                            segment.toLong()
                        } catch (e: NumberFormatException) {
                            throw IllegalArgumentException(
                                "Unhandled error: " + String.format("id not valid in uri: '%s'", dataUri) + "; " + e
                            )
                        }
                    }
                    // An id of 0 counts as absent, so ".../0" ends in DeeplinkFailure.
                    if (eventId == 0L) {
                        eventId = null
                    }

                    if (eventId != null) {
                        MapboxUiEventFragment.Configuration.ByEventId(
                            eventId = eventId,
                            params = getParams(uri = dataUri, isSellerMode = isSellerMode),
                            originalUri = dataUri
                        )
                    } else {
                        MapboxUiEventFragment.Configuration.Error.DeeplinkFailure(dataUri)
                    }
                }
                // Event id is the "id" query parameter
                2 -> {
                    val isSellerMode: Boolean = intent.getBooleanExtra("com.galrotro.android.extraKeys.SELLER_MODE", false)

                    // toLongOrNull maps a missing, empty or non-numeric id to null. For example
                    // "?id=abc" gives a DeeplinkFailure rather than an exception.
                    when (val eventId = dataUri.getQueryParameter("id")?.toLongOrNull()) {
                        null -> MapboxUiEventFragment.Configuration.Error.DeeplinkFailure(dataUri)
                        else -> {
                            MapboxUiEventFragment.Configuration.ByEventId(
                                eventId = eventId,
                                params = getParams(uri = dataUri, isSellerMode = isSellerMode),
                                originalUri = dataUri
                            )
                        }
                    }
                }
                else -> {
                    // An event uri without a path is looked up by performer slug and date
                    if (Constants.GalroTroUris.EVENT.authority == dataUri.authority && dataUri.pathSegments.isEmpty()) {
                        val isSellerMode: Boolean = intent.getBooleanExtra("com.galrotro.android.extraKeys.SELLER_MODE", false)

                        // An empty "performers.slug=" is set to null so it fails the same way as a
                        // missing one.
                        var slug: String? = dataUri.getQueryParameter("performers.slug")
                        if (slug != null && slug.isEmpty()) {
                            slug = null
                        }

                        var dateStr: String? = dataUri.getQueryParameter("date")
                        if (dateStr != null && dateStr.isEmpty()) {
                            dateStr = null
                        }
                        // The link resolves only when both a slug and a parsed date are present.
                        // Otherwise the check below returns DeeplinkFailure.
                        val date: Date? = dateStr?.let {
                            iso8601Parser.parseDate(it)
                        }

                        when {
                            slug == null || date == null -> MapboxUiEventFragment.Configuration.Error.DeeplinkFailure(dataUri)
                            else -> {
                                MapboxUiEventFragment.Configuration.ByPerformerSlugAndDate(
                                    performerSlug = slug,
                                    date = date,
                                    params = getParams(uri = dataUri, isSellerMode = isSellerMode),
                                    originalUri = dataUri
                                )
                            }
                        }
                    } else {
                        // Links with another authority, or an event authority with a path that
                        // matched nothing (code 1 included), end here.
                        MapboxUiEventFragment.Configuration.Error.DeeplinkFailure(dataUri)
                    }
                }
            }
        } else {
            // Neither extras nor a data Uri were given, so there is no link to report.
            return MapboxUiEventFragment.Configuration.Error.DeeplinkFailure(
                uri = null
            )
        }
    }

    companion object {
        private val URI_MATCHER = UriMatcher(3).apply {
            // Path-id links from the app, web and shortcut authorities share code 0, so map
            // handles them in one branch.
            addURI(Constants.GalroTroUris.EVENT.authority, "#", 0)
            addURI(Constants.UriComponents.AUTHORITIES_WEB, "e/events/#", 0)

            addURI(Constants.GalroTroUris.SHORTCUT.authority, "dynamic_recommended_event/#", 0)
            addURI(Constants.GalroTroUris.SHORTCUT.authority, "dynamic_tracked_event/#", 0)

            addURI(Constants.GalroTroUris.EVENT.authority, "xxextraxx", 1)

            addURI(Constants.UriComponents.AUTHORITIES_WEB, "event/show/", 2)
        }

        private fun getParams(
            uri: Uri?,
            isSellerMode: Boolean
        ): MapboxUiEventFragment.Configuration.Params {
            // A null uri only reaches here from the Event extra branch when the intent has no
            // data.
            if (uri == null) {
                return MapboxUiEventFragment.Configuration.Params(isSellerMode)
            } else {
                val marketingParams = MapboxUiEventFragment.Configuration.Params.MarketingParams(
                    affiliateId = uri.getQueryParameter("aid"),
                    refId = uri.getQueryParameter("rid"),
                    productId = uri.getQueryParameter("pid")
                )

                val listingIdStr: String? = uri.getQueryParameter("listing.id")
                // Lowercasing with Locale.US lets "YES" or "Yes" count as a checkout request.
                val checkoutStr: String? = uri.getQueryParameter("checkout")?.lowercase(Locale.US)
                val intentToStartCheckout: Boolean = (checkoutStr == "yes")

                // For example "listing.id=42&checkout=yes" gives ListingDetail("42") and
                // "listing.id=42" alone gives Highlight("42"). Without listing.id the result is
                // None and checkout is ignored.
                val listingIdSelection = if (listingIdStr != null) {
                    if (intentToStartCheckout) {
                        MapboxUiEventFragment.Configuration.Params.ListingIdSelection.ListingDetail(listingIdStr)
                    } else {
                        MapboxUiEventFragment.Configuration.Params.ListingIdSelection.Highlight(listingIdStr)
                    }
                } else {
                    MapboxUiEventFragment.Configuration.Params.ListingIdSelection.None
                }

                val previewToken: String? = uri.getQueryParameter("preview_token")
                val market: String? = uri.getQueryParameter("market")
                // The "sgo_ac" value becomes the accessCode field of Params.
                val inboundMarketingParams: String? = uri.getQueryParameter("sgo_ac")
                // The query parameter can only turn seller mode on. For example "seller_mode=TRUE"
                // enables it when the extra is false.
                val isSellerModeParam = when {
                    // Seller mode requested by the caller wins over the query parameter
                    isSellerMode -> true
                    else -> uri.getQueryParameter("seller_mode")?.lowercase(Locale.US) == "true"
                }

                return MapboxUiEventFragment.Configuration.Params(
                    rawLinkUri = uri,
                    marketingParams = marketingParams,
                    accessCode = inboundMarketingParams,
                    previewToken = previewToken,
                    listingIdSelection = listingIdSelection,
                    market = market,
                    isSellerMode = isSellerModeParam
                )
            }
        }
    }
}
