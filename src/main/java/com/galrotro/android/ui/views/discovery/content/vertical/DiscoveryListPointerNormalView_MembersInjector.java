/*
 * Dagger members injector for DiscoveryListPointerNormalView. The injectMembers body is empty, so
 * calling it assigns nothing to the view.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoveryListPointerNormalView_MembersInjector implements MembersInjector<DiscoveryListPointerNormalView> {
  @Override
  public void injectMembers(DiscoveryListPointerNormalView instance) {
  }
}
