/*
 * Builds a deferred analytics effect for entering through a deeplink. Running the returned suspend
 * lambda turns the route and optional referrer into a string map and tracks it once as an
 * "entrance:deeplink" action. MetroFactory creates the service from an injected provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * actionCallback has to be an AnalyticsActionTrackerImpl, otherwise the cast inside the effect
 * throws ClassCastException.
 */
public class OnEntranceDeeplinkActionEffectService(
  public val actionCallback: OnEntranceDeeplinkAction,
) {
  /**
   * The Function1 parameter takes Nothing and is never used. Every trailing null entry is dropped
   * by filterNotNull, so the map holds two or three keys. For example, route = "home" with
   * referrer = null yields only schema_version and route.
   */
  public fun entranceDeeplinkEffect(
    route: String,
    referrer: String?,
  ): suspend CoroutineScope.(Function1<Nothing, Unit>) -> Unit = {
      _ ->
    val schemaVersion: String = "1.6.6"
    val routeString: String = route.toString()
    val referrerString: String? = referrer?.toString()
    val schemaVersionPair = Pair("schema_version", schemaVersion)
    val routePair = Pair("route", routeString)
    val referrerPair = referrerString?.let { Pair("referrer", it) }

    val internalInfo =
        arrayOf(
          schemaVersionPair,
          routePair,
          referrerPair,
          // the remaining fields are always absent
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
        ).filterNotNull().toMap()
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(internalInfo, "entrance:deeplink"),
    )
  }

  @Deprecated("", level = DeprecationLevel.HIDDEN)
  public class MetroFactory(
    public val actionCallback: Provider<OnEntranceDeeplinkAction>,
  ) : Provider<OnEntranceDeeplinkActionEffectService> {
    /**
     * Calls the provider each time, so every invoke yields a separate service.
     */
    public override operator fun invoke(): OnEntranceDeeplinkActionEffectService =
      OnEntranceDeeplinkActionEffectService(actionCallback.invoke())
  }
}
