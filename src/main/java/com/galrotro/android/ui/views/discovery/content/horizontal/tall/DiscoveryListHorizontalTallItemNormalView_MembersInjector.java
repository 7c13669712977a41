/*
 * Dagger members injector for DiscoveryListHorizontalTallItemNormalView. Its injectMembers body is
 * empty, so injecting a view assigns none of its fields.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.tall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoveryListHorizontalTallItemNormalView_MembersInjector implements MembersInjector<DiscoveryListHorizontalTallItemNormalView> {
  @Override
  public void injectMembers(DiscoveryListHorizontalTallItemNormalView instance) {
  }
}
