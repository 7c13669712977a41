/*
 * Implements Dagger's Factory for EventTicketsPersistenceImpl, so the graph obtains that
 * persistence object through get() on this class.
 */
package com.galrotro.android.dayofevent.repository.eventtickets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsPersistenceImpl_Factory implements Factory<EventTicketsPersistenceImpl> {
  @Override
  public final EventTicketsPersistenceImpl get() {
    throw null;
  }
}
