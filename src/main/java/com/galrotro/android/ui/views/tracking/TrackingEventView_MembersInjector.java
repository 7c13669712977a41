/*
 * Members injector for TrackingEventView with no fields to fill; injectMembers returns at once and
 * leaves the instance unchanged.
 */
package com.galrotro.android.ui.views.tracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TrackingEventView_MembersInjector implements MembersInjector<TrackingEventView> {
  @Override
  public void injectMembers(TrackingEventView instance) {}
}
