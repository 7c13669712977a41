/*
 * Declares the screen's feature component. It is a FeatureComponent over PresentationDependencies,
 * which pairs an OolongRuntimeHelper typed on the screen's Message, Model, Props and
 * SavedInstanceState with EventTicketsProvidedEffects.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsProvidedEffects
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.oolong.android.OolongRuntimeHelper

interface EventTicketsFeatureDagger_ProvideScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<EventTicketsPresentation.Message, EventTicketsPresentation.Model, EventTicketsPresentation.Props, EventTicketsFragment.SavedInstanceState>, EventTicketsProvidedEffects>> {
    /**
     * Creates the component without taking any arguments.
     */
    interface Factory {
        fun provideEventTicketsFeatureDagger_ProvideScreen_FeatureComponent(): EventTicketsFeatureDagger_ProvideScreen_FeatureComponent
    }
}
