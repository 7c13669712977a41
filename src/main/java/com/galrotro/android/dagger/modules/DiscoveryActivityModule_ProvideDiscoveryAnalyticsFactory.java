/*
 * Dagger factory for DiscoveryAnalytics from DiscoveryActivityModule; its annotations list no
 * qualifier or scope, and it holds no providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.discovery.DiscoveryAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiscoveryActivityModule_ProvideDiscoveryAnalyticsFactory implements Factory<DiscoveryAnalytics> {
  @Override
  public DiscoveryAnalytics get() {
    throw null;
  }
}
