/*
 * Produces analytics side effects for the my-tickets screen. Each public method returns a suspend
 * lambda that runs on a CoroutineScope and receives a message callback, which it ignores; the
 * lambda makes one tracking call. Calling the method itself sends nothing, because the event fires
 * only when the returned lambda runs. Four methods cast an injected action to
 * AnalyticsActionTrackerImpl, then send an ArbitraryTrackerAction with a hand-built property map
 * and event name through its actionTracker. The other two call typed action methods with enum
 * arguments.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.domain.common.model.MlbUserIntentType
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.OnIngestionsTypeSelectAction
import com.galrotro.java.tracker.OnIngestionsTypeShowAction
import com.galrotro.java.tracker.OnUserAccountLinkingClickAction
import com.galrotro.java.tracker.OnUserAccountLinkingErrorAction
import com.galrotro.java.tracker.OnUserAccountLinkingSuccessAction
import com.galrotro.java.tracker.OnUserTicketsActionClickAction
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The six injected actions are kept as public properties, and the class holds no other state.
 */
class MyTicketsTrackerEffects @Inject constructor(
    val onIngestionsTypeShowAction: OnIngestionsTypeShowAction,
    val onIngestionsTypeSelectAction: OnIngestionsTypeSelectAction,
    val onUserAccountLinkingClickAction: OnUserAccountLinkingClickAction,
    val onUserAccountLinkingSuccessAction: OnUserAccountLinkingSuccessAction,
    val onUserAccountLinkingErrorAction: OnUserAccountLinkingErrorAction,
    val onUserTicketsActionClickAction: OnUserTicketsActionClickAction,
) {
    /**
     * Sends ingestions:type:show at schema 1.0.2 with ui_origin my_tickets, passing the keys and
     * values as literal strings exactly as written.
     */
    fun trackAddTicketsDialogShow(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (onIngestionsTypeShowAction as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                mapOf(
                    "schema_version" to "1.0.2",
                    "ui_origin" to "my_tickets",
                ),
                "ingestions:type:show",
            )
        )
    }

    /**
     * Records the NFL barcode ingestion choice. Schema 1.0.3 adds ticket_type barcode and
     * item_type nfl alongside the same my_tickets origin.
     */
    fun trackNflBarcodeSelected(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (onIngestionsTypeSelectAction as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                mapOf(
                    "schema_version" to "1.0.3",
                    "ticket_type" to "barcode",
                    "item_type" to "nfl",
                    "ui_origin" to "my_tickets",
                ),
                "ingestions:type:select",
            )
        )
    }

    /**
     * Uses the typed click action instead of a raw map, marking a button selection at the
     * MY_TICKETS origin with the fixed display text selling.
     */
    fun trackSellingClick(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            activityType = TsmEnumUserTicketsActionActivityType.SELECT,
            itemType = TsmEnumUserTicketsActionItemType.BUTTON,
            uiOrigin = TsmEnumUserTicketsActionUiOrigin.MY_TICKETS,
            displayValue = "selling",
        )
    }

    /**
     * The when over MlbUserIntentType is exhaustive, so each intent maps to one prompt type; for
     * example, RELINKER yields MLB_RELINK_FLOW. The origin here is ADD_TICKETS, and buttonText is
     * passed on unchanged as the display value.
     */
    fun trackMlbAccountLinkingClick(
        intentType: MlbUserIntentType,
        buttonText: String,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        val promptType = when (intentType) {
            MlbUserIntentType.BUYER -> TsmEnumUserAccountLinkingPromptType.MLB_BUYER_FLOW
            MlbUserIntentType.SELLER -> TsmEnumUserAccountLinkingPromptType.MLB_SELLER_FLOW
            MlbUserIntentType.RELINKER -> TsmEnumUserAccountLinkingPromptType.MLB_RELINK_FLOW
        }

        onUserAccountLinkingClickAction.onUserAccountLinkingClickAction(
            promptType = promptType,
            uiOrigin = TsmEnumUserAccountLinkingUiOrigin.ADD_TICKETS,
            displayValue = buttonText,
        )
    }

    /**
     * Puts the prompt type into the map under prompt_type as its serializedName string, not the
     * enum name. Schema 1.0.5 and ui_origin my_tickets are fixed.
     */
    fun trackAccountLinkingSuccess(
        promptType: TsmEnumUserAccountLinkingPromptType,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (onUserAccountLinkingSuccessAction as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                mapOf(
                    "schema_version" to "1.0.5",
                    "prompt_type" to promptType.serializedName,
                    "ui_origin" to "my_tickets",
                ),
                "user:account_linking:success",
            )
        )
    }

    /**
     * Builds the same map as trackAccountLinkingSuccess and differs only in the event name,
     * user:account_linking:error.
     */
    fun trackAccountLinkingError(
        promptType: TsmEnumUserAccountLinkingPromptType,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (onUserAccountLinkingErrorAction as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                mapOf(
                    "schema_version" to "1.0.5",
                    "prompt_type" to promptType.serializedName,
                    "ui_origin" to "my_tickets",
                ),
                "user:account_linking:error",
            )
        )
    }
}
