/*
 * Dagger members injector for EventTicketsBackgroundCustomTicketsView, and its injectMembers
 * accepts an instance without assigning anything to it.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EventTicketsBackgroundCustomTicketsView_MembersInjector implements MembersInjector<EventTicketsBackgroundCustomTicketsView> {
  @Override
  public void injectMembers(EventTicketsBackgroundCustomTicketsView instance) {
  }
}
