/*
 * Builds a deferred effect for a venue map click. The effect passes the venue and configuration
 * ids to actionCallback each time the returned suspend lambda runs.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Both ids are required Long values, so the callback never sees null.
 */
public class OnVenueMapClickActionEffectService(
    private val actionCallback: OnVenueMapClickAction,
) {
  /** User clicks on a map of a venue */
  public fun venueMapClickEffect(
    venueId: Long,
    venueConfigId: Long,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = { _ ->
    actionCallback.onVenueMapClickAction(
        venueId = venueId,
        venueConfigId = venueConfigId,
    )
  }
}
