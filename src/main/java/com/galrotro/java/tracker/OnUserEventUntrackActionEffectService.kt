/*
 * Builds a suspend effect that records a user:event:untrack action with the same fields as the
 * track effect, but under schema version 1.2.4. The event id and UI origin are always sent, each
 * optional value is sent only when non-null, and null array slots are filtered out before the map
 * is built.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserEventUntrackActionEffectService(
    @JvmField val actionCallback: OnUserEventUntrackAction
) {
    /**
     * BigDecimal values go through toString, so a lowestPrice of 12.50 is sent as "12.50" with its
     * scale kept. The dispatch function the effect receives is ignored.
     */
    fun userEventUntrackEffect(
        eventId: kotlin.Long,
        uiOrigin: TsmEnumUserEventUiOrigin,
        score: java.math.BigDecimal? = null,
        hasPhoto: kotlin.Boolean? = null,
        lowestPrice: java.math.BigDecimal? = null,
        listId: kotlin.String? = null
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->

        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf(
                    "schema_version" to "1.2.4", 
                    "event_id" to eventId.toString(), 
                    "ui_origin" to uiOrigin.serializedName, 
                    null, 
                    null, 
                    null, 
                    if(score != null) "score" to score.toString() else null, 
                    if(hasPhoto != null) "has_photo" to hasPhoto.toString() else null, 
                    if(lowestPrice != null) "lowest_price" to lowestPrice.toString() else null, 
                    if(listId != null) "list_id" to listId.toString() else null, 
                    null, 
                    null
                ).filterNotNull().toMap(),
                "user:event:untrack"
            )
        )
    }

    @Deprecated("")
    class MetroFactory(@JvmField val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<OnUserEventUntrackActionEffectService> {
        /**
         * Each call builds a new service around the tracker factory's output. The cast throws
         * ClassCastException if that output is not an OnUserEventUntrackAction.
         */
        override fun invoke(): OnUserEventUntrackActionEffectService = OnUserEventUntrackActionEffectService(actionCallback = actionCallback() as OnUserEventUntrackAction)
    }
}
