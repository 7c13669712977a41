/*
 * Dagger members injector for EventTicketsImageBackgroundView whose injectMembers performs no
 * assignments on the given view.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EventTicketsImageBackgroundView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundView> {
  @Override
  public void injectMembers(EventTicketsImageBackgroundView instance) {
  }
}
