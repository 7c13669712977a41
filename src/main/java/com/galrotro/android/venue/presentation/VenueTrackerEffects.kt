/*
 * Bundles five injected tracker effect services into one object, so code holding it reaches each
 * service through a property.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.java.tracker.OnUserEventTrackActionEffectService
import com.galrotro.java.tracker.OnUserEventUntrackActionEffectService
import com.galrotro.java.tracker.OnUserVenueTrackActionEffectService
import com.galrotro.java.tracker.OnUserVenueUntrackActionEffectService
import com.galrotro.java.tracker.OnVenueShowActionEffectService
import dev.zacsweers.metro.Inject

class VenueTrackerEffects @Inject constructor(
    val venueShowEffectService: OnVenueShowActionEffectService,
    val onUserVenueTrackEffectService: OnUserVenueTrackActionEffectService,
    val onUserVenueUntrackEffectService: OnUserVenueUntrackActionEffectService,
    val onUserEventTrackEffectService: OnUserEventTrackActionEffectService,
    val onUserEventUntrackEffectService: OnUserEventUntrackActionEffectService,
)
