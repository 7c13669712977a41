/*
 * Implements TrackingEventView.Listener by holding the owning TabbedEventsFragment and the view it
 * serves.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.ui.views.tracking.TrackingEventView

class TabbedEventsAdapterGetViewListener(
  val fragment: TabbedEventsFragment,
  val trackingEventView: TrackingEventView,
  ) : TrackingEventView.Listener {
}
