/*
 * Members injector for VenueCommerceOverlayLaunchingActivity. Its injectMembers has an empty body,
 * so injecting the activity sets no fields and asks no Provider.
 */
package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VenueCommerceOverlayLaunchingActivity_MembersInjector implements MembersInjector<VenueCommerceOverlayLaunchingActivity> {
  @Override
  public void injectMembers(VenueCommerceOverlayLaunchingActivity instance) {
  }
}
