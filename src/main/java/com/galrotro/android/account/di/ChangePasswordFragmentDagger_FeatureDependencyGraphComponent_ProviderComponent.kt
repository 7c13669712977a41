/*
 * Declares the accessor for the change-password dependency-graph component, and @ContributesTo
 * merges this interface into the AppScope component.
 */
package com.galrotro.android.account.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface ChangePasswordFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideChangePasswordFragmentDagger_FeatureDependencyGraphComponent():
      ChangePasswordFragmentDagger_FeatureDependencyGraphComponent
}
