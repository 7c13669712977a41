package com.galrotro.event.di

import com.galrotro.event.presentation.toolbar.EventToolbarProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventDagger_EventToolbarProvidedEffectsHelperModule_ProvideEventToolbarProvidedEffectsFactory : Factory<ProvidedEffectsHelper<EventToolbarProvidedEffects>> {
  /**
   * The Dagger key is the full generic type, so the EventToolbarProvidedEffects argument must
   * match exactly.
   */
  override fun `get`(): ProvidedEffectsHelper<EventToolbarProvidedEffects> = throw NullPointerException()

  public companion object
}
