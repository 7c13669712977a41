/*
 * Holds an injected tracking handler for the event info window and declares no behaviour of its
 * own.
 */
package com.galrotro.android.eventinfowindow.core.logic

import com.galrotro.tracking.data.bridging.TrackingHandler
import dev.zacsweers.metro.Inject

@Inject
public class ToggleEventTrackingLogic(
  @JvmField public val trackingHandler: TrackingHandler,
)
