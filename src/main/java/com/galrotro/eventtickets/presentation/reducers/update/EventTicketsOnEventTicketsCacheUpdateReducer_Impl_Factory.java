/*
 * Dagger Factory for EventTicketsOnEventTicketsCacheUpdateReducer.Impl, whose one dependency is
 * EventTicketsAcknowledgementsTrackerEffects. The constructor only stores the provider. The
 * effects are resolved inside get(), so the lookup happens when an Impl is requested, not when the
 * factory is built.
 */
package com.galrotro.eventtickets.presentation.reducers.update;

import com.galrotro.eventtickets.presentation.effects.EventTicketsAcknowledgementsTrackerEffects;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsOnEventTicketsCacheUpdateReducer_Impl_Factory implements Factory<EventTicketsOnEventTicketsCacheUpdateReducer.Impl> {
  // Kept as a Provider so that every get() asks again. Whether each Impl then shares one effects
  // object depends on how that provider is bound.
  private final Provider<EventTicketsAcknowledgementsTrackerEffects> trackerEffectsProvider;

  public EventTicketsOnEventTicketsCacheUpdateReducer_Impl_Factory(
      Provider<EventTicketsAcknowledgementsTrackerEffects> trackerEffectsProvider) {
    this.trackerEffectsProvider = trackerEffectsProvider;
  }

  @Override
  public EventTicketsOnEventTicketsCacheUpdateReducer.Impl get() {
    // A new Impl per call, built with the tracker effects from its provider.
    return new EventTicketsOnEventTicketsCacheUpdateReducer.Impl(trackerEffectsProvider.get());
  }

  public static final class InstanceHolder {
  }
}
