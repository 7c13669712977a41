/*
 * Implements Dagger member injection for EventTicketsLargeCardTextView with an empty
 * injectMembers, so injecting an instance through it leaves the view untouched.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata({})
public final class EventTicketsLargeCardTextView_MembersInjector implements MembersInjector<EventTicketsLargeCardTextView> {
  @Override
  public void injectMembers(EventTicketsLargeCardTextView instance) {
  }
}
