/*
 * Dagger members injector for EventTicketsImageBackgroundCustomTicketsView, and its injectMembers
 * leaves the passed instance untouched because it assigns no members.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EventTicketsImageBackgroundCustomTicketsView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsView> {
  @Override
  public void injectMembers(EventTicketsImageBackgroundCustomTicketsView instance) {
  }
}
