/*
 * Meets Dagger's MembersInjector contract for DiscoveryListHorizontalListPointerNormalView with an
 * injection step that does nothing, so no field of that view is set here.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoveryListHorizontalListPointerNormalView_MembersInjector implements MembersInjector<DiscoveryListHorizontalListPointerNormalView> {
  @Override
  public void injectMembers(DiscoveryListHorizontalListPointerNormalView instance) {
  }
}
