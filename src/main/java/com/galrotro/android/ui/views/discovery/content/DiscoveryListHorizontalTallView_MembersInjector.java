package com.galrotro.android.ui.views.discovery.content;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * DiscoveryListHorizontalTallView has no injected members, so injecting one does nothing at all.
 */
@QualifierMetadata
@DaggerGenerated
public final class DiscoveryListHorizontalTallView_MembersInjector implements MembersInjector<DiscoveryListHorizontalTallView> {
  @Override
  public void injectMembers(DiscoveryListHorizontalTallView instance) {
  }
}
