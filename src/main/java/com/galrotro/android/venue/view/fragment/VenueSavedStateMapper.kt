package com.galrotro.android.venue.view.fragment

import com.galrotro.android.venue.presentation.Model

/**
 * Maps the presentation [Model] to the [VenueSavedState] kept for the screen.
 */
internal class VenueSavedStateMapper : (Model) -> VenueSavedState {
  public override fun invoke(model: Model): VenueSavedState = model.run {
    // Only the tracked ids and the tracking flag are saved. Other model fields are not kept.
    VenueSavedState(trackedEventIds, isTracking)
  }
}
