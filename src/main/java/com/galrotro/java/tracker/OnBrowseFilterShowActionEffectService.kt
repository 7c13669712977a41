/*
 * Builds a deferred analytics effect for showing a browse filter. Running the returned suspend
 * lambda maps the filter type and page details to strings and tracks them as one
 * "browse:filter:show" action. MetroFactory creates the service from an injected provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnBrowseFilterShowActionEffectService(
  public val actionCallback: OnBrowseFilterShowAction,
) {
  /**
   * page is always sent, but a null pageViewId is dropped by filterNotNull. So page = "home" with
   * pageViewId = null yields only schema_version, filter_type and page. The cast throws unless
   * actionCallback is an AnalyticsActionTrackerImpl.
   */
  public fun browseFilterShowEffect(
    filterType: TsmEnumBrowseFilterFilterType,
    pageViewId: String?,
    page: String,
  ): suspend CoroutineScope.(Function1<Any?, Unit>) -> Unit = {
      _ ->
    val schemaVersion: String = "1.0.2"
    val filterTypeName: String = filterType.serializedName
    val pageViewIdString: String? = pageViewId?.toString()
    val pageString: String = page.toString()
    val schemaVersionPair = Pair("schema_version", schemaVersion)
    val filterTypePair = Pair("filter_type", filterTypeName)
    val pageViewIdPair = pageViewIdString?.let { Pair("page_view_id", it) }
    val pagePair = Pair("page", pageString)

    val internalInfo =
        arrayOf(schemaVersionPair, filterTypePair, pageViewIdPair, pagePair).filterNotNull().toMap()
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(internalInfo, "browse:filter:show"),
    )
  }

  @Deprecated("", level = DeprecationLevel.HIDDEN)
  public class MetroFactory(
    public val actionCallback: Provider<OnBrowseFilterShowAction>,
  ) : Provider<OnBrowseFilterShowActionEffectService> {
    /**
     * Returns a new service per call, built from the provider's current value.
     */
    public override operator fun invoke(): OnBrowseFilterShowActionEffectService =
      OnBrowseFilterShowActionEffectService(actionCallback.invoke())
  }
}
