/*
 * Anvil contributes this interface to ApplicationComposeFeatureDependenciesProvider, adding an
 * accessor for the screen's feature component that VideoPlayerFeatureProvider's provideComponent
 * calls.
 */
package com.galrotro.media.feature

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ApplicationComposeFeatureDependenciesProvider::class)
public interface VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponentProvider {
  public fun provideVideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponent():
      VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponent
}
