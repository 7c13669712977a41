/*
 * Dagger Factory declared to supply a ProvidedEffectsHelper over VenueProvidedEffects, the effects
 * type that VenueScreenComposeFeatureProvider's dependencies also carry; it keeps no state.
 */
package com.galrotro.android.venue.di

import com.galrotro.android.venue.presentation.VenueProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

public class VenueDagger_VenueProvidedEffectsHelperModule_ProvideVenueProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<VenueProvidedEffects>> {
  public override fun `get`(): ProvidedEffectsHelper<VenueProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}
