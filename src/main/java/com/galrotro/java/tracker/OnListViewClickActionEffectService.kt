/*
 * Builds a deferred analytics effect for a click on a list view. listViewClickEffect only captures
 * its arguments in a suspend lambda. When that lambda runs, it casts the injected callback to
 * AnalyticsActionTrackerImpl and hands a "list_view:click" action with a string map to that
 * tracker's actionTracker. The nested MetroFactory creates the service from the tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnListViewClickActionEffectService(
  public val actionCallback: OnListViewClickAction,
) {
  /**
   * Every argument is nullable, and a null one leaves its key out of the map because filterNotNull
   * removes its entry. For example, listId "a" and absoluteRank 3 with the rest null give
   * schema_version 1.2.1, ui_origin browse, list_id a and absolute_rank "3".
   */
  public fun listViewClickEffect(
    listId: String?,
    listKey: String?,
    listTitle: String?,
    itemListId: String?,
    itemListKey: String?,
    itemListTitle: String?,
    listQuery: String?,
    query: String?,
    absoluteRank: Long?,
    relativeRank: Long?,
    parentRank: Long?,
    maxItemsInView: Long?,
    itemStyleType: String?,
    listStyleType: String?,
    pageViewId: String?,
    modelName: String?,
    modelVersion: String?,
  ): suspend CoroutineScope.(AnalyticsEffectHandler) -> Unit = {
    val serviceClass = actionCallback as AnalyticsActionTrackerImpl
    serviceClass.actionTracker.track(ArbitraryTrackerAction(arrayOf(
      "schema_version" to "1.2.1",
      "ui_origin" to "browse",
      if (listId !=null) Pair("list_id", listId.toString()) else null,
      if (listKey !=null) Pair("list_key", listKey.toString()) else null,
      if (listTitle !=null) Pair("list_title", listTitle.toString()) else null,
      if (itemListId !=null) Pair("item_list_id", itemListId.toString()) else null,
      if (itemListKey !=null) Pair("item_list_key", itemListKey.toString()) else null,
      if (itemListTitle !=null) Pair("item_list_title", itemListTitle.toString()) else null,
      if (listQuery !=null) Pair("list_query", listQuery.toString()) else null,
      if (query !=null) Pair("query", query.toString()) else null,
      if (absoluteRank !=null) Pair("absolute_rank", absoluteRank.toString()) else null,
      if (relativeRank !=null) Pair("relative_rank", relativeRank.toString()) else null,
      if (parentRank !=null) Pair("parent_rank", parentRank.toString()) else null,
      if (maxItemsInView !=null) Pair("max_items_in_view", maxItemsInView.toString()) else null,
      if (itemStyleType !=null) Pair("item_style_type", itemStyleType.toString()) else null,
      if (listStyleType !=null) Pair("list_style_type", listStyleType.toString()) else null,
      if (pageViewId !=null) Pair("page_view_id", pageViewId.toString()) else null,
      if (modelName !=null) Pair("model_name", modelName.toString()) else null,
        if (modelVersion !=null) Pair("model_version", modelVersion.toString()) else null,
    ).filterNotNull().toMap(), "list_view:click"))
  }

  @Deprecated("")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnListViewClickActionEffectService> {
    /**
     * Each invoke asks the tracker factory for a callback and wraps it in a new service. A
     * callback that is not an AnalyticsActionTrackerImpl fails only later, with
     * ClassCastException, when the effect runs.
     */
    override fun invoke(): OnListViewClickActionEffectService {
      val actionCallbackInstance = actionCallback()
      return OnListViewClickActionEffectService(actionCallback = actionCallbackInstance)
    }
  }
}
