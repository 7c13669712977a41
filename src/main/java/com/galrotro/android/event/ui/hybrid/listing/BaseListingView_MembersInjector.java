/*
 * Dagger members injector for BaseListingView. Its injectMembers takes an instance and assigns
 * nothing on it.
 */
package com.galrotro.android.event.ui.hybrid.listing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseListingView_MembersInjector implements MembersInjector<BaseListingView> {
  @Override
  public void injectMembers(BaseListingView instance) {
  }
}
