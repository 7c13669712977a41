/*
 * A Dagger members injector for VenueItemView that has no dependencies, so injectMembers leaves
 * the instance unchanged.
 */
package com.galrotro.android.ui.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VenueItemView_MembersInjector implements MembersInjector<VenueItemView> {
  public VenueItemView_MembersInjector() {
  }

  @Override
  public void injectMembers(VenueItemView instance) {
  }
}
