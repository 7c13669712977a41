/*
 * Declares a feature component whose dependencies are presentation runtime helpers typed to the
 * carousel screen's Message, Model and Props, with Parcelable as the fourth type argument. Its
 * nested Factory creates the component through a single no-argument method.
 */
package com.galrotro.android.glowupticketscarousel.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.glowupticketscarousel.presentation.Message
import com.galrotro.android.glowupticketscarousel.presentation.Model
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent :
    FeatureComponent<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>> {
    public interface Factory {
        public fun
                provideGlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent():
                GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent
    }
}
