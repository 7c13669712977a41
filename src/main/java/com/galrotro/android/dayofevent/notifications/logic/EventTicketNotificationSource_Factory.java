/*
 * Dagger factory that supplies EventTicketNotificationSource to the graph. Its get() completes
 * only by throwing a NullPointerException and never returns a notification source.
 */
package com.galrotro.android.dayofevent.notifications.logic;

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
public final class EventTicketNotificationSource_Factory implements Factory<EventTicketNotificationSource> {
  @Override
  public EventTicketNotificationSource get() {
    throw null;
  }
}
