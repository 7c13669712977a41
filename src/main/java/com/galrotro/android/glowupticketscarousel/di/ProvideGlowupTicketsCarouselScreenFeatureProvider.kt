/*
 * Implements ComposeFeatureProvider for the carousel screen. It holds the feature's name and a
 * lambda that obtains its Dagger component. The generic arguments bind three types together:
 * runtime dependencies wrapping an OolongRuntimeHelper over Message, Model, Props and Parcelable,
 * the feature component type, and the provider interface that supplies that component.
 */
package com.galrotro.android.glowupticketscarousel.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.glowupticketscarousel.presentation.Message
import com.galrotro.android.glowupticketscarousel.presentation.Model
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * The factory's companion passes in the presentation class's qualified name.
 */
public class ProvideGlowupTicketsCarouselScreenFeatureProvider(
  override val `name`: String,
) : ComposeFeatureProvider<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<Message,
    Model, Props, Parcelable>>, GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent,
    GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponentProvider>
    {
  /**
   * The lambda stores no component. Each call asks the given provider for a new one.
   */
  override val provideComponent: (GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponentProvider)
      -> GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent =
      { provider ->
    provider.provideGlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent()
  }
}
