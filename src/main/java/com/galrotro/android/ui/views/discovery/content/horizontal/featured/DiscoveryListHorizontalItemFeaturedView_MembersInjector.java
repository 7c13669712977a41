/*
 * Members injector for DiscoveryListHorizontalItemFeaturedView. Its injectMembers has an empty
 * body, so injection writes no fields on the view.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoveryListHorizontalItemFeaturedView_MembersInjector implements MembersInjector<DiscoveryListHorizontalItemFeaturedView> {
  @Override
  public void injectMembers(DiscoveryListHorizontalItemFeaturedView instance) {
  }
}
