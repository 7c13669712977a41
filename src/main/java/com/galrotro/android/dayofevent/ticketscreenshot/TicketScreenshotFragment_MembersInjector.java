/*
 * Declares the Dagger MembersInjector for TicketScreenshotFragment, the entry point a component
 * uses for field injection into a fragment instance.
 */
package com.galrotro.android.dayofevent.ticketscreenshot;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TicketScreenshotFragment_MembersInjector implements MembersInjector<TicketScreenshotFragment> {
  @Override
  public void injectMembers(TicketScreenshotFragment instance) {
    throw null;
  }
}
