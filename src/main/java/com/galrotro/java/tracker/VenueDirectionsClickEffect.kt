/*
 * Builds a deferred effect for a venue directions click. The method only captures its five
 * arguments. Each run of the returned suspend lambda passes them unchanged to actionCallback and
 * ignores the function it receives.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * page is required and non-null here, unlike the optional page in the share services.
 */
public class OnVenueDirectionsClickActionEffectService(
    private val actionCallback: OnVenueDirectionsClickAction,
) {
  /** User clicks to get directions to the venue */
  public fun venueDirectionsClickEffect(
    venueId: Long,
    directionMethod: TsmEnumVenueDirectionsDirectionMethod,
    uiOrigin: TsmEnumVenueDirectionsUiOrigin,
    pageViewId: String,
    page: String,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = { _ ->
    actionCallback.onVenueDirectionsClickAction(
        venueId = venueId,
        directionMethod = directionMethod,
        uiOrigin = uiOrigin,
        pageViewId = pageViewId,
        page = page,
    )
  }
}
