package com.galrotro.android.panorama.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Any component that merges this interface can build the Panorama screen component, which
 * provideComponent calls.
 */
@ContributesTo
public interface PanoramaDagger_PanoramaScreen_FeatureComponentProvider {
  public fun providePanoramaDagger_PanoramaScreen_FeatureComponent(): PanoramaDagger_PanoramaScreen_FeatureComponent
}
