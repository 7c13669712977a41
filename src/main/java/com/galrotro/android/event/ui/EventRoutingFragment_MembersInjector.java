/*
 * Members injector for EventRoutingFragment that holds no providers, so injectMembers leaves the
 * fragment's fields as they are.
 */
package com.galrotro.android.event.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventRoutingFragment_MembersInjector implements MembersInjector<EventRoutingFragment> {
  @Override
  public void injectMembers(EventRoutingFragment instance) {
  }
}
