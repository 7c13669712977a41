package com.galrotro.android.ui.views.discovery.content;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * DiscoveryListHorizontalView has no injected members, so injecting one does nothing at all.
 */
@QualifierMetadata
@DaggerGenerated
public final class DiscoveryListHorizontalView_MembersInjector implements MembersInjector<DiscoveryListHorizontalView> {
  @Override
  public void injectMembers(DiscoveryListHorizontalView instance) {
  }
}
