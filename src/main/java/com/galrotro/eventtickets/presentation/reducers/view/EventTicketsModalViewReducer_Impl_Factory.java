/*
 * Dagger Factory for EventTicketsModalViewReducer.Impl, which needs no dependencies and so takes
 * no providers.
 */
package com.galrotro.eventtickets.presentation.reducers.view;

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
public final class EventTicketsModalViewReducer_Impl_Factory implements Factory<EventTicketsModalViewReducer.Impl> {
  @Override
  public EventTicketsModalViewReducer.Impl get() {
    // Returns a fresh Impl on every call; the factory itself caches nothing.
    return new EventTicketsModalViewReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
