/*
 * Dagger members injector for EventTicketMsv whose injectMembers sets no fields, leaving the given
 * instance as it was.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EventTicketMsv_MembersInjector implements MembersInjector<EventTicketMsv> {
  @Override
  public void injectMembers(EventTicketMsv instance) {
  }
}
