/*
 * Implements the legend screen's ComposeFeatureProvider by holding the name and component-building
 * lambda it is given, with no body of its own. The discovery module builds it with the
 * presentation's qualified name and a lambda that calls the Factory's creation method.
 */
package com.galrotro.event.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.venueareas.presentation.legend.Message
import com.galrotro.android.venueareas.presentation.legend.Model
import com.galrotro.android.venueareas.presentation.legend.Props
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

internal class VenueAreaLegendScreenComposeFeatureProvider(
    override val name: String,
    override val provideComponent: (EventDagger_VenueAreaLegendScreen_FeatureComponent.Factory) -> EventDagger_VenueAreaLegendScreen_FeatureComponent
) : ComposeFeatureProvider<PresentationDependencies<out OolongRuntimeHelper<Message, Model, Props,
        Parcelable>, VenueAreaLegendProvidedEffects>, EventDagger_VenueAreaLegendScreen_FeatureComponent,
        EventDagger_VenueAreaLegendScreen_FeatureComponent.Factory>
