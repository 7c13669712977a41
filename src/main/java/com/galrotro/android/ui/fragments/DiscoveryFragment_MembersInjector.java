/*
 * Meets the MembersInjector contract for DiscoveryFragment while holding no providers;
 * injectMembers leaves the given fragment unchanged.
 */
package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  @Override
  public void injectMembers(DiscoveryFragment instance) {
  }
}
