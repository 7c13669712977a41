/*
 * Declares the venue-area legend screen's feature component, exposing that screen's Oolong runtime
 * helper and provided effects. The out projection accepts a helper of any subtype. The component
 * itself is internal while its Factory is public. The factory's single method creates the
 * component without arguments.
 */
package com.galrotro.event.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.venueareas.presentation.legend.Message
import com.galrotro.android.venueareas.presentation.legend.Model
import com.galrotro.android.venueareas.presentation.legend.Props
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

internal interface EventDagger_VenueAreaLegendScreen_FeatureComponent : FeatureComponent<PresentationDependencies<out OolongRuntimeHelper<Message, Model, Props, Parcelable>,
        VenueAreaLegendProvidedEffects>> {

    public interface Factory {

        public fun provideEventDagger_VenueAreaLegendScreen_FeatureComponent():
                EventDagger_VenueAreaLegendScreen_FeatureComponent
    }
}
