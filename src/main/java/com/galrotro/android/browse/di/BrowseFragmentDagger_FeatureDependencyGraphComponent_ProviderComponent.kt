/*
 * Interface contributed to ViewScope whose single method returns the component serving as
 * BrowseFragment's feature dependency graph.
 */
package com.galrotro.android.browse.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ViewScope::class)
public interface BrowseFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun
      provideBrowseFragmentDagger_FeatureDependencyGraphComponent(): BrowseFragmentDagger_FeatureDependencyGraphComponent
}
