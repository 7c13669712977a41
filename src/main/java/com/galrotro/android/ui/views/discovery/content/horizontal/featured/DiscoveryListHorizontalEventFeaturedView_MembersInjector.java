/*
 * Meets Dagger's MembersInjector contract for DiscoveryListHorizontalEventFeaturedView with an
 * injection step that does nothing, so no field of that view is set here.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoveryListHorizontalEventFeaturedView_MembersInjector implements MembersInjector<DiscoveryListHorizontalEventFeaturedView> {
  @Override
  public void injectMembers(DiscoveryListHorizontalEventFeaturedView instance) {
  }
}
