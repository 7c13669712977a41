/*
 * Dagger members injector for EventTicketsFragment whose injectMembers body is empty, so calling
 * it assigns no fields on the instance.
 */
package com.galrotro.android.dayofevent.eventtickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventTicketsFragment_MembersInjector implements MembersInjector<EventTicketsFragment> {
  @Override
  public void injectMembers(EventTicketsFragment instance) {
  }
}
