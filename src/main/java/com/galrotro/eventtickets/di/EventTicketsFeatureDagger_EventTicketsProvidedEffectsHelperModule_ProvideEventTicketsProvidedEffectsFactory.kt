/*
 * Declares a Dagger Factory typed to ProvidedEffectsHelper of EventTicketsProvidedEffects, the
 * binding a graph would use for this feature's provided effects. The class takes no constructor
 * arguments.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.presentation.effects.EventTicketsProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

public class EventTicketsFeatureDagger_EventTicketsProvidedEffectsHelperModule_ProvideEventTicketsProvidedEffectsFactory : Factory<ProvidedEffectsHelper<EventTicketsProvidedEffects>> {
  override fun `get`(): ProvidedEffectsHelper<EventTicketsProvidedEffects> = throw NullPointerException()

  public companion object
}
