/*
 * Interface contributed to FeatureDependencyGraphScope; DependenciesFeatureDependencyGraphProvider
 * casts its component provider to this type to reach the About fragment dependency graph.
 */
package com.galrotro.android.about.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = FeatureDependencyGraphScope::class)
public interface AboutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideAboutFragmentDagger_FeatureDependencyGraphComponent():
      AboutFragmentDagger_FeatureDependencyGraphComponent
}
