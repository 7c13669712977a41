package com.galrotro.twofactor.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * AppScope components implement this; the feature's dependency graph provider casts to it to
 * get the fragment's dependency graph.
 */
@ContributesTo(AppScope::class)
public interface TwoFactorVerificationFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideTwoFactorVerificationFragmentDagger_FeatureDependencyGraphComponent():
      TwoFactorVerificationFragmentDagger_FeatureDependencyGraphComponent
}
