/*
 * Implements Dagger's MembersInjector for EventHostActivity; injectMembers assigns no fields and
 * leaves the passed instance untouched.
 */
package com.galrotro.android.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventHostActivity_MembersInjector implements MembersInjector<EventHostActivity> {
  @Override
  public void injectMembers(EventHostActivity instance) {
  }
}
