/*
 * Builds the analytics effects for the selling-activity list. Each public method returns a suspend
 * lambda, run on a CoroutineScope and given a dispatch function for SellActivityListMessage, that
 * sends one tracking event when the caller invokes it and never dispatches a message back. The
 * four click methods share one click tracker and differ only in the enum values and ids they pass.
 * The three show and error methods instead cast their tracker to AnalyticsActionTrackerImpl and
 * hand its actionTracker an ArbitraryTrackerAction built from a string map and an event name.
 */
package com.galrotro.android.sellactivitylist.presentation

import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.OnUserTicketsActionClickAction
import com.galrotro.java.tracker.OnUserTicketsActivityErrorAction
import com.galrotro.java.tracker.OnUserTicketsActivityShowAction
import com.galrotro.java.tracker.OnUserTicketsCardShowAction
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The click tracker serves four methods, while each of the other three trackers is used by exactly
 * one method and only through the AnalyticsActionTrackerImpl cast.
 */
@Inject
class SellActivityListTrackerEffects(
    private val onUserTicketsActionClickAction: OnUserTicketsActionClickAction,
    private val onUserTicketsActivityShowAction: OnUserTicketsActivityShowAction,
    private val onUserTicketsActivityErrorAction: OnUserTicketsActivityErrorAction,
    private val onUserTicketsCardShowAction: OnUserTicketsCardShowAction,
) {
    /**
     * Reports a filter-pill selection. The tab label is the only id sent, in objectId, and every
     * other id field is null, so trackTabClicked(SOLD) sends objectId "Sold".
     */
    fun trackTabClicked(
        filter: ActivityListingFilter,
    ): suspend CoroutineScope.((SellActivityListMessage) -> Unit) -> Unit = {
        val trackingTabName = when (filter) {
            // Each of the four click methods repeats this label mapping, so a label change or a
            // new filter value must be handled in all of them.
            ActivityListingFilter.ACTIVE -> "Active"
            ActivityListingFilter.SOLD -> "Sold"
            ActivityListingFilter.INACTIVE -> "Inactive"
        }

        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            activityType = TsmEnumUserTicketsActionActivityType.SELECT,
            itemType = TsmEnumUserTicketsActionItemType.FILTER_PILL,
            uiOrigin = TsmEnumUserTicketsActionUiOrigin.ACTIVITY_SELLING,
            listingId = null,
            sellerId = null,
            eventId = null,
            externalId = null,
            internalId = null,
            nextRoute = null,
            totalCount = null,
            objectId = trackingTabName,
            originId = null,
        )
    }

    /**
     * Reports a listing-card tap. The listingId argument goes into externalId while the listingId
     * field stays null, and the tab label moves to originId. For example, (ACTIVE, 42, "abc")
     * sends eventId 42, externalId "abc" and originId "Active".
     */
    fun trackCardClicked(
        filter: ActivityListingFilter,
        eventId: Long,
        listingId: String,
    ): suspend CoroutineScope.((SellActivityListMessage) -> Unit) -> Unit = {
        val trackingTabName = when (filter) {
            ActivityListingFilter.ACTIVE -> "Active"
            ActivityListingFilter.SOLD -> "Sold"
            ActivityListingFilter.INACTIVE -> "Inactive"
        }

        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            activityType = TsmEnumUserTicketsActionActivityType.SELECT,
            itemType = TsmEnumUserTicketsActionItemType.CARD_LISTING,
            uiOrigin = TsmEnumUserTicketsActionUiOrigin.ACTIVITY_SELLING,
            listingId = null,
            sellerId = null,
            eventId = eventId,
            externalId = listingId,
            internalId = null,
            nextRoute = null,
            totalCount = null,
            objectId = null,
            originId = trackingTabName,
        )
    }

    /**
     * Sends the same ids as trackCardClicked, but the activity type is EDIT and the item type is
     * BUTTON.
     */
    fun trackEditClicked(
        filter: ActivityListingFilter,
        eventId: Long,
        listingId: String,
    ): suspend CoroutineScope.((SellActivityListMessage) -> Unit) -> Unit = {
        val trackingTabName = when (filter) {
            ActivityListingFilter.ACTIVE -> "Active"
            ActivityListingFilter.SOLD -> "Sold"
            ActivityListingFilter.INACTIVE -> "Inactive"
        }

        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            activityType = TsmEnumUserTicketsActionActivityType.EDIT,
            itemType = TsmEnumUserTicketsActionItemType.BUTTON,
            uiOrigin = TsmEnumUserTicketsActionUiOrigin.ACTIVITY_SELLING,
            listingId = null,
            sellerId = null,
            eventId = eventId,
            externalId = listingId,
            internalId = null,
            nextRoute = null,
            totalCount = null,
            objectId = null,
            originId = trackingTabName,
        )
    }

    /**
     * Sends the same as trackEditClicked except that the activity type is SHARE and objectId is
     * fixed to "Share".
     */
    fun trackShareClicked(
        filter: ActivityListingFilter,
        eventId: Long,
        listingId: String,
    ): suspend CoroutineScope.((SellActivityListMessage) -> Unit) -> Unit = {
        val trackingTabName = when (filter) {
            ActivityListingFilter.ACTIVE -> "Active"
            ActivityListingFilter.SOLD -> "Sold"
            ActivityListingFilter.INACTIVE -> "Inactive"
        }

        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            activityType = TsmEnumUserTicketsActionActivityType.SHARE,
            itemType = TsmEnumUserTicketsActionItemType.BUTTON,
            uiOrigin = TsmEnumUserTicketsActionUiOrigin.ACTIVITY_SELLING,
            listingId = null,
            sellerId = null,
            eventId = eventId,
            externalId = listingId,
            internalId = null,
            nextRoute = null,
            totalCount = null,
            objectId = "Share",
            originId = trackingTabName,
        )
    }

    /**
     * Takes no arguments, so the event carries only its schema version and a fixed ui_origin under
     * the event name string.
     */
    fun trackActivityError(): suspend CoroutineScope.((SellActivityListMessage) -> Unit) -> Unit = {
        (onUserTicketsActivityErrorAction as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                mapOf(
                    "schema_version" to "1.0.3",
                    "ui_origin" to "activity_selling",
                ),
                "user:tickets:activity:error",
            )
        )
    }

    /**
     * Names here are snake-case listing names rather than the click labels. The quantity is
     * widened to Long and then written as a decimal string, so 5 becomes "5".
     */
    fun trackActivityShow(
        filter: ActivityListingFilter,
        quantity: Int,
    ): suspend CoroutineScope.((SellActivityListMessage) -> Unit) -> Unit = {
        val filterName = when (filter) {
            ActivityListingFilter.ACTIVE -> "active_listings"
            ActivityListingFilter.SOLD -> "sold_listings"
            ActivityListingFilter.INACTIVE -> "inactive_listings"
        }

        (onUserTicketsActivityShowAction as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                mapOf(
                    "schema_version" to "1.0.1",
                    "filter_name" to filterName,
                    "quantity" to quantity.toLong().toString(),
                ),
                "user:tickets:activity:show",
            )
        )
    }

    /**
     * The parameter order is quantity then filter, the reverse of trackActivityShow. The type is
     * "activity_" followed by the filter's queryParamValue, and ui_origin is "activity_tab" rather
     * than the "activity_selling" used by trackActivityError.
     */
    fun trackCardShow(
        quantity: Int,
        filter: ActivityListingFilter,
    ): suspend CoroutineScope.((SellActivityListMessage) -> Unit) -> Unit = {
        (onUserTicketsCardShowAction as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                mapOf(
                    "schema_version" to "2.3.0",
                    "type" to "activity_${filter.queryParamValue}",
                    "ui_origin" to "activity_tab",
                    "quantity" to quantity.toLong().toString(),
                ),
                "user:tickets:card:show",
            )
        )
    }
}
