/*
 * Builds a deferred "promotion:click" analytics effect from a promotion's id, its position and
 * list context, and its display type. Each argument becomes a string entry in a props map, and
 * null arguments add no key. The map and the action name go into an ArbitraryTrackerAction that
 * the tracker reached through actionCallback sends when the returned block runs. MetroFactory
 * builds the service from a provided tracker cast to OnPromotionClickAction.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPromotionClickActionEffectService(
  private val actionCallback: OnPromotionClickAction,
) {
  /**
   * Sends "promotion:click" at schema 1.3.1 when the returned block runs. A null eventId,
   * performerId, rank, absoluteRank, relativeRank, parentRank or maxItemsInView drops its key.
   * actionCallback must be an AnalyticsActionTrackerImpl, or the cast throws.
   */
  public fun promotionClickEffect(
    `promotionId`: Long,
    `eventId`: Long?,
    `performerId`: Long?,
    `rank`: Long?,
    `linkUrl`: String?,
    `absoluteRank`: Long?,
    `relativeRank`: Long?,
    `parentRank`: Long?,
    `maxItemsInView`: Long?,
    `itemStyleType`: String?,
    `listStyleType`: String?,
    `listId`: String?,
    `listKey`: String?,
    `listTitle`: String?,
    `displayType`: TsmEnumPromotionDisplayType,
    `modelName`: String?,
    `modelVersion`: String?,
  ): suspend CoroutineScope.(onResult: (Any?) -> Unit) -> Unit = {
      onResult ->
      (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(props=listOf(Pair("schema_version", "1.3.1"), Pair("promotion_id", promotionId.toString()), eventId?.let { Pair("event_id", it.toString()) }, performerId?.let { Pair("performer_id", it.toString()) }, rank?.let { Pair("rank", it.toString()) }, if (linkUrl != null) {
              // Null string arguments drop their keys the same way the numeric ones do, here for
              // link_url and below for the style, list and model fields.
              Pair("link_url", linkUrl.toString())
          } else {
              null
          }, absoluteRank?.let { Pair("absolute_rank", it.toString()) }, relativeRank?.let { Pair("relative_rank", it.toString()) }, parentRank?.let { Pair("parent_rank", it.toString()) }, maxItemsInView?.let { Pair("max_items_in_view", it.toString()) }, if (itemStyleType != null) {
              Pair("item_style_type", itemStyleType.toString())
          } else {
              null
          }, if (listStyleType != null) {
              Pair("list_style_type", listStyleType.toString())
          } else {
              null
          }, if (listId != null) {
              Pair("list_id", listId.toString())
          } else {
              null
          }, if (listKey != null) {
              Pair("list_key", listKey.toString())
          } else {
              null
          }, if (listTitle != null) {
              Pair("list_title", listTitle.toString())
          } else {
              // display_type and ui_origin are never dropped: display_type comes from
              // displayType.serializedName, and ui_origin is browse on every click.
              null
          }, Pair("display_type", displayType.serializedName), Pair("ui_origin", "browse"), if (modelName != null) {
              Pair("model_name", modelName.toString())
          } else {
              null
          }, if (modelVersion != null) {
              Pair("model_version", modelVersion.toString())
          } else {
              // filterNotNull removes the dropped entries, then toMap builds the map in list
              // order. With only promotionId 7 set and every nullable argument null, the map has
              // four keys: schema_version, promotion_id, display_type and ui_origin.
              null
          }).filterNotNull().toMap(), action="promotion:click")
      )
  }

  /**
   * At the HIDDEN level this factory can't be referenced from source code, though it still exists
   * in compiled code.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Use `OnPromotionClickActionEffectService` instead.")
  public class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    /**
     * Each call builds a new service; the provided value must implement OnPromotionClickAction, or
     * the cast throws.
     */
    public override fun invoke(): OnPromotionClickActionEffectService =
        OnPromotionClickActionEffectService((actionCallback.invoke() as OnPromotionClickAction))  }
}
