/*
 * Dagger members injector for EventTicketsLargeCardBackgroundView, and its injectMembers receives
 * the view and sets none of its fields.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EventTicketsLargeCardBackgroundView_MembersInjector implements MembersInjector<EventTicketsLargeCardBackgroundView> {
  @Override
  public void injectMembers(EventTicketsLargeCardBackgroundView instance) {
  }
}
