/*
 * Dagger members injector for EventTicketsTransferForCreditFragment; its injectMembers body is
 * empty, so no field of the instance is set.
 */
package com.galrotro.android.dayofevent.eventtickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventTicketsTransferForCreditFragment_MembersInjector implements MembersInjector<EventTicketsTransferForCreditFragment> {
  @Override
  public void injectMembers(EventTicketsTransferForCreditFragment instance) {
  }
}
