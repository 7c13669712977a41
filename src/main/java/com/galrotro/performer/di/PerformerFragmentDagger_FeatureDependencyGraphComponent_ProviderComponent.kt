/*
 * Anvil contributes this interface to the AppScope component.
 * PerformerFeatureDependencyGraphProvider casts its FeatureComponentProvider to this type and
 * calls this interface's one method to obtain the graph component.
 */
package com.galrotro.performer.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface PerformerFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun providePerformerFragmentDagger_FeatureDependencyGraphComponent():
      PerformerFragmentDagger_FeatureDependencyGraphComponent
}
