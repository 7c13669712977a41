package com.galrotro.eventtickets.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsOnEventTicketsCacheUpdateReducer_Impl_Factory implements Factory<EventTicketsOnEventTicketsCacheUpdateReducer.Impl> {
  @Override
  public EventTicketsOnEventTicketsCacheUpdateReducer.Impl get() {
    // A new Impl per call, built with the no-argument constructor.
    return new EventTicketsOnEventTicketsCacheUpdateReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
