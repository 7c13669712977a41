/*
 * Builds the deferred list:show analytics effect. The returned suspend lambda casts the callback
 * to AnalyticsActionTrackerImpl and sends a map of string fields under the list:show name.
 * MetroFactory builds the service from the tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnListShowActionEffectService(private val actionCallback: OnListShowAction) {
  /**
   * Only listId and totalResults are always sent, along with the fixed schema_version and
   * ui_origin values. Each nullable parameter adds its key only when it is non-null; for example,
   * absoluteRank = 3 with versionId null gives absolute_rank "3" and no version_id. Tracking
   * happens only when the lambda runs.
   */
  public fun listShowEffect(
    listId: String,
    totalResults: Long,
    absoluteRank: Long?,
    versionId: Long?,
    listStyleType: String?,
    listKey: String?,
    listTitle: String?,
    modelName: String?,
    modelVersion: String?,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    actionCallback as AnalyticsActionTrackerImpl
    actionCallback.actionTracker.track(ArbitraryTrackerAction(arrayOf(
      "schema_version" to "3.8.1",
      "list_id" to listId.toString(),
      "total_results" to totalResults.toString(),
      absoluteRank?.let { "absolute_rank" to it.toString() },
      versionId?.let { "version_id" to it.toString() },
      listStyleType?.let { "list_style_type" to it.toString() },
      "ui_origin" to ("browse"),
      listKey?.let { "list_key" to it.toString() },
      listTitle?.let { "list_title" to it.toString() },
      modelName?.let { "model_name" to it.toString() },
      modelVersion?.let { "model_version" to it.toString() }
    ).filterNotNull().toMap(), "list:show"))
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Only for Metro compatibility")
  internal class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<Any> {
    /**
     * Fails with ClassCastException if the provided tracker does not implement OnListShowAction.
     */
    override fun invoke(): Any = OnListShowActionEffectService(actionCallback() as OnListShowAction)
  }
}
