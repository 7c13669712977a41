package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * The FeatureComponentProvider must implement this interface, because the cast in
 * ChangePasswordFragmentDagger_FeatureDependencyGraphProviderModule depends on it.
 */
@ContributesTo
public interface ChangePasswordFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideChangePasswordFragmentDagger_FeatureDependencyGraphComponent():
      ChangePasswordFragmentDagger_FeatureDependencyGraphComponent
}
