/*
 * Declares the accessor for the change-email dependency-graph component, and @ContributesTo merges
 * this interface into the AppScope component.
 */
package com.galrotro.android.account.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface ChangeEmailFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideChangeEmailFragmentDagger_FeatureDependencyGraphComponent():
      ChangeEmailFragmentDagger_FeatureDependencyGraphComponent
}
