/*
 * Describes the Panorama screen as a compose feature: its first type argument bundles the
 * OolongRuntimeHelper and PanoramaProvidedEffects in PresentationDependencies, and the component
 * comes from the AppScope-contributed provider interface.
 */
package com.galrotro.android.panorama.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.panorama.presentation.PanoramaMessage
import com.galrotro.android.panorama.presentation.PanoramaModel
import com.galrotro.android.panorama.presentation.PanoramaProps
import com.galrotro.android.panorama.presentation.PanoramaProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * The discovery factory passes PanoramaPresentation's qualified class name as name; unlike the
 * onboarding provider, this class overrides no fragment accessor.
 */
class PanoramaScreenComposeFeatureProvider(
    override val name: String
) : ComposeFeatureProvider<
        PresentationDependencies<OolongRuntimeHelper<PanoramaMessage, PanoramaModel, PanoramaProps, Parcelable>, PanoramaProvidedEffects>,
        PanoramaDagger_PanoramaScreen_FeatureComponent,
        PanoramaDagger_PanoramaScreen_FeatureComponentProvider> {
    override val provideComponent = { provider: PanoramaDagger_PanoramaScreen_FeatureComponentProvider ->
        provider.providePanoramaDagger_PanoramaScreen_FeatureComponent()
    }
}
