/*
 * Records an "event:click" analytics action from the arguments of one click. eventClickEffect only
 * captures its arguments and returns a suspend lambda, so nothing is tracked until that lambda
 * runs, and the function the lambda receives is ignored. When run, the lambda casts the injected
 * callback to AnalyticsActionTrackerImpl, builds a string map with schema version "1.13.0", and
 * hands it to that tracker's track inside an ArbitraryTrackerAction. MetroFactory creates the
 * service from the tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

class OnEventClickActionEffectService(
    val actionCallback: OnEventClickAction,
) {
    /**
     * Each nullable argument becomes a pair only when non-null, so filterNotNull drops absent keys
     * entirely. Values become strings: score BigDecimal("4.50") becomes "4.50", and hasPhoto true
     * becomes "true". lowestPrice has no default, so callers must pass it, even as null. The cast
     * throws ClassCastException if the callback is any other OnEventClickAction.
     */
    fun eventClickEffect(
        eventId: Long,
        uiOrigin: TsmEnumEventUiOrigin,
        hasPhoto: Boolean,
        pageViewId: String?,
        query: String? = null,
        score: BigDecimal? = null,
        lowestPrice: BigDecimal?,
        absoluteRank: Long? = null,
        relativeRank: Long? = null,
        parentRank: Long? = null,
        maxItemsInView: Long? = null,
        itemStyleType: String? = null,
        listStyleType: String? = null,
        listId: String? = null,
        listKey: String? = null,
        listTitle: String? = null,
        performerId: Long? = null,
        modelName: String? = null,
        modelVersion: String? = null
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        val actionTracker = (actionCallback as AnalyticsActionTrackerImpl).actionTracker
        // Optional properties are only sent when present
        val properties = arrayOf(
            "schema_version" to "1.13.0",
            "event_id" to eventId.toString(),
            "ui_origin" to uiOrigin.serializedName,
            "has_photo" to hasPhoto.toString(),
            pageViewId?.let { "page_view_id" to it.toString() },
            query?.let { "query" to it.toString() },
            score?.let { "score" to it.toString() },
            lowestPrice?.let { "lowest_price" to it.toString() },
            absoluteRank?.let { "absolute_rank" to it.toString() },
            relativeRank?.let { "relative_rank" to it.toString() },
            parentRank?.let { "parent_rank" to it.toString() },
            maxItemsInView?.let { "max_items_in_view" to it.toString() },
            itemStyleType?.let { "item_style_type" to it.toString() },
            listStyleType?.let { "list_style_type" to it.toString() },
            listId?.let { "list_id" to it.toString() },
            listKey?.let { "list_key" to it.toString() },
            listTitle?.let { "list_title" to it.toString() },
            performerId?.let { "performer_id" to it.toString() },
            modelName?.let { "model_name" to it.toString() },
            modelVersion?.let { "model_version" to it.toString() },
        ).filterNotNull().toMap()
        actionTracker.track(ArbitraryTrackerAction(properties, "event:click"))
    }

    @Deprecated("")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnEventClickActionEffectService> {
        /**
         * Each call builds a new service from the provider's result; the cast fails at call time
         * if that result does not implement OnEventClickAction.
         */
        override operator fun invoke(): OnEventClickActionEffectService = OnEventClickActionEffectService(
            actionCallback = actionCallback.invoke() as com.galrotro.java.tracker.OnEventClickAction,
        )
    }
}
