/*
 * Implements Dagger's Factory contract for EventVenueLinkApi, and generated component code obtains
 * the API through this class's get() method.
 */
package com.galrotro.android.dayofevent.venue.link.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class EventVenueLinkApiModule_ProvideEventTicketsVenueApiFactory implements Factory<EventVenueLinkApi> {
  @Override
  public EventVenueLinkApi get() {
    throw null;
  }
}
