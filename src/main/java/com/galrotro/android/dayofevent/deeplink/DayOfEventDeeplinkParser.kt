/*
 * Turns an incoming Intent into one DayOfEventDeeplinkResult by trying a fixed series of matchers
 * in priority order and returning the first that matches. The order is: a parcelable ticket
 * pointer extra, a web refunds path, an event id from the URI or an extra, a venue link, a
 * membership card URI, sell-activity links, an account-linking-only link, the "add" host, and
 * finally None. Each step reads only the Intent, so the order alone decides which result wins when
 * a link fits several patterns. extractAccountLinkingRoute is shared by the event, venue and
 * fallback steps, and picks its variant from whether an event id is passed.
 */
package com.galrotro.android.dayofevent.deeplink

import android.content.Intent
import android.os.Build
import com.galrotro.android.constants.Constants
import com.galrotro.android.constants.extractEventTicketsEventId
import com.galrotro.android.constants.matchesWebActivityPattern
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.domain.common.model.MlbUserIntentType
import com.galrotro.domain.common.model.mytickets.MyTicketsEventTicketPointerData
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object DayOfEventDeeplinkParser {
    fun parse(
        intent: Intent
    ): DayOfEventDeeplinkResult {
        // API 33 added the class-typed getParcelableExtra, while older releases only have the
        // deprecated overload, hence the version split. A pointer extra takes priority over any
        // URI data.
        val pointerData = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("com.galrotro.android.extraKeys.EVENT_TICKET_POINTER_DATA", MyTicketsEventTicketPointerData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<MyTicketsEventTicketPointerData>("com.galrotro.android.extraKeys.EVENT_TICKET_POINTER_DATA")
        }
        if (pointerData != null) {
            return DayOfEventDeeplinkResult.EventTicketPointer(pointerData)
        }

        // Web refunds links: /account/tickets/{eventId}/refunds
        val refundsEventId: String? = intent.data
            ?.takeIf { it.authority?.let { authority -> authority in Constants.UriComponents.AUTHORITIES_WEB } == true }
            ?.let { data ->
                val segments = data.pathSegments ?: return@let null
                // Only exactly four segments match, e.g. /account/tickets/123/refunds;
                // /account/tickets/123 or a path with a trailing extra segment falls through to
                // later steps.
                val isRefundsPath = segments.size == 4 &&
                        segments[0] == "account" &&
                        segments[1] == "tickets" &&
                        segments[3] == "refunds"
                if (!isRefundsPath) {
                    null
                } else {
                    // Round-tripping through Long keeps only numeric ids and normalises them, so
                    // "00123" becomes "123" and "abc" yields null, letting the intent fall through
                    // rather than producing a refunds result.
                    segments[2].toLongOrNull()?.toString()
                }
            }
        if (refundsEventId != null) {
            return DayOfEventDeeplinkResult.EventRefunds(refundsEventId)
        }

        val eventTicketsEventId = intent.getStringExtra("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID")
        // Without URI data the string extra is used directly via the elvis at the end of this
        // block.
        val eventId = intent.data?.let { uri ->
            val isAccountTicketsRoute = uri.pathSegments.getOrNull(0) == "account" &&
                uri.pathSegments.getOrNull(1) == "tickets"

            val fromAccountTicketsPath = uri.pathSegments.getOrNull(2)?.toLongOrNull()
                ?.toString()

            val fromUri =
                extractEventTicketsEventId(uri)?.toString()

            // An /account/tickets link uses only its numeric third segment and ignores the extra;
            // if that segment is missing or non-numeric the block yields null and the elvis falls
            // back to the extra. For other URIs a non-empty extra beats the id pulled from the
            // URI.
            when {
                // Links like /account/tickets/<eventId> carry the event id as the third path segment.
                isAccountTicketsRoute -> fromAccountTicketsPath
                eventTicketsEventId.isNotNullOrEmpty() -> eventTicketsEventId
                else -> fromUri
            }
        } ?: eventTicketsEventId

        if (eventId != null && eventId.isNotNullOrEmpty()) {
            // eventId is non-empty here, so any route returned is the EventTickets variant, which
            // the cast below keeps; a missing or unrecognised account_linking_success gives null.
            val accountLinking = extractAccountLinkingRoute(eventId, intent)

            val destinationString: String? = intent.data?.getQueryParameter("destination")
            // A destination of view_directions overrides focused_widget_id and maps to the
            // "directions" widget; any other destination is passed through raw and the widget
            // comes from its own parameter.
            val focusedDestination = when (destinationString) {
                "view_directions" -> "directions"
                else -> intent.data?.getQueryParameter("focused_widget_id")
            }
            val partyIdString = intent.data?.getQueryParameter("party_id")
            // A non-numeric party_id becomes null rather than failing the parse.
            val partyId = if (intent.data != null && partyIdString != null) {
                partyIdString.toLongOrNull()
            } else {
                null
            }
            val ticketGroupId = intent.data?.getQueryParameter("ticket_group_id")
            val uiOriginString = intent.data?.getQueryParameter("ui_origin")
            val uiOrigin = TsmEnumUserTicketsTicketUiOrigin.fromSerializedName(uiOriginString)
            val liveActivityAction = intent.data?.getQueryParameter("live_activity_action")

            return DayOfEventDeeplinkResult.EventTickets(
                eventId = eventId,
                destination = destinationString,
                liveUpdateAction = liveActivityAction,
                partyId = partyId,
                ticketGroupId = ticketGroupId,
                uiOrigin = uiOrigin,
                focusedWidget = focusedDestination,
                accountLinking = accountLinking as? DayOfEventRoute.AccountLinking.EventTickets
            )
        }

        // Reached only when no event id was found; both the last segment and a non-empty venue_id
        // are needed, e.g. .../venue-link?venue_id=42.
        val isVenueLink = intent.data?.lastPathSegment == "venue-link"
        val venueId = intent.data?.getQueryParameter("venue_id")

        if (isVenueLink && venueId != null && venueId.isNotNullOrEmpty()) {
            // With a null event id, extractAccountLinkingRoute can only return the MyTickets
            // variant or null.
            val accountLinking = extractAccountLinkingRoute(null, intent)

            return DayOfEventDeeplinkResult.VenueLink(
                venueId,
                accountLinking = accountLinking as? DayOfEventRoute.AccountLinking.MyTickets
            )
        }

        val uri = intent.data
        // Any URI on the membership-card authority matches; the id is its last path segment, and a
        // URI with no path segments falls through.
        val membershipCardId = if (uri != null && uri.authority == Constants.GalroTroUris.MEMBERSHIP_CARD.authority) {
            uri.pathSegments?.lastOrNull()
        } else {
            null
        }

        if (membershipCardId != null) {
            return DayOfEventDeeplinkResult.MembershipCard(membershipCardId)
        }

        // selectedTab is matched case-insensitively against queryParamValue, defaulting to ACTIVE
        // when absent or unknown.
        val result = intent.data?.let { uri ->
            val tab = ActivityListingFilter.entries.firstOrNull { it.queryParamValue.equals(uri.getQueryParameter("selectedTab"), ignoreCase = true) } ?: ActivityListingFilter.ACTIVE

            var transactionId: String? = null

            if (uri.matchesWebActivityPattern()) {
                transactionId = uri.getQueryParameter("listing")
            }

            if (transactionId == null) {
                if (uri.scheme == "galrotro" && uri.host == "activity") {
                    transactionId = uri.pathSegments?.lastOrNull()
                }
            }

            return@let if (transactionId != null) {
                DayOfEventDeeplinkResult.SellActivity(
                    transactionId = transactionId,
                    selectedTab = tab
                )
            } else if (uri.matchesWebActivityPattern()) {
                DayOfEventDeeplinkResult.SellActivityList(selectedTab = tab)
            } else if (uri.scheme == "galrotro" && uri.host == "activity" && (uri.pathSegments == null || uri.pathSegments.isEmpty())) {
                DayOfEventDeeplinkResult.SellActivityList(selectedTab = tab)
            } else {
                null
            }
        }

        if (result != null) {
            return result
        }

        // Fallback for links carrying only account-linking parameters; since eventId is null only
        // the MyTickets variant can come back.
        val accountLinking = extractAccountLinkingRoute(null, intent)
        if (accountLinking is DayOfEventRoute.AccountLinking.MyTickets) {
            return DayOfEventDeeplinkResult.MyTicketsWithAccountLinking(accountLinking = accountLinking)
        }

        // Checked last, so an add link that also matches an earlier pattern resolves to that
        // pattern instead.
        if (uri?.host == "add") {
            return DayOfEventDeeplinkResult.AddTickets
        }

        return DayOfEventDeeplinkResult.None
    }

    /**
     * Returns null unless the intent has a URI whose account_linking_success is exactly "true" or
     * "false"; any other value, including "TRUE" or absence, means no route. Toast copy and intent
     * type are optional and passed through as read. A non-empty eventId selects the EventTickets
     * variant, otherwise MyTickets.
     */
    fun extractAccountLinkingRoute(eventId: String?, data: Intent): DayOfEventRoute.AccountLinking? {
        val uri = data.data
        if (uri == null) {
            return null
        }

        val success = when (uri.getQueryParameter("account_linking_success")) {
            "true" -> true
            "false" -> false
            else -> return null
        }
        val copy = data.data?.getQueryParameter("account_linking_toast_copy")
        val intentType = MlbUserIntentType.fromApiValue(data.data?.getQueryParameter("account_linking_intent_type"))

        return if (eventId.isNotNullOrEmpty()) {
            DayOfEventRoute.AccountLinking.EventTickets(
                success = success,
                toastCopy = copy,
                userIntentType = intentType
            )
        } else {
            DayOfEventRoute.AccountLinking.MyTickets(
                success = success,
                toastCopy = copy,
                userIntentType = intentType
            )
        }
    }
}
