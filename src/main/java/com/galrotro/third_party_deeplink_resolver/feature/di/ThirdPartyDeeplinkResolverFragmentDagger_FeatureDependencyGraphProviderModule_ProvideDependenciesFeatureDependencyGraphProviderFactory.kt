/*
 * Dagger factory type for the dependency graph provider binding. It offers no way to get an
 * instance: get() throws and the companion object has no members.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment
import dagger.internal.Factory

public class ThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<ThirdPartyDeeplinkResolverFragment.Dependencies>> {
  /**
   * This never returns a provider; every call throws NullPointerException.
   */
  override fun get(): FeatureDependencyGraphProvider<ThirdPartyDeeplinkResolverFragment.Dependencies> {
    throw NullPointerException()
  }

  /**
   * Unlike the navigator factory's companion, this one has no static provider function.
   */
  public companion object {
  }
}
