/*
 * Builds a deferred analytics effect for a checkout webview timeout. Running the returned suspend
 * lambda converts the event id, listing id and optional domain and url to strings, then tracks
 * them once as a "checkout:webview:timeout" action. MetroFactory creates the service from an
 * injected provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Every effect run casts actionCallback to AnalyticsActionTrackerImpl, which throws for any other
 * implementation.
 */
public class OnCheckoutWebviewTimeoutActionEffectService(
  public val actionCallback: OnCheckoutWebviewTimeoutAction
) {
  /**
   * eventId is rendered in decimal, so 42L is sent as "42". listingId is always present, while a
   * null domain or url leaves that key out because filterNotNull drops its pair. Tracking happens
   * each time the lambda runs, and its Function1 argument is unused.
   */
  public fun checkoutWebviewTimeoutEffect(
    eventId: Long,
    listingId: String,
    domain: String? = null,
    url: String? = null,
  ): suspend CoroutineScope.(Function1<Any?, Unit>) -> Unit =
      {
      _ ->
    val schemaVersion: String = "1.0.0"
    val eventIdString: String = eventId.toString()
    val listingIdString: String = listingId.toString()
    val domainString: String? = domain?.toString()
    val urlString: String? = url?.toString()
    val schemaVersionPair = Pair("schema_version", schemaVersion)
    val eventIdPair = Pair("event_id", eventIdString)
    val listingIdPair = Pair("listing_id", listingIdString)
    val domainPair = domainString?.let { Pair("domain", it) }
    val urlPair = urlString?.let { Pair("url", it) }

    val internalInfo =
      arrayOf(schemaVersionPair, eventIdPair, listingIdPair, domainPair, urlPair)
        .filterNotNull()
        .toMap()
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(internalInfo, "checkout:webview:timeout"),
    )
  }

  @Deprecated("", level = DeprecationLevel.HIDDEN)
  public class MetroFactory(
    public val actionCallback: Provider<OnCheckoutWebviewTimeoutAction>
  ) : Provider<OnCheckoutWebviewTimeoutActionEffectService> {
    /**
     * Invokes the provider on every call, so each result is a separate service.
     */
    public override operator fun invoke(): OnCheckoutWebviewTimeoutActionEffectService =
      OnCheckoutWebviewTimeoutActionEffectService(actionCallback.invoke())
  }
}
