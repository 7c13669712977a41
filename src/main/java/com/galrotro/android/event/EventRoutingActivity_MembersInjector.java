/*
 * Implements Dagger's MembersInjector for EventRoutingActivity; injectMembers assigns nothing and
 * returns, so the passed activity is left unchanged.
 */
package com.galrotro.android.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventRoutingActivity_MembersInjector implements MembersInjector<EventRoutingActivity> {
  @Override
  public void injectMembers(EventRoutingActivity instance) {
  }
}
