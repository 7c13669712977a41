/*
 * Implements Dagger member injection for EventTicketsHeaderView with an empty injectMembers, so
 * injecting an instance through it changes nothing.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata({})
public final class EventTicketsHeaderView_MembersInjector implements MembersInjector<EventTicketsHeaderView> {
  @Override
  public void injectMembers(EventTicketsHeaderView instance) {
  }
}
