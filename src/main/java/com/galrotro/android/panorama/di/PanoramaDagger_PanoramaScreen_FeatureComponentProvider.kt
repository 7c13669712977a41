/*
 * Contributed to AppScope; PanoramaScreenComposeFeatureProvider.provideComponent calls its single
 * method to get the screen's feature component.
 */
package com.galrotro.android.panorama.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

@ContributesTo(AppScope::class)
public interface PanoramaDagger_PanoramaScreen_FeatureComponentProvider {
  public fun providePanoramaDagger_PanoramaScreen_FeatureComponent(): PanoramaDagger_PanoramaScreen_FeatureComponent
}
