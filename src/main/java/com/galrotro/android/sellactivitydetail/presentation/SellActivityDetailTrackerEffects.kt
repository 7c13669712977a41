/*
 * Builds analytics effects for button clicks on the listing activity detail. Each method returns a
 * suspend lambda with the same shape as the screen's other effects, and each lambda reports one
 * click through the injected OnUserTicketsActionClickAction. The message callback is never used
 * here. Every event is sent with item type BUTTON and UI origin ACTIVITY_LISTING; only the
 * activity type and display label differ between methods.
 */
package com.galrotro.android.sellactivitydetail.presentation

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.java.tracker.OnUserTicketsActionClickAction
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

class SellActivityDetailTrackerEffects
/**
 * Metro builds this class through its constructor and supplies the tracker action from the
 * dependency graph.
 */
@Inject
constructor(
    private val onUserTicketsActionClickAction: OnUserTicketsActionClickAction,
) {

    // The string eventId is converted with EventId.fromString and then toLegacyEventIdOrDefault
    // inside the lambda. That conversion runs each time the effect is invoked, not when
    // trackEditClicked is called.
    fun trackEditClicked(eventId: String, listingId: String): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit = {
        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            activityType = TsmEnumUserTicketsActionActivityType.EDIT,
            itemType = TsmEnumUserTicketsActionItemType.BUTTON,
            uiOrigin = TsmEnumUserTicketsActionUiOrigin.ACTIVITY_LISTING,
            eventId = EventId.fromString(eventId).toLegacyEventIdOrDefault(),
            listingId = listingId,
            displayValue = "Edit",
        )
    }

    // This matches trackEditClicked except that the activity type is DELIST and the label is
    // "Delist".
    fun trackDelistClicked(eventId: String, listingId: String): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit = {
        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            activityType = TsmEnumUserTicketsActionActivityType.DELIST,
            itemType = TsmEnumUserTicketsActionItemType.BUTTON,
            uiOrigin = TsmEnumUserTicketsActionUiOrigin.ACTIVITY_LISTING,
            eventId = EventId.fromString(eventId).toLegacyEventIdOrDefault(),
            listingId = listingId,
            displayValue = "Delist",
        )
    }

    // The activity type is VIEW_LISTING and the label is "View Listing", which includes a space,
    // unlike the enum name.
    fun trackViewListingClicked(eventId: String, listingId: String): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit = {
        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            activityType = TsmEnumUserTicketsActionActivityType.VIEW_LISTING,
            itemType = TsmEnumUserTicketsActionItemType.BUTTON,
            uiOrigin = TsmEnumUserTicketsActionUiOrigin.ACTIVITY_LISTING,
            eventId = EventId.fromString(eventId).toLegacyEventIdOrDefault(),
            listingId = listingId,
            displayValue = "View Listing",
        )
    }

    // The activity type is SHARE and the label is "Share". Only the click is recorded here;
    // sharing itself is the shareListing effect.
    fun trackShareClicked(eventId: String, listingId: String): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit = {
        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            activityType = TsmEnumUserTicketsActionActivityType.SHARE,
            itemType = TsmEnumUserTicketsActionItemType.BUTTON,
            uiOrigin = TsmEnumUserTicketsActionUiOrigin.ACTIVITY_LISTING,
            eventId = EventId.fromString(eventId).toLegacyEventIdOrDefault(),
            listingId = listingId,
            displayValue = "Share",
        )
    }
}
