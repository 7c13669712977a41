/*
 * Builds a deferred "promotion:show" analytics effect from a promotion's id, its position and list
 * context, and its display type. Each argument becomes a string entry in a props map, and null
 * arguments add no key. The tracker reached through actionCallback sends the resulting
 * ArbitraryTrackerAction when the returned block runs. That only works when actionCallback is an
 * AnalyticsActionTrackerImpl, since the block casts it. MetroFactory builds the service from a
 * provided tracker cast to OnPromotionShowAction.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPromotionShowActionEffectService(
  private val actionCallback: OnPromotionShowAction,
) {
  /**
   * Sends "promotion:show" at schema 1.3.0 when the returned block runs. A null eventId,
   * performerId, rank, absoluteRank or parentRank drops its key. Unlike the click event, it
   * sends no relative_rank, max_items_in_view or model fields.
   */
  public fun promotionShowEffect(
    `promotionId`: Long,
    `eventId`: Long?,
    `performerId`: Long?,
    `rank`: Long?,
    `linkUrl`: String?,
    `absoluteRank`: Long?,
    `parentRank`: Long?,
    `itemStyleType`: String?,
    `listStyleType`: String?,
    `listId`: String?,
    `listKey`: String?,
    `listTitle`: String?,
    `displayType`: TsmEnumPromotionDisplayType,
  ): suspend CoroutineScope.(onResult: (Any?) -> Unit) -> Unit = {
      onResult ->
      (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(props=listOf(Pair("schema_version", "1.3.0"), Pair("promotion_id", promotionId.toString()), eventId?.let { Pair("event_id", it.toString()) }, performerId?.let { Pair("performer_id", it.toString()) }, rank?.let { Pair("rank", it.toString()) }, if (linkUrl != null) {
              Pair("link_url", linkUrl.toString())
          } else {
              null
          }, absoluteRank?.let { Pair("absolute_rank", it.toString()) }, parentRank?.let { Pair("parent_rank", it.toString()) }, if (itemStyleType != null) {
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
              // The two trailing null literals are always removed by filterNotNull and add no
              // keys. display_type and ui_origin=browse are always sent. With promotionId 3 and
              // rank 2 set, and every other nullable argument null, the map holds schema_version,
              // promotion_id, rank, display_type and ui_origin.
              null
          }, Pair("display_type", displayType.serializedName), Pair("ui_origin", "browse"), null, null).filterNotNull().toMap(), action="promotion:show")
      )
  }

  /**
   * At the HIDDEN level this factory can't be referenced from source code, though it still exists
   * in compiled code.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Use `OnPromotionShowActionEffectService` instead.")
  public class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    /**
     * Each call builds a new service; the provided value must implement OnPromotionShowAction, or
     * the cast throws.
     */
    public override fun invoke(): OnPromotionShowActionEffectService =
        OnPromotionShowActionEffectService((actionCallback.invoke() as OnPromotionShowAction))  }
}
