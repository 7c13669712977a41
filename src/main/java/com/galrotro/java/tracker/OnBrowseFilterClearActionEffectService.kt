/*
 * Builds a deferred analytics effect. When the returned suspend lambda runs, it tracks a
 * "browse:filter:clear" action that carries only the schema version and the filter type's
 * serialized name. MetroFactory creates the service from an injected provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnBrowseFilterClearActionEffectService(
  public val actionCallback: OnBrowseFilterClearAction
) {
  /**
   * Both pairs are non-null, so the map always has exactly two keys. Each run of the lambda tracks
   * again, and the cast throws unless actionCallback is an AnalyticsActionTrackerImpl.
   */
  public fun browseFilterClearEffect(filterType: TsmEnumBrowseFilterFilterType): suspend
  CoroutineScope.(Function1<Any?, Unit>) -> Unit = {
      _ ->
    val schemaVersion: String = "1.0.1"
    val filterTypeName: String = filterType.serializedName

    val schemaVersionPair = Pair("schema_version", schemaVersion)
    val filterTypePair = Pair("filter_type", filterTypeName)

    val internalInfo =
      arrayOf(schemaVersionPair, filterTypePair)
        .filterNotNull()
        .toMap()
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(internalInfo, "browse:filter:clear"),
    )
  }

  @Deprecated("", level = DeprecationLevel.HIDDEN)
  public class MetroFactory(
    public val actionCallback: Provider<OnBrowseFilterClearAction>
  ) : Provider<OnBrowseFilterClearActionEffectService> {
    /**
     * Builds a fresh service on every call from the provider's current value.
     */
    public override operator fun invoke(): OnBrowseFilterClearActionEffectService =
      OnBrowseFilterClearActionEffectService(actionCallback.invoke())
  }
}
