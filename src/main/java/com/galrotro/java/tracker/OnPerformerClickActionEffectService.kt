/*
 * Builds a deferred tracking effect for performer clicks. Calling the method only captures its
 * arguments in a suspend lambda, so nothing is sent at that point. Running the lambda casts the
 * injected callback to AnalyticsActionTrackerImpl. It then hands that object's actionTracker an
 * ArbitraryTrackerAction named performer:click, whose property map is built from the arguments.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

/**
 * Tracking effect service for the `performer:click` action
 */
public class OnPerformerClickActionEffectService @Inject constructor(
    public val actionCallback: OnPerformerClickAction,
) {
    /**
     * Four keys are always sent: schema_version, performer_id, ui_origin as the enum's
     * serializedName, and has_photo as "true" or "false". Each nullable argument adds its key only
     * when it is non-null, because the let then yields a null pair that filterNotNull drops. For
     * example, passing only query "rock" among the optional values adds exactly one extra key.
     * absoluteRank, totalEvents and pageViewId have no default, so callers must pass them, even as
     * null. score uses BigDecimal.toString, which can produce exponent notation for some scales.
     */
    public fun performerClickEffect(
        performerId: Long,
        uiOrigin: TsmEnumPerformerUiOrigin,
        hasPhoto: Boolean,
        query: String? = null,
        score: BigDecimal? = null,
        absoluteRank: Long?,
        relativeRank: Long? = null,
        parentRank: Long? = null,
        maxItemsInView: Long? = null,
        itemStyleType: String? = null,
        listStyleType: String? = null,
        listId: String? = null,
        listKey: String? = null,
        listTitle: String? = null,
        totalEvents: Long?,
        pageViewId: String?,
        modelName: String? = null,
        modelVersion: String? = null,
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf<Pair<String, String>?>(
                    "schema_version" to "1.9.6",
                    "performer_id" to performerId.toString(),
                    "ui_origin" to uiOrigin.serializedName,
                    "has_photo" to hasPhoto.toString(),
                    query?.let { "query" to it.toString() },
                    score?.let { "score" to it.toString() },
                    absoluteRank?.let { "absolute_rank" to it.toString() },
                    relativeRank?.let { "relative_rank" to it.toString() },
                    parentRank?.let { "parent_rank" to it.toString() },
                    maxItemsInView?.let { "max_items_in_view" to it.toString() },
                    itemStyleType?.let { "item_style_type" to it.toString() },
                    listStyleType?.let { "list_style_type" to it.toString() },
                    listId?.let { "list_id" to it.toString() },
                    listKey?.let { "list_key" to it.toString() },
                    listTitle?.let { "list_title" to it.toString() },
                    totalEvents?.let { "total_events" to it.toString() },
                    pageViewId?.let { "page_view_id" to it.toString() },
                    modelName?.let { "model_name" to it.toString() },
                    modelVersion?.let { "model_version" to it.toString() }
                ).filterNotNull().toMap(),
                "performer:click"
            )
        )
    }
}
