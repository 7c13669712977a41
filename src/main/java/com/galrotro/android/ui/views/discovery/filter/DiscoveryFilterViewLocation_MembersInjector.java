/*
 * Members injector for DiscoveryFilterViewLocation with nothing to fill: injectMembers takes the
 * instance and returns without changing it.
 */
package com.galrotro.android.ui.views.discovery.filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DiscoveryFilterViewLocation_MembersInjector implements MembersInjector<DiscoveryFilterViewLocation> {
  @Override
  public void injectMembers(DiscoveryFilterViewLocation instance) {}
}
