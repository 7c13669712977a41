/*
 * Supplies the two-factor fragment's Dependencies graph provider to the FeatureComponentScope
 * component. The returned object resolves nothing when it is created. Each call to provide() casts
 * the injected FeatureComponentProvider to the ProviderComponent interface and asks it for the
 * dependency-graph component.
 */
package com.galrotro.twofactor.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(FeatureComponentScope::class)
@Module
public class TwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphProviderModule {
  @Provides
  public fun provideDependenciesFeatureDependencyGraphProvider(
    featureComponentProvider: FeatureComponentProvider,
  ): FeatureDependencyGraphProvider<TwoFactorAuthenticationFragment.Dependencies> =
      object : FeatureDependencyGraphProvider<TwoFactorAuthenticationFragment.Dependencies> {
        // The cast succeeds only if the injected FeatureComponentProvider also implements the
        // ProviderComponent interface; otherwise it throws ClassCastException. The returned
        // component must be a FeatureDependencyGraph of Dependencies for this to compile.
        override fun provide(): FeatureDependencyGraph<TwoFactorAuthenticationFragment.Dependencies> =
            (featureComponentProvider as TwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideTwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphComponent()
      }
}
