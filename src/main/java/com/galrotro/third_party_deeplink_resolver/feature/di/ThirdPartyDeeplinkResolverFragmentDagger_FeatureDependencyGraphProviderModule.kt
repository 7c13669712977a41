/*
 * Contributes to FeatureHostScope a FeatureDependencyGraphProvider for the fragment's
 * Dependencies. The provider captures the injected FeatureComponentProvider. Each provide() call
 * casts it to the provider-component interface and asks it for the dependency graph component, so
 * the graph is fetched on demand rather than at injection time.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(
    scope = FeatureHostScope::class
)
@Module
object ThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphProviderModule {
  @Provides
  fun provideDependenciesFeatureDependencyGraphProvider(featureComponentProvider: FeatureComponentProvider): FeatureDependencyGraphProvider<ThirdPartyDeeplinkResolverFragment.Dependencies> =
      object : FeatureDependencyGraphProvider<ThirdPartyDeeplinkResolverFragment.Dependencies> {
        // No result is cached, so the accessor is called again on every provide() call.
        override fun provide(): FeatureDependencyGraph<ThirdPartyDeeplinkResolverFragment.Dependencies> {
          // The cast succeeds only if the injected FeatureComponentProvider implements the
          // provider-component interface. Otherwise provide() fails with ClassCastException when
          // it runs, not when the module is built.
          return (featureComponentProvider
              as
              ThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
            ).provideThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphComponent()
        }
      }
}
