/*
 * Builds a suspend effect that records a user:event:track action for one event. The event id and
 * UI origin are always sent, and each optional argument is added only when it is non-null. The
 * many null slots in the array are removed by filterNotNull before the pairs become a map. The
 * factory obtains the callback from the analytics tracker factory and casts it to the action
 * interface.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserEventTrackActionEffectService(
    @JvmField val actionCallback: OnUserEventTrackAction
) {
    /**
     * For eventId 7, hasPhoto true and the rest defaulted, the map holds schema_version, event_id
     * "7", ui_origin and has_photo "true". Score, lowest_price and list_id are left out rather
     * than sent empty.
     */
    fun userEventTrackEffect(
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
                    "schema_version" to "1.3.4", 
                    "event_id" to eventId.toString(), 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
                    null, 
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
                "user:event:track"
            )
        )
    }

    @Deprecated("")
    class MetroFactory(@JvmField val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<OnUserEventTrackActionEffectService> {
        override fun invoke(): OnUserEventTrackActionEffectService = OnUserEventTrackActionEffectService(actionCallback = actionCallback() as OnUserEventTrackAction)
    }
}
