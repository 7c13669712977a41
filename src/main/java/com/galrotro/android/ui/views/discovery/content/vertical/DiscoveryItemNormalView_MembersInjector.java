/*
 * Dagger members injector for DiscoveryItemNormalView. Its injectMembers has an empty body, so
 * injection assigns no field.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoveryItemNormalView_MembersInjector implements MembersInjector<DiscoveryItemNormalView> {
  @Override
  public void injectMembers(DiscoveryItemNormalView instance) {
  }
}
