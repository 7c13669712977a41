/*
 * Contributed to AppScope, so the app component exposes the fragment's dependency graph component.
 * PayoutFragmentDependenciesProvider casts its provider to this interface to reach it.
 */
package com.galrotro.android.payout.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Component that provides this [FeatureDependencyGraph].
 */
@ContributesTo(AppScope::class)
public interface PayoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun providePayoutFragmentDagger_FeatureDependencyGraphComponent(): PayoutFragmentDagger_FeatureDependencyGraphComponent
}
