/*
 * Dagger factory typed to supply a ProvidedEffectsHelper for EventInfoWindowProvidedEffects; it
 * takes no constructor arguments, and its companion object is empty.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

public class EventInfoWindowDagger_EventInfoWindowProvidedEffectsHelperModule_ProvideEventInfoWindowProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<EventInfoWindowProvidedEffects>> {
  public override
      fun get(): ProvidedEffectsHelper<EventInfoWindowProvidedEffects> = throw NullPointerException()

  public companion object
}
