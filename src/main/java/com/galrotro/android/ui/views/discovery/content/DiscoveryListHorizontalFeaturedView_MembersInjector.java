package com.galrotro.android.ui.views.discovery.content;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * DiscoveryListHorizontalFeaturedView has no injected members, so injecting one does nothing at
 * all.
 */
@QualifierMetadata
@DaggerGenerated
public final class DiscoveryListHorizontalFeaturedView_MembersInjector implements MembersInjector<DiscoveryListHorizontalFeaturedView> {
  @Override
  public void injectMembers(DiscoveryListHorizontalFeaturedView instance) {
  }
}
