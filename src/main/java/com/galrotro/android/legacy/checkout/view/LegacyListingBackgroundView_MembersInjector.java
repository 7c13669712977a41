/*
 * A Dagger MembersInjector for LegacyListingBackgroundView: injectMembers receives the view
 * instance but sets none of its fields.
 */
package com.galrotro.android.legacy.checkout.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LegacyListingBackgroundView_MembersInjector implements MembersInjector<LegacyListingBackgroundView> {
  @Override
  public void injectMembers(LegacyListingBackgroundView instance) {
  }
}
