/*
 * Builds a deferred analytics effect for applying a browse filter. Calling browseFilterApplyEffect
 * captures the filter type, the optional coordinates and date bounds, and the page details. When
 * the returned suspend lambda runs, it turns them into a string map and tracks it once as a
 * "browse:filter:apply" action. MetroFactory builds the service from an injected provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * actionCallback must be an AnalyticsActionTrackerImpl at runtime, because every run of the effect
 * casts it and any other implementation throws ClassCastException.
 */
public class OnBrowseFilterApplyActionEffectService(
  public val actionCallback: OnBrowseFilterApplyAction
) {
  /**
   * Nothing is tracked until the returned lambda runs, and its Function1 argument is ignored. Each
   * null optional becomes a null pair that filterNotNull drops, so the key is left out instead of
   * holding null. For example, filterLat = BigDecimal("40.5") with filterLon = null gives
   * filter_lat = "40.5" and no filter_lon. BigDecimal.toString can produce exponent form such as
   * "1E+3".
   */
  public fun browseFilterApplyEffect(
    filterType: TsmEnumBrowseFilterFilterType,
    filterLat: BigDecimal? = null,
    filterLon: BigDecimal? = null,
    datetimeLocalGte: String? = null,
    datetimeLocalLte: String? = null,
    pageViewId: String?,
    page: String,
  ): suspend CoroutineScope.(Function1<Any?, Unit>) -> Unit = {
      _ ->
    val schemaVersion: String = "1.2.0"
    val filterTypeName: String = filterType.serializedName
    val filterLatString: String? = filterLat?.toString()
    val filterLonString: String? = filterLon?.toString()
    val datetimeLocalGteString: String? = datetimeLocalGte?.toString()
    val datetimeLocalLteString: String? = datetimeLocalLte?.toString()
    val pageViewIdString: String? = pageViewId?.toString()
    val pageString: String = page.toString()
    val schemaVersionPair = Pair("schema_version", schemaVersion)
    val filterTypePair = Pair("filter_type", filterTypeName)
    val filterLatPair = filterLatString?.let { Pair("filter_lat", it) }
    val filterLonPair = filterLonString?.let { Pair("filter_lon", it) }
    val datetimeLocalGtePair = datetimeLocalGteString?.let { Pair("datetime_local_gte", it) }
    val datetimeLocalLtePair = datetimeLocalLteString?.let { Pair("datetime_local_lte", it) }
    val pageViewIdPair = pageViewIdString?.let { Pair("page_view_id", it) }
    val pagePair = Pair("page", pageString)

    val internalInfo =
      arrayOf(
        schemaVersionPair,
        filterTypePair,
        filterLatPair,
        filterLonPair,
        datetimeLocalGtePair,
        datetimeLocalLtePair,
        pageViewIdPair,
        pagePair,
      )
        .filterNotNull()
        .toMap()
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(internalInfo, "browse:filter:apply"),
    )
  }

  /**
   * This class is hidden from source callers; Metro uses it to build the service, taking the
   * callback from the provider.
   */
  @Deprecated("", level = DeprecationLevel.HIDDEN)
  public class MetroFactory(
    public val actionCallback: Provider<OnBrowseFilterApplyAction>
  ) : Provider<OnBrowseFilterApplyActionEffectService> {
    /**
     * Each call invokes the provider again and returns a new service instance.
     */
    public override operator fun invoke(): OnBrowseFilterApplyActionEffectService =
      OnBrowseFilterApplyActionEffectService(actionCallback.invoke())
  }
}
