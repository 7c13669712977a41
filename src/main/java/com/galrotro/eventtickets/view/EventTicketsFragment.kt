package com.galrotro.eventtickets.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.Fragment
import com.galrotro.android.iterate.MarketingAttributionEventTraits
import com.galrotro.android.iterate.PostPurchaseEventTraits
import com.galrotro.android.iterate.SurveyEvent
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.presentation.props.AsyncProps
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.TimeSource

class EventTicketsFragment : Fragment() {

    @Composable
    private fun EventTicketsScreen(
        propsState: MutableState<EventTicketsScreenComposables.CombinedProps?>,
        eventStartTimeUtc: Date?,
        multiTicketGroupSelectorState: EventTicketsViewModel.MultiTicketGroupSelectorState,
    ) {
        // Reading the delegated state inside snapshotFlow makes each new props value re-emit.
        val props by propsState

        // After a purchase/upgrade, send the post-purchase and marketing-attribution Iterate surveys.
        LaunchedEffect(Unit) {
            // Nothing below runs until the survey is ready.
            snapshotFlow { isSurveyReady }.first { it }

            // Wait until the checkout has resolved or the page is being uncheckouted.
            snapshotFlow { props }
                .filterNotNull()
                .first { it.props.shouldUncheckout || it.props.totalCost is AsyncProps.Success<*> }

            // Wait for the resolved purchase with an order id, capped so a slow read does not hold
            // the survey back. The remaining wait is topped up to the minimum display delay.
            val purchaseStarted = TimeSource.Monotonic.markNow()
            // Null here means the timeout expired. The diagnostics read that as timedOut=true.
            val resolvedPurchase = withTimeoutOrNull(POST_PURCHASE_SURVEY_TRAIT_TIMEOUT) {
                snapshotFlow { props }
                    .filterNotNull()
                    .mapNotNull { state ->
                        val success = state.props.totalCost
                        // A success without an order id maps to null, so the flow keeps waiting
                        // for a later emission.
                        if (success is AsyncProps.Success<TransactionPurchase> && success.data?.data?.orderId != null) success else null
                    }
                    .first()
            }
            // This is measured even on timeout, so the delay and the diagnostics cover the whole
            // wait.
            val purchaseLookupDuration = purchaseStarted.elapsedNow()
            val purchase = resolvedPurchase?.data

            // If the lookup took longer than the minimum, the difference is negative and delay
            // returns at once. With a 5 s minimum and a 2 s lookup, it waits 3 s more.
            delay(POST_PURCHASE_SURVEY_MIN_DELAY - purchaseLookupDuration)

            // The waits above can outlast the fragment. parentFragmentManager throws once it is
            // detached, so stop here.
            if (!isAdded) return@LaunchedEffect

            val eventId = seed.eventId.value
            val orderId = purchase?.data?.orderId
            // The event market is the preferred value, falling back to the order market
            val postPurchaseTraits = if (purchase != null && orderId != null) {
                PostPurchaseEventTraits(
                    eventId,
                    orderId,
                    purchase.data.marketDetails?.displayName ?: purchase.data.market,
                    purchase.inventoryType(),
                )
            } else {
                null
            }
            val marketingTraits = if (purchase != null && orderId != null) {
                MarketingAttributionEventTraits(
                    eventId,
                    orderId,
                    purchase.data.marketDetails?.displayName ?: purchase.data.market,
                    purchase.inventoryType(),
                )
            } else {
                null
            }

            // Logged on both branches so we can tell why a survey didn't fire. timedOut=true means the
            // order id never appeared before the lookup timeout.
            val diagnostics = "lookupMs=${purchaseLookupDuration.inWholeMilliseconds}, timedOut=${resolvedPurchase == null}"
            when {
                // Both traits come from the same condition, so they are null together.
                postPurchaseTraits == null || marketingTraits == null -> logger.w(
                    "EventTicketsFragment",
                    "Iterate survey not triggered: no order id resolved, so a response could not be attributed. [$diagnostics]",
                )
                else -> {
                    logger.d("EventTicketsFragment", "Post-purchase survey triggered: [$postPurchaseTraits, $diagnostics]")
                    // Post-purchase is always sent before marketing attribution.
                    sendSurveyEventLogic(parentFragmentManager, SurveyEvent.PostPurchase(postPurchaseTraits))
                    logger.d("EventTicketsFragment", "Marketing attribution survey triggered: [$marketingTraits, $diagnostics]")
                    sendSurveyEventLogic(parentFragmentManager, SurveyEvent.MarketingAttribution(marketingTraits))
                }
            }
        }

        // On the event day, send the event-day Iterate survey unless an overlay is shown.
        LaunchedEffect(eventStartTimeUtc) {
            // Without a start time no event-day survey is sent. A new start time restarts this
            // effect.
            val eventTime = eventStartTimeUtc ?: return@LaunchedEffect

            // Give an overlay a beat to appear before deciding.
            val overlayBecameActive = withTimeoutOrNull(EVENT_DAY_SURVEY_SETTLE_WINDOW) {
                // This yields true if an overlay appears within the window, or null if the window
                // expires.
                overlayPresence.isActive.first { it }
            }
            // An overlay showed within the settle window, so the survey is not sent.
            if (overlayBecameActive != null) return@LaunchedEffect

            // Waits so the survey is not sent while the page is in the background.
            snapshotFlow { isPageResumed }.first { it }

            // Double-check, in case an overlay was opened in the meantime
            if (isAdded && !overlayPresence.isActive.value) {
                sendSurveyEventLogic(parentFragmentManager, SurveyEvent.EventDay(eventTime, seed.eventId.value))
            }
        }

        // Notifies the compose layer of the group selector's action type.
        LaunchedEffect(multiTicketGroupSelectorState) {
            // Any state other than Shown passes a null action type.
            val actionType = (multiTicketGroupSelectorState as? EventTicketsViewModel.MultiTicketGroupSelectorState.Shown)?.actionType
            (mutablePropsState.value as EventTicketsScreenComposables.CombinedProps).props.onMultiTicketGroupSelectorStateChange(actionType)
        }
    }
}
