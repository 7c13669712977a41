/*
 * Anvil contributes this interface to PublicApiScope. Its single function returns the carousel
 * screen's feature component, and ProvideGlowupTicketsCarouselScreenFeatureProvider calls it.
 */
package com.galrotro.android.glowupticketscarousel.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(PublicApiScope::class)
public interface GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponentProvider
    {
  public fun provideGlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent():
          GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent
}
