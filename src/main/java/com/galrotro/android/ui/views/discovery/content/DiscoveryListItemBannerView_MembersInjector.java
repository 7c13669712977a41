package com.galrotro.android.ui.views.discovery.content;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * DiscoveryListItemBannerView has no injected members, so injecting one does nothing at all.
 */
@QualifierMetadata
@DaggerGenerated
public final class DiscoveryListItemBannerView_MembersInjector implements MembersInjector<DiscoveryListItemBannerView> {
  @Override
  public void injectMembers(DiscoveryListItemBannerView instance) {
  }
}
