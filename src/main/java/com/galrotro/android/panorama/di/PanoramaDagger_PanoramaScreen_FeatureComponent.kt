/*
 * Declares the panorama screen's feature component. It provides a PresentationDependencies that
 * pairs an Oolong runtime helper, typed over PanoramaMessage, PanoramaModel, PanoramaProps and
 * Parcelable, with PanoramaProvidedEffects. The nested Factory has one method, which returns a
 * component instance.
 */
package com.galrotro.android.panorama.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.panorama.presentation.PanoramaMessage
import com.galrotro.android.panorama.presentation.PanoramaModel
import com.galrotro.android.panorama.presentation.PanoramaProps
import com.galrotro.android.panorama.presentation.PanoramaProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface PanoramaDagger_PanoramaScreen_FeatureComponent :
    FeatureComponent<PresentationDependencies<OolongRuntimeHelper<PanoramaMessage, PanoramaModel, PanoramaProps, Parcelable>, PanoramaProvidedEffects>> {
    interface Factory {
        fun providePanoramaDagger_PanoramaScreen_FeatureComponent(): PanoramaDagger_PanoramaScreen_FeatureComponent
    }
}
