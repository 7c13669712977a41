package com.galrotro.android.ui.views.discovery.content.vertical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has nothing to inject, so injectMembers never changes the view.
 */
@DaggerGenerated
@QualifierMetadata
public final class DiscoveryPromptPriceDropView_MembersInjector implements MembersInjector<DiscoveryPromptPriceDropView> {
  @Override
  public void injectMembers(DiscoveryPromptPriceDropView instance) {
  }
}
