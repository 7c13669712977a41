/*
 * MembersInjector for EventUiToolbar whose injectMembers assigns nothing. It leaves the given
 * instance untouched and accepts any instance, null included.
 */
package com.galrotro.android.event.ui.listing.toolbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EventUiToolbar_MembersInjector implements MembersInjector<EventUiToolbar> {
  @Override
  public void injectMembers(EventUiToolbar instance) {
  }
}
